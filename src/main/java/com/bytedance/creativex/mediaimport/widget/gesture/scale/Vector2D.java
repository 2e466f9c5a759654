/*
 * A PointF subtype holding the two-finger delta vector; its Companion has no members.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.scale;

import android.graphics.PointF;

public final class Vector2D extends PointF {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }
}
