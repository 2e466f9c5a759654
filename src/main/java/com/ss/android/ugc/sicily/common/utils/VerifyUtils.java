/*
 * Decides whether a user counts as verified, with three checks for the User model and a parallel
 * three for UserStruct. isVerified combines a custom check and an enterprise check. Each check
 * reads string fields, treats null and empty alike as not set, and treats a null user as
 * unverified.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public final class VerifyUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean isVerified(User user) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{user}, null, changeQuickRedirect, true, 49683);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Either kind of verification is enough, and the enterprise check runs only when the
        // custom one fails.
        return hasCustomVerify(user) || isEnterpriseVerified(user);
    }

    public static final boolean isEnterpriseVerified(User user) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{user}, null, changeQuickRedirect, true, 49684);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (user == null) {
            return false;
        } else {
            // Any non-empty enterprise verify reason counts, and its content is not checked.
            return !TextUtils.isEmpty(user.getEnterpriseVerifyReason());
        }
    }

    public static final boolean hasCustomVerify(User user) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{user}, null, changeQuickRedirect, true, 49681);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (user == null) {
            return false;
        } else {
            // For User, the getWeiboVerify text alone also counts, so an empty custom verify with
            // a weibo verify of "x" returns true.
            return (TextUtils.isEmpty(user.getCustomVerify()) && TextUtils.isEmpty(user.getWeiboVerify())) ? false : true;
        }
    }

    public static final boolean isVerified(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, changeQuickRedirect, true, 49678);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Same rule as the User overload: custom first, then enterprise.
        return hasCustomVerify(userStruct) || isEnterpriseVerified(userStruct);
    }

    public static final boolean isEnterpriseVerified(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, changeQuickRedirect, true, 49680);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (userStruct == null) {
            return false;
        } else {
            return !TextUtils.isEmpty(userStruct.getEnterpriseVerifyReason());
        }
    }

    public static final boolean hasCustomVerify(UserStruct userStruct) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userStruct}, null, changeQuickRedirect, true, 49677);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (userStruct == null) {
            return false;
        } else {
            // Unlike the User overload, only the custom verify text is read, so a UserStruct is
            // custom-verified on that field alone.
            return !TextUtils.isEmpty(userStruct.getCustomVerify());
        }
    }
}
