/*
 * Fetches the experiment integer that CachedIntSetting caches in cachedValue, using the experiment
 * client keyed by the CachedIntSetting class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntSettingLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final IntSettingLoader INSTANCE = new IntSettingLoader();

    public IntSettingLoader() {
        super(0);
    }

    public final int load() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10550);
        // The value is returned unchanged with no default applied here, so whatever the client
        // reports for an absent setting is what getThreshold sees.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : AbTestClient.getInstance().getIntValue(CachedIntSetting.class);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(load());
    }
}
