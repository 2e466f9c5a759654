/*
 * Supplies the value for the ImLongSettings lazy holder: invoke reads the long keyed by the
 * ImLongSettings class from ABManager and boxes it. The singleton keeps no state, and the lazy
 * holder calls it once, so the setting is read once per process unless the patch proxy answers
 * instead.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.core.ABManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LongSettingSupplier extends Lambda<Long> implements Function0<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LongSettingSupplier INSTANCE = new LongSettingSupplier();

    public LongSettingSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Long invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10849);
        return proxy.isSupported ? (Long) proxy.result : Long.valueOf(ABManager.getInstance().getLongValue(ImLongSettings.class));
    }
}
