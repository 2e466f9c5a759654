/*
 * Supplies the Lazy in ChatLevelConfig. invoke boxes the result of load, which asks the settings
 * manager for the int keyed by the ChatLevelConfig class unless a supported patch result gives the
 * value first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatLevelConfigLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ChatLevelConfigLoader INSTANCE = new ChatLevelConfigLoader();

    public ChatLevelConfigLoader() {
        // Arity 0 marks this as a no-argument Kotlin function, matching Function0.
        super(0);
    }

    public final int load() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10854);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return AbSettingsManager.getInstance().getIntValue(ChatLevelConfig.class);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(load());
    }
}
