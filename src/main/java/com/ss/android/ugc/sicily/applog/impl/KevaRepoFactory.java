/*
 * Supplies the Keva repo named applog_cache_repo as a zero-argument Kotlin function, serving as
 * the initializer for DeviceInfoStore's lazy storage so the repo is opened only on first use.
 */
package com.ss.android.ugc.sicily.applog.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Opens the Keva repo that caches the device and install ids
@Metadata
public final class KevaRepoFactory extends Lambda<Keva> implements Function0<Keva> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KevaRepoFactory INSTANCE = new KevaRepoFactory();

    public KevaRepoFactory() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final Keva invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46469);
        if (result.isSupported) {
            return (Keva) result.result;
        }
        // Called once per lazy holder, so the repo name must match wherever else this repo is
        // read.
        return Keva.getRepo("applog_cache_repo");
    }
}
