/*
 * Animator update listener that runs a completion callback when the animated float reaches a set
 * end value; NotificationBannerView2.animateOut attaches one to its exit slide so the caller's end
 * action runs once the banner has moved out.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push;

import android.animation.ValueAnimator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ExitAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    public final float endValue;
    public final Function0<Unit> onEnd;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!PatchProxy.proxy(new Object[]{valueAnimator}, this, patchRedirect, false, 24507).isSupported) {
            Object animatedValue = valueAnimator.getAnimatedValue();
            if (animatedValue != null) {
                // Exact float equality: onEnd runs on any frame whose value equals endValue, and a
                // null onEnd is skipped.
                if (((Float) animatedValue).floatValue() == this.endValue) {
                    Function0<Unit> function0 = this.onEnd;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                return;
            }
            // A null animated value throws TypeCastException, as a Kotlin cast to a non-null Float
            // would.
            throw new TypeCastException("null cannot be cast to non-null type");
        }
    }

    public ExitAnimatorListener(float f, Function0<Unit> function0) {
        this.endValue = f;
        this.onEnd = function0;
    }
}
