package com.ss.android.ugc.aweme.im.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.im.sdk.helpers.ImServiceLocator;
import com.ss.android.ugc.aweme.im.service.IIMService;

/**
 * The chat room's entries to the X app (the companion app): whether it is installed, the sync
 * alert before an action, and opening it. Each goes through the IM service's X-app members.
 */
public final class ImContextHelper {

    private ImContextHelper() {
    }

    private static IIMService imService() {
        return ImServiceLocator.getImService();
    }

    public static boolean isAppInstalled(Context context) {
        return imService().isXAppInstalled(context);
    }

    /**
     * The X emoji entries need the X app.
     */
    public static boolean isEmojiEnabled(Context context) {
        return isAppInstalled(context);
    }

    /**
     * Whether a download opens the X app (installed) rather than offering to install it.
     */
    public static boolean isImContext(Context context) {
        return isAppInstalled(context);
    }

    /**
     * The install state that the X banner events report ("open" when true, "install" when false).
     */
    public static boolean getImContext(Context context) {
        return isAppInstalled(context);
    }

    /**
     * Hint texts link to the X app only while the X plan is open.
     */
    public static boolean isHintLinkEnabled() {
        return imService().isXPlanOpen();
    }

    /**
     * Runs the action after the sync-to-X alert for the given dialog position.
     */
    public static void runIfAllowed(Context context, int dialogPosition, boolean defaultSyncToX, Runnable action) {
        imService().wrapperSyncXAlert(context, dialogPosition, defaultSyncToX, action);
    }

    /**
     * Opens the X app on the message's conversation; the scene code is not passed on.
     */
    public static void openImContext(Activity activity, int scene, Message2 message) {
        imService().goXApp(activity, message != null ? message.getConversationId() : null, ImUserUtils.getCurrentUserId());
    }

    /**
     * Opens the X app on the conversation named in the extras; the page code is not passed on.
     */
    public static void openPage(Activity activity, int page, Bundle extras) {
        imService().goXApp(activity, extras != null ? extras.getString("conversation_id") : null, ImUserUtils.getCurrentUserId());
    }
}
