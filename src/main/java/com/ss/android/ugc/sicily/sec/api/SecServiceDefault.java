/*
 * No-op implementation of ISec: initSec has an empty body, and the other two methods only pass
 * their argument to PatchProxy and do nothing further either way.
 */
package com.ss.android.ugc.sicily.sec.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SecServiceDefault implements ISec {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initSec() {
    }

    @Override
    public void report(String str) {
        // The argument reaches PatchProxy and nowhere else.
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66291).isSupported) {
        }
    }

    @Override
    public void updateCollectMode(CollectMode collectMode) {
        if (PatchProxy.proxy(new Object[]{collectMode}, this, changeQuickRedirect, false, 66292).isSupported) {
        }
    }
}
