package com.bytedance.bdinstall.lifecycle;

/**
 * Whether the app is in the foreground and has resumed an activity yet; the listener hears of
 * every resume.
 */
public interface ForegroundState {

    interface Listener {
        void onResume();
    }

    boolean hasResumed();

    boolean isForeground();

    void setListener(Listener listener);
}
