package com.ss.android.ugc.aweme.emoji.utils;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.account.AccountServices;

/**
 * The signed-in user as the emoji panels see it: the caches are kept per user id.
 */
public final class EmojiAccount {
    private EmojiAccount() {
    }

    public static boolean isLoggedIn() {
        return AccountServices.getUserService().isLogin();
    }

    public static String getCurrentUserId() {
        return AccountServices.getUserService().getCurUserId();
    }

    /**
     * Recent emojis are stored per user, so they are kept only while a user is signed in.
     */
    public static boolean isRecentEnabled() {
        return isLoggedIn();
    }

    /**
     * The lifecycle owner behind a context (an activity, possibly wrapped), or null.
     */
    public static LifecycleOwner getLifecycleOwner(Context context) {
        while (context != null) {
            if (context instanceof LifecycleOwner) {
                return (LifecycleOwner) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
