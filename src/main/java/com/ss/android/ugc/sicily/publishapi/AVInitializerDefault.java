/*
 * No-op implementation of IAVInitializer: each of its three methods passes its Application to
 * PatchProxy.proxy and then returns, doing nothing whether or not isSupported is set.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class AVInitializerDefault implements IAVInitializer {
    public static ChangeQuickRedirect quickRedirect;

    @Override // com.ss.android.ugc.sicily.publishapi.IAVInitializer
    public void initAvEnv(Application application) {
        // The if body is empty, so the proxy call is the method's only effect and no environment
        // is set up here.
        if (PatchProxy.proxy(new Object[]{application}, this, quickRedirect, false, 65066).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.sicily.publishapi.IAVInitializer
    public void ensureInitialize(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, quickRedirect, false, 65067).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.sicily.publishapi.IAVInitializer
    public void initialize(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, quickRedirect, false, 65065).isSupported) {
        }
    }
}
