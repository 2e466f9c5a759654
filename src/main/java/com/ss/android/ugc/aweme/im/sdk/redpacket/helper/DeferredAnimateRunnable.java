/*
 * Holds every argument of a vertical-slide call so the call can be repeated later.
 * RedPacketAnimator.animateVerticalSlide posts an instance to the sliding view while that view
 * still has no height. When the post runs, run makes the same call again with the same context,
 * views, direction and callback.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class DeferredAnimateRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    public final Context context;
    public final View fadeView;
    public final Function0<Unit> onEnd;
    public final View overlayView;
    public final View slideView;
    /**
     * Passed through unchanged: true slides the view into place and false slides it out.
     */
    public final boolean show;

    public DeferredAnimateRunnable(Context context, View view, View view2, View view3, boolean z, Function0<Unit> function0) {
        this.context = context;
        this.overlayView = view;
        this.fadeView = view2;
        this.slideView = view3;
        this.show = z;
        this.onEnd = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If the view still has no height when this runs, animateVerticalSlide posts a new
        // instance, so retries continue until layout gives the view a height.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25767).isSupported) {
            return;
        }
        RedPacketAnimator.INSTANCE.animateVerticalSlide(this.context, this.overlayView, this.fadeView, this.slideView, this.show, this.onEnd);
    }
}
