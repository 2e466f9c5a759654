/*
 * Turns an integer type code and optional control values into a TimeInterpolator for Android
 * animations. Codes 0 to 2 wrap a curve in CurvePathInterpolator: an anonymous PathBuilder draws
 * one cubic or quadratic segment from the origin into a Path, and the interpolator measures that
 * path once and then answers each fraction by looking up a point along it. Codes 3 to 5 return the
 * platform linear, accelerate and decelerate interpolators, and any other code falls back to
 * linear.
 */
package com.ss.android.ugc.aweme.utils;

import android.animation.TimeInterpolator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class InterpolatorFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The builders capture controlArgs and run inside the CurvePathInterpolator constructor, so a
     * bad argument for code 0 throws during this call rather than later, at animation time.
     */
    public static TimeInterpolator createInterpolator(int type, float... controlArgs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(type), controlArgs}, null, changeQuickRedirect, true, 40430);
        if (result.isSupported) {
            return (TimeInterpolator) result.result;
        }
        if (type == 0) {
            // Code 0 needs exactly six values: the two control points and the end point of a cubic
            // segment that starts at the empty path's origin, such as 0.25, 0.1, 0.25, 1, 1, 1
            // ending at (1,1). A null array or any other count throws IllegalArgumentException.
            return new CurvePathInterpolator(new PathBuilder() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void apply(Path path) {
                    if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 40426).isSupported) {
                        return;
                    }
                    float[] values = controlArgs;
                    if (values == null || values.length != 6) {
                        throw new IllegalArgumentException("cubic\u66f2\u7ebf\u9700\u89816\u4e2a\u521d\u59cb\u5316\u53c2\u6570");
                    }
                    path.cubicTo(values[0], values[1], values[2], values[3], values[4], values[5]);
                }
            });
        } else if (type == 1) {
            // Code 1 draws a quadratic segment from the origin through (values[0], values[1]) to
            // (values[2], values[3]) when exactly four values are given. A null array or any other
            // count falls back to the control point (0.4, 0.16) with the end at (1, 1), without an
            // error.
            return new CurvePathInterpolator(new PathBuilder() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void apply(Path path) {
                    if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 40427).isSupported) {
                        return;
                    }
                    float[] values = controlArgs;
                    if (values != null && values.length == 4) {
                        path.quadTo(values[0], values[1], values[2], values[3]);
                    } else {
                        path.quadTo(0.4F, 0.16F, 1.0F, 1.0F);
                    }
                }
            });
        } else if (type == 2) {
            // Code 2 follows the same four-value rule, with the fallback control point (0.6, 0.8)
            // and the end at (1, 1).
            return new CurvePathInterpolator(new PathBuilder() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void apply(Path path) {
                    if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 40428).isSupported) {
                        return;
                    }
                    float[] values = controlArgs;
                    if (values != null && values.length == 4) {
                        path.quadTo(values[0], values[1], values[2], values[3]);
                    } else {
                        path.quadTo(0.6F, 0.8F, 1.0F, 1.0F);
                    }
                }
            });
        } else if (type == 3) {
            return new LinearInterpolator();
        } else {
            // Codes 4 and 5 use the platform's default factors. Code 3, negative codes and codes
            // above 5 all end up linear.
            if (type == 4) {
                return new AccelerateInterpolator();
            }
            if (type == 5) {
                return new DecelerateInterpolator();
            }
            return new LinearInterpolator();
        }
    }

    public interface PathBuilder {
        void apply(Path path);
    }

    // Maps the input fraction to the y coordinate of the point at that fraction of the path's length.
    public static class CurvePathInterpolator implements TimeInterpolator {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Opened with forceClosed false so an open curve is not joined back to its start, which
         * would add a closing segment to the length and change the mapping.
         */
        public final PathMeasure pathMeasure;
        /**
         * Holds the x and y that getPosTan fills and is reused on every call instead of allocating
         * a buffer per frame.
         */
        public final float[] position;
        public final float pathLength;

        public CurvePathInterpolator(PathBuilder pathBuilder) {
            Path path = new Path();
            path.reset();
            pathBuilder.apply(path);
            this.pathMeasure = new PathMeasure(path, false);
            this.position = new float[2];
            this.pathLength = this.pathMeasure.getLength();
        }

        @Override
        public float getInterpolation(float t) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Float.valueOf(t)}, this, changeQuickRedirect, false, 40429);
            if (result.isSupported) {
                return (Float) result.result;
            }
            // The fraction is scaled by arc length, not by x, so t=0.5 gives the y of the point
            // halfway along the curve. PathMeasure pins the distance to 0..length, so t outside
            // 0..1 returns the y of an end point. For the code 1 fallback from (0,0) to (1,1), t=0
            // gives 0 and t=1 gives 1.
            this.pathMeasure.getPosTan(t * this.pathLength, this.position, null);
            return this.position[1];
        }
    }
}
