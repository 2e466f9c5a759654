package com.ss.android.ugc.sicily.bullet.impl.lynx;

import kotlin.Metadata;

@Metadata
public final class DefaultNamespace implements com.bytedance.ies.xbridge.b.c_2 {
    @Override // com.bytedance.ies.xbridge.b.c_2
    public String a() {
        return "DEFAULT";
    }
}
