/*
 * Listener contract reporting the newly current panel type and its view, or null.
 */
package com.bytedance.im.sugar.input;

import android.view.View;

import androidx.annotation.Nullable;

public interface PanelHost {

    interface OnPanelChangeListener {

        void onPanelChanged(int curPanelType, @Nullable View panelView);
    }
}
