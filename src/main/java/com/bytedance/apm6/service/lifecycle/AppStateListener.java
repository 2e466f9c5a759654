package com.bytedance.apm6.service.lifecycle;

import android.app.Activity;

/**
 * Told when the app comes to the foreground (its first activity starts) and goes to the
 * background (its last activity stops), with the activity that caused it.
 */
public interface AppStateListener {
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
