/*
 * Reads a friend-private flag from a share package's extras.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

public class SharePrivacyHelper {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * True only when the extras string under IS_FRIEND_PRIVATE is exactly "true". A null package,
     * a missing value, or any other value such as "TRUE" gives false.
     */
    public static boolean isFriendPrivate(SharePackage sharePackage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sharePackage}, null, quickRedirect, true, 28938);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (sharePackage == null) {
            return false;
        }
        return TextUtils.equals(sharePackage.extras.getString("IS_FRIEND_PRIVATE"), "true");
    }

}
