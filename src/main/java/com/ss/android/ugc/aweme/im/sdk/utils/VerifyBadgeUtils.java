/*
 * Decides which verification badge, if any, an ImageView shows. The badge comes either from an
 * IMUser's verification fields or from a BaseSession.VerifyType. The three checks read the user's
 * fields and treat a null user as unverified. setUserVerifyIcon tries them in the order musician,
 * enterprise, custom. A hidden badge uses INVISIBLE, so the icon keeps its layout space.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.module.session.session.BaseSession;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

public class VerifyBadgeUtils {

    public static ChangeQuickRedirect changeRedirect;

    public static boolean isCustomVerified(IMUser imUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imUser}, null, changeRedirect, true, 29832);
        if (result.isSupported) return (Boolean) result.result;
        // A non-empty value from either getCustomVerify or getWeiboVerify is enough.
        return imUser != null
                && (!TextUtils.isEmpty(imUser.getCustomVerify())
                || !TextUtils.isEmpty(imUser.getWeiboVerify()));
    }

    public static boolean isMusicianVerified(IMUser imUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imUser}, null, changeRedirect, true, 29836);
        if (result.isSupported) return (Boolean) result.result;
        // This also requires an empty enterprise reason, so a user is never both musician and
        // enterprise verified by these checks.
        return imUser != null
                && TextUtils.isEmpty(imUser.getEnterpriseVerifyReason())
                && imUser.getVerificationType() == 2;
    }

    public static boolean isEnterpriseVerified(IMUser imUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imUser}, null, changeRedirect, true, 29835);
        if (result.isSupported) return (Boolean) result.result;
        return imUser != null && !TextUtils.isEmpty(imUser.getEnterpriseVerifyReason());
    }

    public static void setVerifyIcon(ImageView verifyIcon, BaseSession.VerifyType verifyType) {
        if (PatchProxy.proxy(new Object[]{verifyIcon, verifyType}, null, changeRedirect, true, 29837).isSupported) return;
        // The icon is made visible first so that each matched case shows. verifyType must not be
        // null, because switching on a null enum throws NullPointerException.
        verifyIcon.setVisibility(View.VISIBLE);
        switch (verifyType) {
            case MUSICIAN:
                verifyIcon.setImageResource(R.drawable.im_verify_badge_musician);
                break;
            case ENTERPRISE:
                verifyIcon.setImageResource(R.drawable.im_verify_badge_enterprise);
                break;
            case OTHER:
                verifyIcon.setImageResource(R.drawable.im_verify_badge_other);
                break;
            default:
                verifyIcon.setVisibility(View.INVISIBLE);
                break;
        }
        if (verifyType == BaseSession.VerifyType.ENTERPRISE || verifyType == BaseSession.VerifyType.OTHER) {
            verifyIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * @return 是否需要展示认证View
     */
    public static boolean setUserVerifyIcon(ImageView verifyIcon, IMUser imUser) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{verifyIcon, imUser}, null, changeRedirect, true, 29833);
        if (result.isSupported) return (Boolean) result.result;
        // Musician is tested first, so a user who also has a custom verify string still gets the
        // musician badge. A null imUser fails all three checks and gets false.
        verifyIcon.setVisibility(View.VISIBLE);
        if (isMusicianVerified(imUser)) {
            verifyIcon.setImageResource(R.drawable.im_verify_badge_musician);
        } else if (isEnterpriseVerified(imUser)) {
            verifyIcon.setImageResource(R.drawable.im_verify_badge_enterprise);
        } else if (isCustomVerified(imUser)) {
            verifyIcon.setImageResource(R.drawable.im_verify_badge_other);
        } else {
            verifyIcon.setVisibility(View.INVISIBLE);
            return false;
        }
        return true;
    }

}
