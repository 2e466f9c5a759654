/*
 * Computes three boolean ban flags for the current user. Each isLoginBan* method first checks a
 * long switch in ImSdkCore under its own key, then passes the matching mode from the cached
 * ImSFLoginBanConfig to isModeAllowed, which may ask the account service for new-user status. The
 * config comes from configLazy, filled once by ImSFLoginBanSettingsLoader, which falls back to
 * defaultConfig. Each decision is logged under the im_sf tag.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.account.service.IAccountService;
import com.ss.android.ugc.aweme.account.service.IAccountUserService;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImSFLoginBanHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImSFLoginBanHelper instance = new ImSFLoginBanHelper();
    @Group(isDefault = true)
    public static final ImSFLoginBanConfig defaultConfig = new ImSFLoginBanConfig(0, 0, 0, 0, 0, 0, 63, null);
    public static final Lazy configLazy = LazyKt.lazy(ImSFLoginBanSettingsLoader.INSTANCE);

    /**
     * The first read of configLazy runs ImSFLoginBanSettingsLoader. That loader substitutes
     * defaultConfig for a null or failed lookup, so the mode fields can be read straight off the
     * result.
     */
    private final ImSFLoginBanConfig getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10641);
        return (ImSFLoginBanConfig) (result.isSupported ? result.result : configLazy.getValue());
    }

    public final boolean isNewUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10642);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false when the account service or its user service is missing, so mode 1 then
        // treats the user as not new.
        IAccountService accountService = AccountServices.getAccountService();
        if (accountService != null) {
            IAccountUserService userService = accountService.userService();
            if (userService != null && userService.isNewUser()) {
                return true;
            }
        }
        return false;
    }

    public final ImSFLoginBanConfig getDefaultConfig() {
        return defaultConfig;
    }

    public final boolean isLoginBanActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10635);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The switch is checked first and && short-circuits, so with the key at 0 or below the
        // config mode never affects the result.
        boolean isSpringLimit = isKeyEnabled("im_user_active_update_v1");
        boolean banned = isSpringLimit && isModeAllowed(getConfig().activeApiMode);
        // The log line calls isNewUser and getConfig again on its own, so the account service is
        // queried on every call, even when the switch is off.
        ImLog.logInfo("im_sf", "loginBanActive, result=" + banned + " --- isSpringLimit:" + isSpringLimit + ", isNewUser:" + isNewUser() + ", config:" + getConfig());
        return banned;
    }

    public final boolean isLoginBanMisc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10636);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isSpringLimit = isKeyEnabled("im_reboot_misc_v1");
        boolean banned = isSpringLimit && isModeAllowed(getConfig().miscApiMode);
        ImLog.logInfo("im_sf", "loginBanMisc, result=" + banned + " --- isSpringLimit:" + isSpringLimit + ", isNewUser:" + isNewUser() + ", config:" + getConfig());
        return banned;
    }

    public final boolean isLoginBanByUserInit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10638);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isSpringLimit = isKeyEnabled("message_get_by_user_v1");
        // Same scheme using initApiMode; under the default config (mode 1) this is true only when
        // the switch is on and the user is new.
        boolean banned = isSpringLimit && isModeAllowed(getConfig().initApiMode);
        ImLog.logInfo("im_sf", "loginBanByUserInit, result=" + banned + " --- isSpringLimit:" + isSpringLimit + ", isNewUser:" + isNewUser() + ", config:" + getConfig());
        return banned;
    }

    // mode 0 applies to everyone, mode 1 only to new users
    private final boolean isModeAllowed(int mode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(mode)}, this, changeQuickRedirect, false, 10639);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: mode 0 returns true at once, mode 1 depends on isNewUser, and any other value
        // such as 2 or -1 returns false, so an unknown mode never bans.
        if (mode == 0) {
            return true;
        }
        if (mode != 1) {
            return false;
        }
        if (isNewUser()) {
            return true;
        }
        return false;
    }

    private final boolean isKeyEnabled(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 10637);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A stored value of 1 or more enables the check; 0 and negative values disable it.
        if (ImSdkCore.getInstance().getLongValue(key) <= 0L) {
            return false;
        } else {
            return true;
        }
    }
}
