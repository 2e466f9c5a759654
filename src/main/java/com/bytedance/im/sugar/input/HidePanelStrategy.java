/*
 * Handles the request to hide all panels. It clears the force-hide flag and hides every registered
 * panel except one that is visible while the Xmoji status check matches. It then hides the soft
 * keyboard and notifies the listener with a null view. Finally it posts a message with what -1 to
 * the inherited handler, carrying the panel it kept.
 */
package com.bytedance.im.sugar.input;

import android.app.Activity;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import com.ss.android.ugc.aweme.emoji.xmoji.XmojiLimitConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HidePanelStrategy extends PanelStrategy {

    public HidePanelStrategy(int panelType, @NotNull SoftInputResizeFuncLayoutView hostRef, @Nullable PanelHost.OnPanelChangeListener listener) {
        super(panelType, hostRef, listener);
    }

    @Override
    public void apply(@NotNull EditText editText, @NotNull SparseArray<View> panels) {
        View matchPanel = null;
        ForceHideState.setForceHidden(false);
        int i = 0;

        int key;
        for (int size = panels.size(); i < size; ++i) {
            key = panels.keyAt(i);
            // If several panels qualify, matchPanel ends as the last one in key order; if none
            // qualify, it stays null.
            if (panels.get(key).getVisibility() == View.VISIBLE && XmojiLimitConfig.isStatusMatched()) {
                matchPanel = panels.get(key);
            } else {
                panels.get(key).setVisibility(View.GONE);
            }
        }

        ImDensityUtils.INSTANCE.hideSoftInput((Activity) host.getContext(), editText);
        if (listener != null) {
            listener.onPanelChanged(panelType, null);
        }

        Message msg = handler.obtainMessage(-1);
        msg.obj = matchPanel;
        handler.sendMessage(msg);
    }

}
