package com.ss.android.ugc.aweme.im;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;

import kotlin.Metadata;

/**
 * Half chat state for the in-app notification: NotificationManager shows none while the half chat
 * is on screen.
 */
@Metadata
public final class HalfChatHelper {
    public static final HalfChatHelper INSTANCE = new HalfChatHelper();

    /**
     * True while the half chat dialog ("half_chat_dialog_fragment") of the tracked activity is
     * visible to the user.
     */
    public final boolean shouldSuppressNotification() {
        Activity activity = CurrentActivityTracker.INSTANCE.getCurrentActivity();
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("half_chat_dialog_fragment");
        return fragment != null && fragment.isVisible();
    }
}
