/*
 * Adds press feedback to views by installing View.OnTouchListener objects. The feedback is an
 * animated alpha dip, an instant alpha change, or a brief background colour flash. Every listener
 * returns false, so the view's own touch handling and clicks still run afterwards. A view holds
 * only one touch listener, so each apply or attach call replaces any earlier one.
 * removePressFeedback and detach clear the listener whichever method set it. PressFeedbackListener
 * is the reusable form: it adds a PressCallback fired on touch-down and can be handed to a
 * ContentViewContainer.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;

/**
 * Touch反馈
 **/
public class TouchFeedbackUtils {

    public static ChangeQuickRedirect changeRedirect;

    /**
     * applyBackgroundFeedback posts its delayed colour restore through this main-thread handler.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 按下时对view做透明度动画
     */
    public static void applyPressFeedback(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeRedirect, true, 29824).isSupported) return;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeRedirect, false, 29815);
                if (result.isSupported) return (Boolean) result.result;
                // Only down, up and cancel are acted on; ACTION_MOVE and other actions change
                // nothing.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        animatePress(true, v);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        animatePress(false, v);
                        break;
                }
                // Returning false lets the event continue to the view's onTouchEvent, so click
                // listeners still fire.
                return false;
            }
        });
    }

    public static void applyAlphaFeedback(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeRedirect, true, 29823).isSupported) return;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeRedirect, false, 29816);
                if (result.isSupported) return (Boolean) result.result;
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Alpha changes at once, with no animation. Release or cancel always sets
                        // 1.0, whatever alpha the view had before the press.
                        v.setAlpha(0.75f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1.0f);
                        break;
                }
                return false;
            }
        });
    }

    public static void disableView(View view) {
        view.setEnabled(false);
    }

    public static void enableView(View view) {
        view.setEnabled(true);
    }

    public static void removePressFeedback(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeRedirect, true, 29831).isSupported) return;
        // This clears any touch listener on the view, including ones set by applyAlphaFeedback,
        // applyBackgroundFeedback or PressFeedbackListener.
        view.setOnTouchListener(null);
    }

    public static class PressFeedbackListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeRedirect;
        /**
         * Optional. While it is null, touch-down only animates.
         */
        public PressCallback callback;

        public static PressFeedbackListener create() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeRedirect, true, 29819);
            if (result.isSupported) return (PressFeedbackListener) result.result;
            return new PressFeedbackListener();
        }

        public PressFeedbackListener setCallback(PressCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 交由容器延迟绑定Touch监听
         */
        public void attachTo(ContentViewContainer container) {
            if (PatchProxy.proxy(new Object[]{container}, this, changeRedirect, false, 29821).isSupported) return;
            if (container == null) return;
            container.setTouchListenerDeferred(this);
        }

        /**
         * Undoes attachTo: the container no longer hands its touches to this listener.
         */
        public void detachFrom(ContentViewContainer container) {
            if (container == null) return;
            container.setTouchListenerDeferred(null);
        }

        /**
         * One instance can serve several views, because onTouch animates the v it is given rather
         * than a stored view. A null array and null elements are skipped.
         */
        public void attach(View... views) {
            if (PatchProxy.proxy(new Object[]{views}, this, changeRedirect, false, 29820).isSupported) return;
            if (views != null && views.length > 0) {
                for (View view : views) {
                    if (view != null) {
                        view.setOnTouchListener(this);
                    }
                }
            }
        }

        public void detach(View... views) {
            if (PatchProxy.proxy(new Object[]{views}, this, changeRedirect, false, 29818).isSupported) return;
            if (views != null && views.length > 0) {
                for (View view : views) {
                    if (view != null) {
                        // This removes any touch listener on each view, not only this one.
                        view.setOnTouchListener(null);
                    }
                }
            }
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeRedirect, false, 29822);
            if (result.isSupported) return (Boolean) result.result;
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The callback runs only on ACTION_DOWN, and before the press animation
                    // starts.
                    if (callback != null) {
                        callback.onPress();
                    }
                    animatePress(true, v);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    animatePress(false, v);
                    break;
            }
            return false;
        }
    }

    public interface PressCallback {
        void onPress();
    }

    public static void animatePressAlpha(boolean isDown, View view) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isDown ? (byte) 1 : (byte) 0), view}, null, changeRedirect, true, 29825).isSupported) return;
        // Press animates alpha from 1.0 to 0.5 and release from 0.5 to 1.0, each over 100 ms. The
        // start values are fixed, so a release 40 ms into the press animation makes the view jump
        // to 0.5 before it rises. Release always ends at 1.0.
        Animator animator = ObjectAnimator.ofFloat(view, "alpha",
                isDown ? 1.0f : 0.5f, isDown ? 0.5f : 1.0f);
        animator.setDuration(100);
        animator.start();
    }

    public static void animatePress(boolean isDown, View view) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isDown ? (byte) 1 : (byte) 0), view}, null, changeRedirect, true, 29830).isSupported) return;
        // Both applyPressFeedback and PressFeedbackListener call this, so changing the effect here
        // changes it for both.
        animatePressAlpha(isDown, view);
    }

    public static void applyBackgroundFeedback(final int normalColor, final int pressedColor, final View... views) {
        if (PatchProxy.proxy(new Object[]{normalColor, pressedColor, views}, null, changeRedirect, true, 29829).isSupported) return;
        // views and every element in it must be non-null, since setOnTouchListener is called on
        // each element directly. Each view gets its own listener, which captures that view and
        // both colours.
        for (final View target : views) {
            target.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeRedirect, false, 29814);
                    if (result.isSupported) return (Boolean) result.result;
                    // Only ACTION_DOWN is handled. The pressed colour is set, and the normal
                    // colour comes back 150 ms later whether or not the finger is still down. Two
                    // quick taps post two restores, and both set normalColor.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        target.setBackgroundColor(pressedColor);
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 29813).isSupported) return;
                                target.setBackgroundColor(normalColor);
                            }
                        }, 150);
                    }
                    return false;
                }
            });
        }
    }

}
