/*
 * Eagerly created singleton that forwards every ISec call to an implementation obtained once, when
 * the instance is built. Each method lets PatchProxy intercept first, then delegates to impl with
 * the argument unchanged.
 */
package com.ss.android.ugc.sicily.sec.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.sec.impl.SecImpl;

import kotlin.Metadata;

@Metadata
public final class SecServiceProxy implements ISec {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SecServiceProxy instance = new SecServiceProxy();
    /**
     * Resolved with argument false; createISecbyMonsterPlugin returns a service registered in
     * ServiceLookup when there is one, and otherwise a shared SecImpl.
     */
    public final ISec impl = SecImpl.createISecbyMonsterPlugin(false);

    @Override
    public void initSec() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66288).isSupported) {
            return;
        }
        this.impl.initSec();
    }

    @Override
    public void report(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 66289).isSupported) {
            return;
        }
        this.impl.report(str);
    }

    @Override
    public void updateCollectMode(CollectMode collectMode) {
        if (PatchProxy.proxy(new Object[]{collectMode}, this, changeQuickRedirect, false, 66290).isSupported) {
            return;
        }
        this.impl.updateCollectMode(collectMode);
    }
}
