/*
 * Exposes an integer setting read once from SettingsReader through PrimaryIntSettingProvider and
 * cached by valueLazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class PrimaryIntSetting {
    public static ChangeQuickRedirect quickRedirect;
    public static final PrimaryIntSetting instance = new PrimaryIntSetting();
    public static final Lazy valueLazy = LazyKt.lazy(PrimaryIntSettingProvider.INSTANCE);

    public final int getPrimaryValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10177);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The first call triggers the read; later calls return the cached number even if the
        // setting changes.
        return ((Number) valueLazy.getValue()).intValue();
    }
}
