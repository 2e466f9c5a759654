/*
 * Fades views while they are pressed by animating their alpha down on touch-down and back to full
 * on release or cancel. setTouchFade installs a listener that only fades and returns false.
 * GestureTouchListener also fades, with a fixed alpha of 0.5, and additionally feeds events to an
 * optional gesture detector and an optional delegate listener. Both paths go through fadeView and
 * animateFade, which always start from fixed alpha values rather than the view's current alpha.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class EmojiTouchFader {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Reusable listener: assign gestureDetector and delegate before attaching, since neither is
     * set by a constructor and both may stay null.
     */
    public static class GestureTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect quickRedirect;
        public GestureDetector gestureDetector;
        public View.OnTouchListener delegate;

        /**
         * Installs this listener on each non-null view, replacing any touch listener the view
         * already had. A null or empty array does nothing.
         */
        public void attachTo(View... viewArr) {
            if (!PatchProxy.proxy(new Object[]{viewArr}, this, quickRedirect, false, 6526).isSupported) {
                if (viewArr != null && viewArr.length > 0) {
                    int length = viewArr.length;
                    int i = 0;
                    while (i < length) {
                        View view = viewArr[i];
                        if (view != null) {
                            view.setOnTouchListener(this);
                        }
                        i++;
                    }
                }
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, quickRedirect, false, 6528);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // With no gesture detector the detector's part of the result is false.
            boolean z = false;
            if (this.gestureDetector != null) {
                z = this.gestureDetector.onTouchEvent(motionEvent);
            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    EmojiTouchFader.fadeView(true, view, 0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    EmojiTouchFader.fadeView(false, view, 0.5f);
                    break;
            }
            if (this.delegate != null) {
                // The non-short-circuit "|" means the delegate runs for every event even when the
                // detector already consumed it, and the event counts as consumed if either one
                // did.
                return z | this.delegate.onTouch(view, motionEvent);
            }
            return z;
        }
    }

    /**
     * Pressing (z true) animates alpha from 1.0 to f; releasing animates from f back to 1.0, each
     * over 100 ms. A new animator is started on each call.
     */
    public static void animateFade(boolean z, View view, float f) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), view, new Float(f)}, null, quickRedirect, true, 6531).isSupported) {
            Animator ofFloat = ObjectAnimator.ofFloat(view, "alpha", new float[]{z ? 1.0f : f, z ? f : 1.0f});
            ofFloat.setDuration(100);
            ofFloat.start();
        }
    }

    /**
     * Only adds another proxy check before delegating to animateFade.
     */
    public static void fadeView(boolean z, View view, float f) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), view, new Float(f)}, null, quickRedirect, true, 6532).isSupported) {
            animateFade(z, view, f);
        }
    }

    /**
     * Applies setTouchFade with a pressed alpha of 0.5.
     */
    public static void setDefaultTouchFade(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 6530).isSupported) {
            setTouchFade(view, 0.5f);
        }
    }

    /**
     * Replaces the view's touch listener; f is the pressed alpha captured by the anonymous
     * listener.
     */
    public static void setTouchFade(View view, final float f) {
        if (!PatchProxy.proxy(new Object[]{view, new Float(f)}, null, quickRedirect, true, 6529).isSupported) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, quickRedirect, false, 6525);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            EmojiTouchFader.fadeView(true, view, f);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            EmojiTouchFader.fadeView(false, view, f);
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs after the fade.
                    return false;
                }
            });
        }
    }
}
