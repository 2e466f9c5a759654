package com.ss.android.ugc.image;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.sdk.chat.ChatParams;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.chat.HalfChatRoomActivity;

/**
 * The image module's helper for the media files of the current chat; ImageModuleProvider creates
 * it on first use.
 */
public class MediaFileHelper {
    /**
     * Whether the activity is a chat screen: with halfChatOnly, the half-screen chat only; with
     * skipFinishing, not one that is closing.
     */
    public boolean isChatActivity(Activity activity, boolean halfChatOnly, boolean skipFinishing) {
        if (!(activity instanceof ChatRoomActivity) || (halfChatOnly && !(activity instanceof HalfChatRoomActivity))) {
            return false;
        }
        return !skipFinishing || !activity.isFinishing();
    }

    /** The chat the screen shows; null for any other activity (with halfChatOnly, any but the half-screen chat). */
    public ChatParams getCurrentChatInfo(Activity activity, boolean halfChatOnly) {
        return isChatActivity(activity, halfChatOnly, false) ? ((ChatRoomActivity) activity).sessionInfo : null;
    }
}
