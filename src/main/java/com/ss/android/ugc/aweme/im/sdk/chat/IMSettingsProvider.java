package com.ss.android.ugc.aweme.im.sdk.chat;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * Per-screen holder of the open chat's params, so views deep in the chat screen can read them.
 */
public final class IMSettingsProvider extends ViewModel {
    public static final Companion Companion = new Companion();
    public ChatParams chatParams;

    public final boolean isGroupChat() {
        return chatParams != null && chatParams.isGroupChat();
    }

    public static final class Companion {
        /** Null when the context is no FragmentActivity. */
        public final IMSettingsProvider get(Context context) {
            if (!(context instanceof FragmentActivity)) {
                return null;
            }
            return ViewModelProviders.of((FragmentActivity) context).get(IMSettingsProvider.class);
        }
    }
}
