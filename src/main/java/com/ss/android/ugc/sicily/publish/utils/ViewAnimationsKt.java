/*
 * Helpers that animate a view's scale and alpha, switch its visibility, and attach click and
 * Enter-key actions. Each $default variant reads a defaultMask whose bits choose which trailing
 * parameters fall back to a default (a 250 ms duration, the no-op action, or VISIBLE) before it
 * calls the main method. setVisibleAnimated routes to fadeIn or fadeOut, and these pair an alpha
 * animation with a show or hide through ViewUtils. Every method first asks PatchProxy and returns
 * early when the call is reported as supported.
 */
package com.ss.android.ugc.sicily.publish.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public final class ViewAnimationsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Scales both axes to the same factor over duration milliseconds and runs action once the
     * animation ends; scale is narrowed from double to float.
     */
    public static final void scaleAnimate(View view, double scale, long duration, Function0<Unit> action) {
        if (PatchProxy.proxy(new Object[]{view, new Double(scale), new Long(duration), action}, null, changeQuickRedirect, true, 64768).isSupported) {
            return;
        }
        ViewPropertyAnimator animate = view.animate();
        float factor = (float) scale;
        animate.scaleX(factor).scaleY(factor).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animator) {
                if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 64762).isSupported) {
                    return;
                }
                super.onAnimationEnd(animator);
                action.invoke();
            }
        }).start();
    }

    public static void scaleAnimate$default(View view, double scale, long duration, Function0 action, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{view, new Double(scale), new Long(duration), action, new Integer(defaultMask), marker}, null, changeQuickRedirect, true, 64782).isSupported) {
            return;
        }
        // Bit 2 picks the 250 ms duration and bit 4 the no-op action; scale has no default. A mask
        // of 6 therefore animates for 250 ms with no end action.
        if ((defaultMask & 2) != 0) {
            duration = 250;
        }
        if ((defaultMask & 4) != 0) {
            action = ViewAnimationsKt$NoopAction.INSTANCE;
        }
        scaleAnimate(view, scale, duration, action);
    }

    public static final void fadeOut(View view, long duration) {
        if (PatchProxy.proxy(new Object[]{view, new Long(duration)}, null, changeQuickRedirect, true, 64769).isSupported) {
            return;
        }
        // start returns at once. The hide comes from a separate delayed post of the same length
        // rather than from an animation listener, so it lands about when the fade finishes.
        view.animate().alpha(0.0f).setDuration(duration).start();
        view.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64761).isSupported) {
                    ViewUtils.hide(view);
                }
            }
        }, duration);
    }

    public static void fadeOut$default(View view, long duration, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{view, new Long(duration), new Integer(defaultMask), marker}, null, changeQuickRedirect, true, 64773).isSupported) {
            return;
        }
        // In these two-parameter variants, bit 1 stands for duration: a mask of 1 uses 250 ms
        // whatever duration was passed.
        if ((defaultMask & 1) != 0) {
            duration = 250;
        }
        fadeOut(view, duration);
    }

    public static final void setOnClickAction(View view, Function0<Unit> block) {
        if (PatchProxy.proxy(new Object[]{view, block}, null, changeQuickRedirect, true, 64767).isSupported) {
            return;
        }
        // Replaces any earlier click listener on the view; the clicked view is not handed to
        // block.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 64763).isSupported) {
                    return;
                }
                block.invoke();
            }
        });
    }

    public static final void fadeIn(View view, long duration) {
        if (PatchProxy.proxy(new Object[]{view, new Long(duration)}, null, changeQuickRedirect, true, 64778).isSupported) {
            return;
        }
        // The view is shown before the animation so that the fade can be seen. Alpha runs from its
        // current value, so a view left at 0 by fadeOut fades back to 1.
        ViewUtils.show(view);
        view.animate().alpha(1.0f).setDuration(duration).start();
    }

    public static void fadeIn$default(View view, long duration, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{view, new Long(duration), new Integer(defaultMask), marker}, null, changeQuickRedirect, true, 64775).isSupported) {
            return;
        }
        if ((defaultMask & 1) != 0) {
            duration = 250;
        }
        fadeIn(view, duration);
    }

    public static void setVisibleAnimated$default(View view, boolean visible, long duration, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0), new Long(duration), new Integer(defaultMask), marker}, null, changeQuickRedirect, true, 64777).isSupported) {
            return;
        }
        // Here bit 1 stands for visible, so the duration default sits on bit 2.
        if ((defaultMask & 2) != 0) {
            duration = 250;
        }
        setVisibleAnimated(view, visible, duration);
    }

    public static final void setVisibleAnimated(View view, boolean visible, long duration) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0), new Long(duration)}, null, changeQuickRedirect, true, 64774).isSupported) {
            return;
        }
        // true routes to fadeIn and false to fadeOut, both with the same duration.
        if (visible) {
            fadeIn(view, duration);
        } else {
            fadeOut(view, duration);
        }
    }

    public static final void setAlphaAnimated(View view, double alpha, long duration) {
        if (PatchProxy.proxy(new Object[]{view, new Double(alpha), new Long(duration)}, null, changeQuickRedirect, true, 64781).isSupported) {
            return;
        }
        // Alpha is narrowed to float and animated from its current value. Visibility is not
        // changed, so at alpha 0 the view still takes layout space and receives touches.
        view.animate().alpha((float) alpha).setDuration(duration).start();
    }

    public static void setAlphaAnimated$default(View view, double alpha, long duration, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{view, new Double(alpha), new Long(duration), new Integer(defaultMask), marker}, null, changeQuickRedirect, true, 64771).isSupported) {
            return;
        }
        if ((defaultMask & 2) != 0) {
            duration = 250;
        }
        setAlphaAnimated(view, alpha, duration);
    }

    /**
     * hide wins: when it is true, visibility is ignored and ViewUtils.hide is used; otherwise the
     * enum's int goes straight to setVisibility.
     */
    public static final void applyVisibility(View view, boolean hide, Visibility visibility) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(hide ? (byte) 1 : (byte) 0), visibility}, null, changeQuickRedirect, true, 64765).isSupported) {
            return;
        }
        if (hide) {
            ViewUtils.hide(view);
        } else {
            view.setVisibility(visibility.getVisibility());
        }
    }

    public static void applyVisibility$default(View view, boolean hide, Visibility visibility, int defaultMask, Object marker) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(hide ? (byte) 1 : (byte) 0), visibility, new Integer(defaultMask), marker}, null, changeQuickRedirect, true, 64766).isSupported) {
            return;
        }
        // Bit 2 defaults visibility to VISIBLE, so applyVisibility$default(view, false, null, 2,
        // null) shows the view.
        if ((defaultMask & 2) != 0) {
            visibility = Visibility.VISIBLE;
        }
        applyVisibility(view, hide, visibility);
    }

    public static final void setOnEnterListener(View view, Function0<Unit> block) {
        if (PatchProxy.proxy(new Object[]{view, block}, null, changeQuickRedirect, true, 64779).isSupported) {
            return;
        }
        // Replaces any earlier key listener on the view.
        view.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onKey(View target, int keyCode, KeyEvent keyEvent) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{target, new Integer(keyCode), keyEvent}, this, changeQuickRedirect, false, 64764);
                if (proxy.isSupported) {
                    return (Boolean) proxy.result;
                }
                // ACTION_DOWN of KEYCODE_ENTER; the event is never consumed
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == 66) {
                    // block runs on each ACTION_DOWN, so holding Enter with key repeat calls it
                    // again for every repeated down event.
                    block.invoke();
                }
                return false;
            }
        });
    }

    public static final void clearFocusIfNeeded(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 64780).isSupported) {
            return;
        }
        // hasFocus is true when this view or a descendant holds focus, and clearFocus then
        // releases it.
        if (view.hasFocus()) {
            view.clearFocus();
        }
    }

    public static final void setTextColorRes(TextView view, int colorRes) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(colorRes)}, null, changeQuickRedirect, true, 64772).isSupported) {
            return;
        }
        Context context = view.getContext();
        // colorRes must be a color resource id; an unknown id throws Resources.NotFoundException.
        view.setTextColor(context.getResources().getColor(colorRes));
    }
}
