/*
 * Supplies the Path that GestureAnimations follows between the two bound centers.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.animation;

import android.graphics.Path;

public interface PathFactory {
    Path createPath(float startX, float startY, float endX, float endY);
}
