/*
 * Reads the duration setting from the experiment client, keyed by the DurationSetting class, logs
 * the raw value and converts it to milliseconds for DurationSetting's Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DurationSettingLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DurationSettingLoader INSTANCE = new DurationSettingLoader();

    public DurationSettingLoader() {
        super(0);
    }

    public final long load() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10587);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        int seconds = AbTestClient.getInstance().getIntValue(DurationSetting.class);
        AppLogger.log("settingTime " + seconds);
        // Setting is in seconds; falls back to one second when unset.
        return seconds > 0 ? ((long) seconds) * 1000 : 1000;
    }

    @Override
    public Object invoke() {
        // Boxes the long so the Lazy can hold it.
        return Long.valueOf(load());
    }
}
