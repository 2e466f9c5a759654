package com.ss.android.ugc.aweme.im.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * The IM screens' view of the app's display settings: night mode follows the ui mode of the app's
 * current configuration, so a switch of the system theme shows on the next check. The IM switches
 * (IM on, chat kinds, push suppression...) are read from the "im_config" preferences, where the
 * host's settings are written; the state the host reports (IM tab selected, half chat state,
 * review badge) is kept here.
 */
public final class ImConfig2 {
    private ImConfig2() {
    }

    public static boolean isNightMode() {
        Context context = AppContextManager.getApplicationContext();
        if (context == null) {
            return false;
        }
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkModeEnabled() {
        return isNightMode();
    }

    private static volatile boolean imTabSelected;
    private static volatile int halfChatState;
    private static volatile int badgeCount;
    private static volatile long shareMoreClickTime;
    private static volatile long shareTargetClickTime;

    private static boolean flag(String key, boolean defaultValue) {
        Context context = AppContextManager.getApplicationContext();
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences preferences = context.getSharedPreferences("im_config", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    /** The activity in front; null while the app is in the background. */
    public static Activity getCurrentActivity() {
        return AppContextManager.getCurrentActivity();
    }

    /** The activity in front is one of the app's creation screens (pick, edit, publish). */
    public static boolean isShootPage() {
        Activity activity = getCurrentActivity();
        return activity != null && activity.getClass().getName().startsWith("com.ss.android.ugc.sicily.publish.");
    }

    /** Where banners are laid over the activity: its content view. */
    public static ViewGroup getContainer(Activity activity, View anchor) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : null;
    }

    public static boolean isImEnabled() {
        return flag("im_enabled", true);
    }

    /** IM in its reduced form: no in-app IM banners. */
    public static boolean isImReduction() {
        return flag("im_reduction", false);
    }

    public static boolean isInBackground() {
        return AppContextManager.isAppBackground();
    }

    /** The chat pages also set the navigation bar's icon style, not only its color. */
    public static boolean isLightNavigationBarEnabled() {
        return flag("im_light_navigation_bar", true);
    }

    /** The fans group pages use the main app theme (else the live room's light theme). */
    public static boolean isMainAppTheme() {
        return flag("im_main_app_theme", true);
    }

    public static boolean isPushSuppressed() {
        return flag("im_push_suppressed", false);
    }

    public static boolean isChatWindowEnabled() {
        return flag("im_chat_window_enabled", true);
    }

    public static boolean isSingleChatEnabled() {
        return flag("im_single_chat_enabled", true);
    }

    public static boolean isGroupChatEnabled() {
        return flag("im_group_chat_enabled", true);
    }

    public static boolean isStrangerChatEnabled() {
        return flag("im_stranger_chat_enabled", true);
    }

    public static boolean isFollowChatEnabled() {
        return flag("im_follow_chat_enabled", true);
    }

    public static boolean isNewFriendListStyle() {
        return flag("im_new_friend_list_style", false);
    }

    /** The IM screens' new visual style, the same switch ImResIds picks its resources by. */
    public static boolean isNewStyleEnabled() {
        return com.ss.android.ugc.aweme.im.ImResIds.INSTANCE.isNewStyle();
    }

    /** Member picker rows of list type 0 tag the follow state like the share list. */
    public static boolean isMemberListTagEnabled() {
        return flag("im_member_list_tag", false);
    }

    /** Whether the long-press menu offers forward on messages of the switchable types. */
    public static boolean isForwardEnabled() {
        return flag("im_forward_enabled", true);
    }

    public static boolean enableSendPic() {
        return flag("im_enable_send_pic", true);
    }

    /** The host tells which tab is in front; the session list syncs when it is the IM tab. */
    public static void setImTabSelected(boolean selected) {
        imTabSelected = selected;
    }

    public static boolean isImTabSelected() {
        return imTabSelected;
    }

    /** Half chat opened (0), closing (1) or closed (2). */
    public static void onHalfChatStateChanged(int state, Activity activity) {
        halfChatState = state;
    }

    public static int getHalfChatState() {
        return halfChatState;
    }

    /** Unread count of the join-request review entry. */
    public static void setBadgeCount(int count) {
        badgeCount = count;
    }

    public static int getBadgeCount() {
        return badgeCount;
    }

    public static void onShareMoreClick() {
        shareMoreClickTime = System.currentTimeMillis();
    }

    /** A contact of the share panel was tapped. */
    public static void onShareTargetClick() {
        shareTargetClickTime = System.currentTimeMillis();
    }

    public static long getShareMoreClickTime() {
        return shareMoreClickTime;
    }
}
