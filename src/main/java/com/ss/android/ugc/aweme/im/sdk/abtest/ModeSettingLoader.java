/*
 * Reads the mode integer for ModeSetting2's Lazy from the experiment client, keyed by the
 * ModeSetting2 class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModeSettingLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ModeSettingLoader INSTANCE = new ModeSettingLoader();

    public ModeSettingLoader() {
        super(0);
    }

    public final int load() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10560);
        // Passes the value through unchanged; ModeSetting2 decides what counts as the default
        // mode.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : AbTestClient.getInstance().getIntValue(ModeSetting2.class);
    }

    @Override
    public Object invoke() {
        // Boxes the int so Function0 can return it.
        return Integer.valueOf(load());
    }
}
