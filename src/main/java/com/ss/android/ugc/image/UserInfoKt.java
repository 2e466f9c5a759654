/*
 * Offers static helpers that read a user id and a user name from an IMContact. Both delegate to
 * one UserInfoResolver created when the class loads.
 */
package com.ss.android.ugc.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.userservice.UserInfoResolver;

import kotlin.Metadata;

@Metadata
public final class UserInfoKt {
    public static ChangeQuickRedirect redirect;

    /**
     * Singleton instance for callers that need an object. The two helpers are static and do not
     * touch it.
     */
    public static final UserInfoKt instance = new UserInfoKt();

    /**
     * Shared by both helpers, so the id and the name are resolved through the same resolver
     * object.
     */
    public static final UserInfoResolver userService = new UserInfoResolver();

    public static final String resolveUserId(IMContact baseUserContact) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseUserContact}, null, redirect, true, 72395);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the resolver's answer as given, so a null contact is handled by
        // UserInfoResolver.
        return userService.resolveUserId(baseUserContact);
    }

    public static final String resolveUserName(IMContact baseUserContact) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseUserContact}, null, redirect, true, 72396);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return userService.resolveUserName(baseUserContact);
    }
}
