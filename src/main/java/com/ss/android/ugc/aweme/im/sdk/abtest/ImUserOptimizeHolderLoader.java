/*
 * Supplies the cached UserOptimizeConfig for ImUserOptimizeHolder. invoke reads the object setting
 * keyed by the ImUserOptimizeHolder class and replaces a null result with the holder's default
 * config, so getConfig never gets null from this path.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImUserOptimizeHolderLoader extends Lambda<UserOptimizeConfig> implements Function0<UserOptimizeConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImUserOptimizeHolderLoader INSTANCE = new ImUserOptimizeHolderLoader();

    public ImUserOptimizeHolderLoader() {
        // Arity 0 for the no-argument invoke that the Lazy calls.
        super(0);
    }

    // Falls back to the default group when no experiment value is set.
    @Override
    public final UserOptimizeConfig invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10874);
        if (proxyResult.isSupported) {
            return (UserOptimizeConfig) proxyResult.result;
        }
        UserOptimizeConfig config = (UserOptimizeConfig) AbSettingsManager.getInstance().getObjectValue(ImUserOptimizeHolder.class);
        return config == null ? ImUserOptimizeHolder.getDefaultConfig(ImUserOptimizeHolder.INSTANCE) : config;
    }
}
