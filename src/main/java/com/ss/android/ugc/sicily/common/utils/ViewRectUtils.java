/*
 * Maps a rectangle from a view's own coordinates into an ancestor group's, taking in the scroll,
 * position and transform of the views between them. computeMatrix builds the mapping, and
 * mapRectToGroup applies it with a Matrix and a RectF cached per thread.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewRectUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

    public static void computeMatrix(ViewParent viewParent, View view, Matrix matrix) {
        if (PatchProxy.proxy(new Object[]{viewParent, view, matrix}, null, changeQuickRedirect, true, 49687).isSupported) {
            return;
        }
        ViewParent parent = view.getParent();
        // The walk stops at viewParent without subtracting its scroll, so the result lies in the
        // group's scrolled content coordinates. If viewParent is never met, the walk stops at the
        // first parent that is not a View.
        if ((parent instanceof View) && parent != viewParent) {
            View view2 = (View) parent;
            // Recursing before pre-multiplying makes points travel outward: own transform, own
            // position, parent scroll, then the parent's own steps.
            computeMatrix(viewParent, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    public static void getViewRectInGroup(ViewGroup viewGroup, View view, Rect rect) {
        if (PatchProxy.proxy(new Object[]{viewGroup, view, rect}, null, changeQuickRedirect, true, 49686).isSupported) {
            return;
        }
        rect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToGroup(viewGroup, view, rect);
    }

    public static void mapRectToGroup(ViewGroup viewGroup, View view, Rect rect) {
        if (PatchProxy.proxy(new Object[]{viewGroup, view, rect}, null, changeQuickRedirect, true, 49685).isSupported) {
            return;
        }
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            // The cached matrix must be reset, or the previous call's mapping would be combined
            // with this one.
            matrix.reset();
        }
        computeMatrix(viewGroup, view, matrix);
        RectF rectF = rectCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectCache.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds positive edges, so 10.6 becomes 11.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
