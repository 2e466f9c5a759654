/*
 * Global settings for user active status: a privacy flag and a UserActiveStatusConfig parameter
 * set, which starts as the holder's default. Reporting and fetching are allowed only while the
 * flag is set and ImUserUtils.isLogin() is true. That check runs on every call, so a logout takes
 * effect without touching this object. copy() builds a new object with the same flag and a
 * parameter copy made through copy$default. toString prints the flag, both derived switches and
 * the parameters.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class UserActiveGlobalConfig {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to false, so both switches stay off until a caller sets it.
     */
    public boolean enabledByPrivacy;
    public UserActiveStatusConfig parameters;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public UserActiveGlobalConfig() {
        // Every new instance, including the one built inside copy(), starts from the holder's
        // default parameters.
        UserActiveStatusConfig defaultConfig = UserActiveStatusConfigHolder.instance.getDefaultConfig();
        this.parameters = defaultConfig;
    }

    public final boolean isReportEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27017);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Evaluated on each call and never cached, so the result follows the current login state.
        return this.enabledByPrivacy && ImUserUtils.isLogin();
    }

    public final boolean isFetchEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27018);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Uses the same condition as isReportEnabled, so the two switches currently always agree.
        return this.enabledByPrivacy && ImUserUtils.isLogin();
    }

    public final UserActiveGlobalConfig copy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27019);
        if (result.isSupported) {
            return (UserActiveGlobalConfig) result.result;
        }
        UserActiveGlobalConfig userActiveGlobalConfig = new UserActiveGlobalConfig();
        userActiveGlobalConfig.enabledByPrivacy = this.enabledByPrivacy;
        UserActiveStatusConfig userActiveStatusConfig = this.parameters;
        // In Kotlin's copy$default, mask 15 (binary 1111) sets all four low bits. Each of the four
        // values is therefore taken from the current parameters, not from the zeros passed in.
        userActiveGlobalConfig.parameters = UserActiveStatusConfig.copy$default(userActiveStatusConfig, 0, 0, 0, 0, 15, null);
        return userActiveGlobalConfig;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27020);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        // The printed label reads "UserActiveStatusGlobalConfig", not the class name, so log
        // searches must use that label.
        sb.append("UserActiveStatusGlobalConfig{");
        sb.append("enabledByPrivacy=");
        sb.append(this.enabledByPrivacy);
        sb.append(", reportEnabled=");
        sb.append(isReportEnabled());
        sb.append(", fetchEnabled=");
        sb.append(isFetchEnabled());
        sb.append(", parameters=");
        sb.append(this.parameters);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Stores the given object itself. copy() is the way to get a parameter set of your own.
     */
    public final void setParameters(UserActiveStatusConfig userActiveStatusConfig) {
        if (PatchProxy.proxy(new Object[]{userActiveStatusConfig}, this, changeQuickRedirect, false, 27021).isSupported) {
            return;
        }
        this.parameters = userActiveStatusConfig;
    }
}
