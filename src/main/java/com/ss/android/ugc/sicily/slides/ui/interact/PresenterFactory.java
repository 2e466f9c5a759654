/*
 * Supplies the initializer that ImageSlideViewHolder hands to a Kotlin lazy for its drag-zoom
 * controller. invoke builds a DragZoomController wired to a drag listener that toggles the
 * visibility of the view stored at construction, so the controller is created only when the holder
 * first needs it.
 */
package com.ss.android.ugc.sicily.slides.ui.interact;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.slides.layout.DragZoomController;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PresenterFactory extends Lambda<DragZoomController> implements Function0<DragZoomController> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ImageSlideViewHolder passes its item view here, and the drag listener's callbacks change
     * this view's visibility.
     */
    public final View view;

    @Override
    public final DragZoomController invoke() {
        // Each call builds a new controller, but the lazy in ImageSlideViewHolder calls this only
        // once per holder.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67863);
        if (proxy.isSupported) {
            return (DragZoomController) proxy.result;
        }
        // The item view is hidden while dragging and shown again afterwards
        return new DragZoomController(new DragZoomController.DragListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onDragStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67861).isSupported) {
                    return;
                }
                ViewUtilsKt.setInvisible(PresenterFactory.this.view);
            }

            @Override
            public final void onDragEnd() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67862).isSupported) {
                    return;
                }
                ViewUtilsKt.show(PresenterFactory.this.view);
            }
        });
    }

    public PresenterFactory(View view) {
        // The arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.view = view;
    }
}
