package com.ss.android.ugc.aweme.im.sdk.utils;

import com.ss.android.common.applog.AppLog;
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
     * Reports a user-data health event (e.g. a user that came back empty) with its details.
     */
    public static void monitorEvent(String event, Map<String, ?> params) {
        EventReporter.onEvent(event, params);
    }
}
