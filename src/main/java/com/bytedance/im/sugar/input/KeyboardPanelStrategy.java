/*
 * Keyboard target: apply hides each registered panel, then focuses the edit text and shows the
 * soft input. It tells the listener with no panel view, then posts -2 to the handler so the host
 * animates there and records it as current.
 */
package com.bytedance.im.sugar.input;

import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Switches to the keyboard (-2): every panel is hidden and the soft input is shown on the edit
 * text.
 */
public final class KeyboardPanelStrategy extends PanelStrategy {

    public KeyboardPanelStrategy(int panelType, @NotNull SoftInputResizeFuncLayoutView hostRef, @Nullable PanelHost.OnPanelChangeListener listener) {
        super(panelType, hostRef, listener);
    }

    @Override
    public void apply(@NotNull EditText editText, @NotNull SparseArray<View> panels) {
        for (int i = 0, size = panels.size(); i < size; ++i) {
            panels.valueAt(i).setVisibility(View.GONE);
        }
        ImDensityUtils.INSTANCE.showSoftInput(editText, 0);
        if (listener != null) {
            listener.onPanelChanged(panelType, null);
        }
        // Only what is set, so obj is null and the host switches with no panel view.
        Message msg = handler.obtainMessage(-2);
        handler.sendMessage(msg);
    }
}
