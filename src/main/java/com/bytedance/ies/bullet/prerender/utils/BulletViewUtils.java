package com.bytedance.ies.bullet.prerender.utils;

import android.view.View;
import android.view.ViewParent;

import com.bytedance.ies.bullet.ui.common.BulletContainerView;

/**
 * Finds the BulletContainerView a view is, or sits in.
 */
public final class BulletViewUtils {
    private BulletViewUtils() {
    }

    /**
     * Null when neither the view nor any of its parents is a BulletContainerView.
     */
    public static BulletContainerView getContainerView(View view) {
        if (view instanceof BulletContainerView) {
            return (BulletContainerView) view;
        }
        ViewParent parent = view != null ? view.getParent() : null;
        while (parent != null) {
            if (parent instanceof BulletContainerView) {
                return (BulletContainerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }
}
