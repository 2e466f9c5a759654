package com.bytedance.gesture.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layout a card stack shows its cards in and takes its gestures from.
 */
public class GestureLayout extends GestureBase {

    public interface OnGestureListener extends GestureBase.OnGestureListener {
    }

    public GestureLayout(Context context) {
        super(context);
    }

    public GestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
