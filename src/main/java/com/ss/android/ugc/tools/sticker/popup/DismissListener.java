/*
 * A shared, stateless PopupWindow dismiss listener that does nothing when the window closes.
 */
package com.ss.android.ugc.tools.sticker.popup;

import android.widget.PopupWindow;

import kotlin.Metadata;

@Metadata
public final class DismissListener implements PopupWindow.OnDismissListener {
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onDismiss() {
    }
}
