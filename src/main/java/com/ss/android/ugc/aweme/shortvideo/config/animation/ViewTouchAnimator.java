/*
 * Gives views press feedback by installing touch listeners. Each listener animates the view on
 * ACTION_DOWN and animates it back on ACTION_UP or ACTION_CANCEL. Each add method replaces any
 * OnTouchListener the view already had, so only the last one installed on a view takes effect.
 * Unless the proxy supplies a result, the listeners return false, leaving the event unconsumed so
 * the view's own click and press handling still runs. Alpha feedback passes through applyAlpha to
 * animateAlpha, and scale feedback through applyScale to animateScale, each lasting 100 ms. Every
 * method first consults PatchProxy.proxy and skips its body when isSupported is set.
 */
package com.ss.android.ugc.aweme.shortvideo.config.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewTouchAnimator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fades the view to half opacity while pressed, and back to full opacity on release or cancel.
     */
    public static void addAlphaTouchFeedback(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 38136).isSupported) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 38125);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // A null tag or a Boolean true tag lets the feedback run, and Boolean false turns
                // it off. A tag of any other type throws ClassCastException at this cast.
                if (v.getTag() != null && !((Boolean) v.getTag()).booleanValue()) {
                    return false;
                }
                int action = event.getAction();
                // Only DOWN, UP and CANCEL are handled; MOVE and any other action value fall
                // through without animating.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    ViewTouchAnimator.applyAlpha(false, v);
                    return false;
                }
                ViewTouchAnimator.applyAlpha(true, v);
                return false;
            }
        });
    }

    /**
     * Enlarges the view to 1.2 times while pressed and returns it to 1.0. There is no tag check,
     * so this runs whatever tag the view carries.
     */
    public static void addScaleTouchFeedback(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 38137).isSupported) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 38126);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    ViewTouchAnimator.applyScale(v, false);
                    return false;
                }
                ViewTouchAnimator.applyScale(v, true);
                return false;
            }
        });
    }

    /**
     * The listener installed here animates scale, not alpha. It behaves like addScaleTouchFeedback
     * but is gated by the same Boolean tag rule as addAlphaTouchFeedback.
     */
    public static void addAlphaTouchFeedbackWithTag(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 38138).isSupported) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View touchedView, MotionEvent motionEvent) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{touchedView, motionEvent}, this, changeQuickRedirect, false, 38127);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                if (touchedView.getTag() != null && !((Boolean) touchedView.getTag()).booleanValue()) {
                    return false;
                }
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    }
                    ViewTouchAnimator.applyScale(touchedView, false);
                    return false;
                }
                ViewTouchAnimator.applyScale(touchedView, true);
                return false;
            }
        });
    }

    /**
     * Entry point called by the scale listeners; its body only forwards to animateScale.
     */
    public static void applyScale(View view, boolean pressed) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(pressed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 38131).isSupported) {
            return;
        }
        animateScale(view, pressed);
    }

    /**
     * Animates the alpha property from 1.0 to 0.5 when pressed and from 0.5 to 1.0 when released.
     * Both ends are explicit, so the view jumps to the start value first. For example, a release
     * during a half-finished fade snaps to 0.5 before rising.
     */
    public static void animateAlpha(boolean pressed, View target) {
        if (PatchProxy.proxy(new Object[]{new Byte(pressed ? (byte) 1 : (byte) 0), target}, null, changeQuickRedirect, true, 38133).isSupported) {
            return;
        }
        float[] alpha = {pressed ? 1.0f : 0.5f, pressed ? 0.5f : 1.0f};
        Animator animator = ObjectAnimator.ofFloat(target, "alpha", alpha);
        animator.setDuration(100L);
        animator.start();
    }

    /**
     * Entry point called by the alpha listener; its body only forwards to animateAlpha.
     */
    public static void applyAlpha(boolean pressed, View target) {
        if (PatchProxy.proxy(new Object[]{new Byte(pressed ? (byte) 1 : (byte) 0), target}, null, changeQuickRedirect, true, 38135).isSupported) {
            return;
        }
        animateAlpha(pressed, target);
    }

    /**
     * ViewPropertyAnimator starts from the view's current scale, so a release mid-animation
     * shrinks from wherever the press had reached. Both axes target 1.2 when pressed and 1.0 when
     * released.
     */
    public static void animateScale(View target, boolean pressed) {
        if (PatchProxy.proxy(new Object[]{target, new Byte(pressed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 38134).isSupported) {
            return;
        }
        target.animate().scaleX(pressed ? 1.2f : 1.0f).scaleY(pressed ? 1.2f : 1.0f).setDuration(100L).start();
    }
}
