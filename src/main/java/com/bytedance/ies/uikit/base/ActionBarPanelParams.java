package com.bytedance.ies.uikit.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of AnimatedActivity: an AppCompat activity that can tell whether its views may still be
 * used.
 */
public class ActionBarPanelParams extends AppCompatActivity {

    /**
     * False once the activity is finishing or destroyed.
     */
    public boolean isViewValid() {
        return !isFinishing() && !isDestroyed();
    }
}
