/*
 * Holds mutable transition settings: an interpolator and a duration for each of enter, exit, move
 * and resize, plus a PathFactory that builds a Path between a start point and an end point. Every
 * interpolator defaults to its own FastOutSlowInInterpolator instance and every duration to 250.
 * The default factory draws one straight segment, so the route runs directly from start to end.
 */
package com.bytedance.creativex.mediaimport.widget.gesture.config;

import android.animation.TimeInterpolator;
import android.graphics.Path;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.bytedance.creativex.mediaimport.widget.gesture.animation.PathFactory;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TransitionConfig {
    public static final Companion Companion = new Companion(null);
    // Straight line from the start point to the end point
    public static final PathFactory DEFAULT_PATH_PROVIDER = new PathFactory() {
        @Override
        public Path createPath(float startX, float startY, float endX, float endY) {
            Path path = new Path();
            path.moveTo(startX, startY);
            path.lineTo(endX, endY);
            return path;
        }
    };
    /**
     * Each field gets its own interpolator instance rather than sharing one.
     */
    public TimeInterpolator enterInterpolator = new FastOutSlowInInterpolator();
    public long enterDuration = 250L;
    public TimeInterpolator exitInterpolator = new FastOutSlowInInterpolator();
    public long exitDuration = 250L;
    public TimeInterpolator moveInterpolator = new FastOutSlowInInterpolator();
    public long moveDuration = 250L;
    public TimeInterpolator resizeInterpolator = new FastOutSlowInInterpolator();
    public long resizeDuration = 250L;
    /**
     * Assigning a different PathFactory changes the route only for this config;
     * DEFAULT_PATH_PROVIDER itself is static and shared.
     */
    public PathFactory pathProvider = DEFAULT_PATH_PROVIDER;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void setEnterInterpolator(TimeInterpolator timeInterpolator) {
        this.enterInterpolator = timeInterpolator;
    }

    public final void setExitInterpolator(TimeInterpolator timeInterpolator) {
        this.exitInterpolator = timeInterpolator;
    }

    public final void setMoveInterpolator(TimeInterpolator timeInterpolator) {
        this.moveInterpolator = timeInterpolator;
    }

    public final void setResizeInterpolator(TimeInterpolator timeInterpolator) {
        this.resizeInterpolator = timeInterpolator;
    }
}
