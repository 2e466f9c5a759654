/*
 * Builds preset view animations (an endless spin, an endless fade back and forth, and a single
 * slide) and stops whatever animation a view is running. Each method first hands its arguments to
 * PatchProxy. When the returned result reports isSupported, the method returns that result, or
 * does nothing more, instead of running its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AnimationHelper {
    public static ChangeQuickRedirect redirect;

    /**
     * Cancelling stops the running animation, and clearing it afterwards detaches it from the
     * view; the null check covers a view with nothing attached.
     */
    public static void cancelAnimation(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, redirect, true, 28827).isSupported) {
            Animation animation = view.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            view.clearAnimation();
        }
    }

    public static RotateAnimation createRotateAnimation(int duration, Animation.AnimationListener animationListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(duration), animationListener}, null, redirect, true, 28825);
        if (proxy.isSupported) {
            return (RotateAnimation) proxy.result;
        }
        // Pivot type 1 is relative to the view itself, so the turn from 0 to 360 degrees pivots on
        // the view's center (0.5, 0.5).
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Repeat mode 1 (RESTART) with repeat count -1 (INFINITE) spins without end. The linear
        // interpolator keeps the speed constant, so each restart joins smoothly. The animation
        // stops only when it is cancelled.
        rotateAnimation.setRepeatMode(1);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setAnimationListener(animationListener);
        return rotateAnimation;
    }

    public static AlphaAnimation createAlphaAnimation(int duration, float fromAlpha, float toAlpha) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(duration), Float.valueOf(fromAlpha), Float.valueOf(toAlpha)}, null, redirect, true, 28828);
        if (proxy.isSupported) {
            return (AlphaAnimation) proxy.result;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillBefore(false);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        // Repeat mode 2 is REVERSE, so with the infinite count the alpha runs from fromAlpha to
        // toAlpha and back again forever; for example, 1 to 0.3 and back to 1 takes 2 x duration
        // ms.
        alphaAnimation.setRepeatMode(2);
        alphaAnimation.setRepeatCount(-1);
        return alphaAnimation;
    }

    public static TranslateAnimation createTranslateAnimation(int duration, float fromX, float toX, float fromY, float toY) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(duration), Float.valueOf(fromX), Float.valueOf(toX), Float.valueOf(fromY), Float.valueOf(toY)}, null, redirect, true, 28826);
        if (proxy.isSupported) {
            return (TranslateAnimation) proxy.result;
        }
        // This constructor takes absolute pixel offsets in the order fromX, toX, fromY, toY. No
        // repeat count and no fill-after are set, so it plays once and the view returns to its
        // place when it ends.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatMode(1);
        return translateAnimation;
    }
}
