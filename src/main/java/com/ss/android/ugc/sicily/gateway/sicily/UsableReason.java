package com.ss.android.ugc.sicily.gateway.sicily;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public enum UsableReason {
    USABLE(0),
    COPYRIGHT(1),
    OTHER_REASON(2);

    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;

    public final int getValue() {
        return this.value;
    }

    UsableReason(int i) {
        this.value = i;
    }
}
