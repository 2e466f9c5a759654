package com.bytedance.apm6.service.lifecycle;

/**
 * The APM service that follows the app's activities: whether the app is in the foreground, the
 * activity on top, and listeners of foreground and background changes.
 */
public interface ActivityLifecycleService {
    boolean isForeground();

    String getActivityName();

    void addListener(AppStateListener listener);

    void removeListener(AppStateListener listener);
}
