package com.ss.android.ugc.aweme.im.sdk.chat;

import androidx.lifecycle.LifecycleObserver;

/**
 * A read-state delegate of the chat screen, told of the screen's lifecycle so that it marks
 * messages read only while the chat is shown.
 */
public interface ReadStateListener2 extends LifecycleObserver {
    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
