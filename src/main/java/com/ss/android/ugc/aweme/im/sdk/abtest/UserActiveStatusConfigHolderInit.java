/*
 * Provides the one-time read behind UserActiveStatusConfigHolder.lazyConfig. invoke fetches the
 * object value keyed by UserActiveStatusConfigHolder.class from SettingsManager and casts it to
 * UserActiveStatusConfig. It is typed, unlike the boolean initializers, so no boxing step is
 * needed.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserActiveStatusConfigHolderInit extends Lambda<UserActiveStatusConfig> implements Function0<UserActiveStatusConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UserActiveStatusConfigHolderInit INSTANCE;

    static {
        UserActiveStatusConfigHolderInit singleton = new UserActiveStatusConfigHolderInit();
        INSTANCE = singleton;
    }

    public UserActiveStatusConfigHolderInit() {
        super(0);
    }

    @Override
    public final UserActiveStatusConfig invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10908);
        if (result.isSupported) {
            return (UserActiveStatusConfig) result.result;
        }
        // A null result is returned as is; UserActiveStatusConfigHolder.getConfig puts
        // defaultConfig in its place.
        return (UserActiveStatusConfig) SettingsManager.getInstance().getObjectValue(UserActiveStatusConfigHolder.class);
    }

}
