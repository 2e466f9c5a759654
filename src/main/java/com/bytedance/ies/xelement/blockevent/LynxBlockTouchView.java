/*
 * Lynx UI element whose platform view is a TouchBlockingView, which createView gets from
 * createBlockView; because that view reports every touch as handled, touches landing on it are not
 * passed on to what lies beneath.
 */
package com.bytedance.ies.xelement.blockevent;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lynx.tasm.behavior.ui.view.UISimpleView;
import com.lynx.tasm.behavior.ui.view.a_2;

public final class LynxBlockTouchView extends UISimpleView {
    protected LynxBlockTouchView() {
        super((Context) null);
    }

    /** View that consumes every touch event so nothing passes through it. */
    public static final class TouchBlockingView extends a_2 {
        public TouchBlockingView(Context context) {
            super(context);
        }

        @Override // android.view.View
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true on the down event makes this view the target for the rest of the same
            // gesture.
            return true;
        }
    }

    public a_2 createBlockView(Context context) {
        return new TouchBlockingView(context);
    }

    @Override // com.lynx.tasm.behavior.ui.view.UISimpleView
    public View createView(Context context) {
        return createBlockView(context);
    }
}
