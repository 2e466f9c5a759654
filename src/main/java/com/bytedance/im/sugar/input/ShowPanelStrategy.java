/*
 * Shows the panel registered under panelType and hides every other panel, makes the host visible,
 * and closes the soft keyboard over the edit text. It then tells the listener and posts a handler
 * message whose what is the panel type and whose obj is that panel view.
 */
package com.bytedance.im.sugar.input;

import android.app.Activity;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Switches to a content panel (1, 2 or 7): the keyboard goes down, the panel of the type is shown
 * and every other panel is hidden.
 */
public final class ShowPanelStrategy extends PanelStrategy {

    public ShowPanelStrategy(int panelType, @NotNull SoftInputResizeFuncLayoutView hostRef, @Nullable PanelHost.OnPanelChangeListener listener) {
        super(panelType, hostRef, listener);
    }

    @Override
    public void apply(@NotNull EditText editText, @NotNull SparseArray<View> panels) {
        // If no panel is registered under panelType, panelView is null, the loop hides every
        // panel, and the listener and message both receive null.
        View panelView = panels.get(panelType);
        for (int i = 0, size = panels.size(); i < size; ++i) {
            View view = panels.valueAt(i);
            view.setVisibility(view == panelView ? View.VISIBLE : View.GONE);
        }
        host.setVisibility(View.VISIBLE);
        ImDensityUtils.INSTANCE.hideSoftInput((Activity) host.getContext(), editText);
        if (listener != null) {
            listener.onPanelChanged(panelType, panelView);
        }
        Message msg = handler.obtainMessage(panelType);
        msg.obj = panelView;
        handler.sendMessage(msg);
    }
}
