package com.bytedance.ies.uikit.base;

/**
 * Hears the pause, resume, stop and destroy of the fragment it is registered with.
 */
public interface LifeCycleMonitor {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
