package com.ss.android.ugc.aweme.im.sdk.utils;

import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

/**
 * Who the IM user is on this device.
 */
public final class ImUserUtils {
    /**
     * The device id that device registration gave, or null before it.
     */
    public static CharSequence getDid() {
        return AppLog.getServerDeviceId();
    }

    /**
     * The signed-in account's user id, as the account service gives it.
     */
    public static String getCurrentUserId() {
        return AccountServices.getUserService().getCurUserId();
    }

    /**
     * The signed-in account's user, as the account service gives it.
     */
    public static User getCurrentUser() {
        return AccountServices.getUserService().getCurUser();
    }

    /**
     * The signed-in user's sec uid, or null when no user is signed in.
     */
    public static String getCurSecUserId() {
        User user = getCurrentUser();
        return user != null ? user.getSecUid() : null;
    }

    /** Sends an IM event with its params. */
    public static void logEvent(String event, java.util.Map<String, ?> params) {
        com.ss.android.ugc.aweme.common.EventReporter.onEvent(event, params);
    }

    /** Whether the user and the signed-in user follow each other, even before the status says 2. */
    public static boolean isFriend(com.ss.android.ugc.aweme.im.service.model.IMUser user) {
        return user != null && (user.getFollowStatus() == 2 || user.getFollowStatus() == 1 && user.getFollowerStatus() == 1);
    }

    /** Whether a block stands between the signed-in user and this user, either way. */
    public static boolean isBlocked(com.ss.android.ugc.aweme.im.service.model.IMUser user) {
        return user != null && (user.getIsBlocked() || user.isBlock());
    }

    /** Local user queries read the database in the background when asked from the main thread. */
    public static boolean isAsyncQueryEnabled() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /** The share panel's styles with contact heads need a signed-in user. */
    public static boolean isShareStyleEnabled() {
        return isLogin();
    }

    /**
     * Whether an account is signed in, as the account service tells.
     */
    public static boolean isLogin() {
        return AccountServices.getUserService().isLogin();
    }

    /**
     * Whether the sec uid is the signed-in user's.
     */
    public static boolean isCurrentUser(String secUid) {
        User user = getCurrentUser();
        return secUid != null && user != null && secUid.equals(user.getSecUid());
    }

    /**
     * Same as getCurrentUserId.
     */
    public static String getCurrentUid() {
        return getCurrentUserId();
    }

    /**
     * Whether an account is signed in and its uid is known, so per-user data can be opened.
     */
    public static boolean isUserReady() {
        return isLogin() && !TextUtils.isEmpty(getCurrentUid());
    }

    /**
     * Whether this code runs in the app's main process.
     */
    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess(AppContextManager.getApplicationContext());
    }

    /**
     * Reports a user-data health event (e.g. a user that came back empty) with its details.
     */
    public static void monitorEvent(String event, Map<String, ?> params) {
        EventReporter.onEvent(event, params);
    }
}
