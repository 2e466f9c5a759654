/*
 * Checks every touch against the screen bounds of the fl_container view. A touch outside it
 * dismisses the dialog when the openLock callback exists and returns true, and is also forwarded
 * to the owner activity when authSuccess is set. Every touch still goes through the normal dialog
 * dispatch afterwards.
 */
package com.bytedance.ies.bullet.service.popup.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bytedance.ies.bullet.service.popup.ui.PopupDialog;
import com.ss.android.ugc.sicily.R;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata
public class TouchOutsideDialog extends PopupDialog {
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        FrameLayout c = (FrameLayout) findViewById(R.id.fl_container);
        if (c != null) {
            int[] ids = {(int) c.getX(), (int) c.getY()};

            // getLocationOnScreen fills both entries with screen coordinates, which match the raw
            // event coordinates compared below.
            c.getLocationOnScreen(ids);
            int left = ids[0];
            int top = ids[1];
            int right = left + c.getWidth();
            int bottom = top + c.getHeight();

            // For example, a container at (0, 800) sized 1080x1200 gives Rect(0, 800, 1080, 2000),
            // so a touch at raw y 500 counts as outside.
            Rect frame = new Rect(left, top, right, bottom);
            int viewX = (int) event.getRawX();
            int viewY = (int) event.getRawY();
            // Touch landed outside the popup container.
            if (!frame.contains(viewX, viewY)) {

                Function0<Boolean> function0 = openLock;
                if (function0 != null && function0.invoke()) {
                    dismiss();
                }
                if (authSuccess) {
                    Activity activity = getOwnerActivity();
                    if (activity != null) {
                        activity.dispatchTouchEvent(event);
                    }

                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public TouchOutsideDialog(Context context) {
        super(context);
    }
}
