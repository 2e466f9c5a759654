/*
 * Opens a user's profile page by handing the application context and user ID to the proxy from
 * ImSaas.INSTANCE.getProxy(). Every path does nothing when there is no proxy. openProfile goes
 * through openUserProfile$default into openUserProfile. openProfileWithExtra falls back to
 * openProfile when enterFrom is null or empty. Except for openProfileWithExtra's non-empty branch,
 * every path drops a null or empty toUserId before reaching the proxy.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.saas.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.ImSaas;

/**
 * Business-oriented navigator for opening IM user profile pages.
 */
public final class ImUserProfileNavigator {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * A single shared instance; the class holds no per-call state.
     */
    public static final ImUserProfileNavigator INSTANCE = new ImUserProfileNavigator();

    /**
     * Open user profile page.
     */
    public final void openProfile(String toUserId) {
        if (PatchProxy.proxy(new Object[]{toUserId}, this, changeRedirect, false, 29842).isSupported) return;
        // Mask 4 swaps the 0 for -1 as personalTagShowMode. Bit 2 is clear, so the explicit false
        // for autoScroll is kept.
        openUserProfile$default(this, toUserId, false, 0, 4, null);
    }

    /**
     * Open user profile page with an extra.
     */
    public final void openProfileWithExtra(String toUserId, String enterFrom) {
        if (PatchProxy.proxy(new Object[]{toUserId, enterFrom}, this, changeRedirect, false, 29839).isSupported) return;
        // With a non-empty enterFrom the proxy is called directly, without the empty-toUserId
        // check the other paths make.
        if (enterFrom == null || enterFrom.length() == 0) {
            ImUserProfileNavigator.this.openProfile(toUserId);
        } else {
            IDouyinImProxy proxy = ImSaas.INSTANCE.getProxy();
            if (proxy != null) {
                proxy.openUserProfilePage(AppContextManager.INSTANCE.getApplicationContext(), toUserId, enterFrom, null);
            }
        }
    }

    /**
     * Open user profile page with optional source params.
     */
    public final void openProfileWithParams(
        String toUserId, String fromUserId,
        String fromReferrer, String enterFrom
    ) {
        if (PatchProxy.proxy(new Object[]{toUserId, fromUserId, fromReferrer, enterFrom}, this, changeRedirect, false, 29843).isSupported) return;
        // A null or empty toUserId opens nothing.
        if (toUserId == null || toUserId.length() == 0) {
            return;
        } else {
            IDouyinImProxy proxy = ImSaas.INSTANCE.getProxy();
            if (proxy != null) {
                proxy.openUserProfilePage(
                    AppContextManager.INSTANCE.getApplicationContext(), toUserId,
                    enterFrom, null
                );
            }
        }
    }

    /**
     * Open user profile page with optional extras.
     */
    @SuppressWarnings("SameParameterValue")
    public final void openUserProfile(String toUserId,
        boolean autoScroll,
        int personalTagShowMode) {
        if (PatchProxy.proxy(new Object[]{toUserId, Byte.valueOf(autoScroll ? (byte) 1 : (byte) 0), Integer.valueOf(personalTagShowMode)}, this, changeRedirect, false, 29841).isSupported) return;
        if (toUserId == null || toUserId.length() == 0) {
            return;
        } else {
            IDouyinImProxy proxy = ImSaas.INSTANCE.getProxy();
            if (proxy != null) {
                // Calls the proxy with null for both enterFrom and the final argument.
                proxy.openUserProfilePage(AppContextManager.INSTANCE.getApplicationContext(), toUserId, null, null);
            }
        }
    }

    /**
     * Parameters whose bit is set in mask take their default value.
     */
    public static void openUserProfile$default(ImUserProfileNavigator navigator, String toUserId,
        boolean autoScroll, int personalTagShowMode, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{navigator, toUserId, Byte.valueOf(autoScroll ? (byte) 1 : (byte) 0), Integer.valueOf(personalTagShowMode), Integer.valueOf(mask), marker}, null, changeRedirect, true, 29840).isSupported) return;
        // Worked example: mask 6 with autoScroll true and mode 3 becomes openUserProfile(id,
        // false, -1), while mask 0 keeps both values. toUserId is always passed through unchanged.
        navigator.openUserProfile(toUserId, (mask & 2) != 0 ? false : autoScroll, (mask & 4) != 0 ? -1 : personalTagShowMode);
    }
}
