/*
 * Supplies MultiCountConfig's cached value by reading the integer setting message_multi_count
 * through SettingsManager.
 */
package com.ss.android.ugc.sicily.message.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MultiCountSupplier extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MultiCountSupplier INSTANCE = new MultiCountSupplier();

    public MultiCountSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Boxes the int for Function0, which returns an Object.
        return loadMultiCount();
    }

    public final int loadMultiCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53713);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // 10 is passed as the fallback argument of the setting read.
        return SettingsManager.getInstance().getInt("message_multi_count", 10);
    }
}
