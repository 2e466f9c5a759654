/*
 * Update listener attached to each vertical show or hide animation; on every frame it reads the
 * animator's current animated value into a message string.
 */
package com.ss.android.ugc.aweme.im.sdk.half;

import android.animation.ValueAnimator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class BottomSheetNestedLayout$LogUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final BottomSheetNestedLayout$LogUpdateListener INSTANCE = new BottomSheetNestedLayout$LogUpdateListener();

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The body runs only when the proxy does not take over the call; otherwise the frame is
        // ignored.
        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 20825).isSupported) {
            String str = "addUpdateListener  " + valueAnimator.getAnimatedValue();
        }
    }
}
