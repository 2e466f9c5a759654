package com.bytedance.im.sugar.input;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One way of switching the host to a panel type. apply() sets the panels and the keyboard, then
 * posts the target type (msg.what) and the panel to show (msg.obj) to the handler, which animates
 * the host there and makes the type current.
 */
public abstract class PanelStrategy {
    public final int panelType;
    @NotNull
    public final SoftInputResizeFuncLayoutView host;
    @Nullable
    public final PanelHost.OnPanelChangeListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            host.switchPanelAnimated(msg.what, (View) msg.obj, null);
            host.setCurrentPanel(msg.what);
        }
    };

    public PanelStrategy(int panelType, @NotNull SoftInputResizeFuncLayoutView host, @Nullable PanelHost.OnPanelChangeListener listener) {
        this.panelType = panelType;
        this.host = host;
        this.listener = listener;
    }

    public abstract void apply(@NotNull EditText editText, @NotNull SparseArray<View> panels);
}
