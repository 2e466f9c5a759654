/*
 * Shows an overlay in the activity's decor view that hosts a canvas view bound to an anchor view
 * while a DragZoomController drives a gesture. The constructor takes the anchor from the
 * controller's host and makes the inflated canvas the controller's target view. show() places the
 * container over the anchor's parent and sizes the canvas to the anchor, asks the controller to
 * record layout, attaches the overlay and dispatches drag start. removeFromParent() later
 * dispatches drag end and detaches it.
 */
package com.ss.android.ugc.sicily.slides.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.ui.image.ImageCanvasView;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.layout.DragZoomController;

import kotlin.Metadata;

@Metadata
public final class StickerContainerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View anchorView;
    public final DragZoomController controller;
    public final ViewGroup container;
    public final ImageCanvasView canvasView;

    public final boolean isAttachedToParent() {
        // When PatchProxy reports the call as supported, its result replaces the normal path;
        // every method in these files opens with the same guard.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67831);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return getParent() != null;
    }

    public final void removeFromParent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67828).isSupported) {
            return;
        }
        // Returns early when detached, so calling this without a prior show() posts nothing.
        if (!isAttachedToParent()) {
            return;
        }
        final ViewGroup parentGroup = getParent() instanceof ViewGroup ? (ViewGroup)getParent() : null;
        if (parentGroup != null) {
            // Removal is posted to the parent rather than done inline, so it runs later on the UI
            // thread, after the current callback returns.
            parentGroup.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void run() {
                    ViewGroup viewGroup;
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67825).isSupported) {
                        return;
                    }
                    if ((viewGroup = parentGroup) != null) {
                        // Drag end is dispatched before the view is removed; show() dispatches
                        // drag start only after the view is added.
                        controller.dispatchDragEnd();
                        viewGroup.removeView((View)StickerContainerView.this);
                    }
                }
            });
        }
    }

    // Aligns the container with the anchor's parent on screen and sizes the canvas like the anchor.
    private final void syncLayoutWithParent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67830).isSupported) {
            return;
        }
        int[] location = new int[2];
        ViewParent anchorParentView = this.anchorView.getParent();
        ViewGroup anchorParent;
        if (anchorParentView instanceof ViewGroup) {
            anchorParent = (ViewGroup)anchorParentView;
        } else {
            anchorParent = null;
        }

        // If the anchor's parent is not a ViewGroup, location stays {0, 0} and the container gets
        // zero width and height below.
        if (anchorParent != null) {
            anchorParent.getLocationOnScreen(location);
        }

        // Screen coordinates become the container's offset inside this overlay. For example, an
        // anchor parent at screen (0, 240) sized 1080×1440 puts the container at x 0, y 240 with
        // that size.
        this.container.setX((float)location[0]);
        this.container.setY((float)location[1]);
        ViewGroup.LayoutParams params = this.container.getLayoutParams();
        params.width = anchorParent != null ? anchorParent.getWidth() : 0;
        params.height = anchorParent != null ? anchorParent.getHeight() : 0;
        this.container.setLayoutParams(params);

        ViewGroup.LayoutParams canvasLayoutParams = this.canvasView.getLayoutParams();
        LayoutParams canvasParams;
        // LayoutParams here is FrameLayout.LayoutParams, inherited through this class; its gravity
        // field centres the canvas in the container.
        if (canvasLayoutParams instanceof LayoutParams) {
            canvasParams = (LayoutParams)canvasLayoutParams;
        } else {
            canvasParams = null;
        }

        if (canvasParams != null) {
            canvasParams.width = this.anchorView.getWidth();
            canvasParams.height = this.anchorView.getHeight();
            canvasParams.gravity = Gravity.CENTER;
        }

        this.canvasView.setLayoutParams((ViewGroup.LayoutParams)canvasParams);
    }

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67827).isSupported) {
            return;
        }
        // Order in this method: layout is synced before the controller records layout, and the
        // overlay is attached only afterwards.
        this.syncLayoutWithParent();
        this.controller.recordLayout();
        Context activityContext = this.getContext();
        FragmentActivity activity;
        if (activityContext instanceof FragmentActivity) {
            activity = (FragmentActivity)activityContext;
        } else {
            activity = null;
        }

        View decorView;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            } else {
                decorView = null;
            }
        } else {
            decorView = null;
        }

        ViewGroup decorGroup;
        if (decorView instanceof ViewGroup) {
            decorGroup = (ViewGroup)decorView;
        } else {
            decorGroup = null;
        }

        // Without a FragmentActivity context or a ViewGroup decor view, nothing is attached and no
        // drag start is dispatched.
        if (decorGroup != null) {
            decorGroup.addView((View)this);
            this.controller.dispatchDragStart();
        }
    }

    public StickerContainerView(DragZoomController controller) {
        // The context comes from the controller's host, and show() needs it to be a
        // FragmentActivity to reach the window's decor view.
        super(controller.getHost().getContext());
        View anchor = controller.getHost().view;
        this.controller = controller;
        this.anchorView = anchor;
        LayoutInflater.from(getContext())
                .inflate(R.layout.sticker_container_view, (ViewGroup)this, true);
        // A transparent background and disabled child clipping let the canvas draw beyond its
        // container over the screen underneath.
        setBackgroundColor(0);
        setClipChildren(false);
        this.container = (ViewGroup) this.findViewById(R.id.sticker_container);
        this.canvasView = (ImageCanvasView) this.findViewById(R.id.canvas_view);
        // The canvas receives the anchor only when it is an ImageView, and null otherwise.
        canvasView.setImageView((ImageView)(this.anchorView instanceof ImageView ? this.anchorView : null));
        // From here on the controller's gestures target the canvas instead of the anchor.
        controller.setTargetView((View)canvasView);
    }
}
