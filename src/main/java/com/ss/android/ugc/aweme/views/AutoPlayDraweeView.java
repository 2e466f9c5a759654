/*
 * Starts or stops the Animatable of an animated image whenever the window's or this view's
 * visibility changes. Both visibility callbacks reduce the new state to one boolean and pass it to
 * setAnimating. setAnimating looks up the current controller and its Animatable, and does nothing
 * when either is missing.
 */
package com.ss.android.ugc.aweme.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Animating will be <b>STOPPED</b> when the view is invisible
 */
public class AutoPlayDraweeView extends SimpleDraweeView {
    public static ChangeQuickRedirect quickRedirect;

    public AutoPlayDraweeView(Context context) {
        super(context);
    }

    public AutoPlayDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public AutoPlayDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPlayDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setController(DraweeController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, quickRedirect, false, 41699).isSupported) {
            return;
        }
        super.setController(controller);
    }

    /**
     * Starts the Animatable when animate is true and stops it otherwise. It returns quietly in
     * three cases: there is no controller, getController throws a NullPointerException (its stack
     * trace is printed), or the controller exposes no Animatable.
     */
    public void setAnimating(boolean animate) {
        if (PatchProxy.proxy(new Object[]{(byte) (animate ? 1 : 0)}, this, quickRedirect, false, 41697).isSupported) {
            return;
        }
        DraweeController controller;
        try {
            controller = getController();
            if (controller == null) {
                return;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }
        Animatable animatable = controller.getAnimatable();
        if (animatable == null) {
            return;
        }

        if (animate) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (PatchProxy.proxy(new Object[]{visibility}, this, quickRedirect, false, 41700).isSupported) {
            return;
        }
        super.onWindowVisibilityChanged(visibility);
        // Animates only when the window is visible and this view itself is VISIBLE. For example, a
        // visible window with this view GONE gives false and stops playback.
        setAnimating(visibility == View.VISIBLE && getVisibility() == VISIBLE);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        if (PatchProxy.proxy(new Object[]{changedView, visibility}, this, quickRedirect, false, 41701).isSupported) {
            return;
        }
        super.onVisibilityChanged(changedView, visibility);
        // Only the reported visibility decides here, so INVISIBLE or GONE stops the animation and
        // VISIBLE starts it again.
        setAnimating(visibility == VISIBLE);
    }
}
