/*
 * Wraps one View and forwards layout, background, tag, enabled state, animation, long-click and
 * listener calls to it. Instances come from the static wrap or from Companion.create, both of
 * which end in the constructor. Touch and click handling depends on ImStrategyExperiment: with its
 * flag on, setTouchListenerDeferred and setClickListener only store their listeners in fields, and
 * the wrapping listeners installed by setGestureDetector and setTouchListener call the stored
 * touch listener after their own handler. With the flag off both setters go straight to the view.
 * Most methods first offer the call to PatchProxy and skip their body when it reports the call
 * handled.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.container;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStrategyExperiment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ContentViewContainer {
    public static ChangeQuickRedirect redirect;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Assigned by setClickListener only when the experiment flag is on; that call then leaves the
     * view's own click listener unchanged.
     */
    public View.OnClickListener clickListener;
    public final View view;
    /**
     * Assigned by setTouchListenerDeferred when the experiment flag is on; the wrappers from
     * setGestureDetector and setTouchListener read it at event time, so it may be set before or
     * after them.
     */
    public View.OnTouchListener touchListener;

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect redirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Passes a null marker to the two-argument constructor, which simply calls the
         * one-argument one.
         */
        public final ContentViewContainer create(View view) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, redirect, false, 12354);
            return proxy.isSupported ? (ContentViewContainer) proxy.result : new ContentViewContainer(view, (DefaultConstructorMarker) null);
        }

        /**
         * Same result as create.
         */
        public final ContentViewContainer wrap(View view) {
            return create(view);
        }
    }

    public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (!PatchProxy.proxy(new Object[]{layoutParams}, this, redirect, false, 12358).isSupported) {
            this.view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns the view's current layout params, which are null if none have been set on the view
     * yet.
     */
    public final ViewGroup.LayoutParams getLayoutParams() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 12360);
        return proxy.isSupported ? (ViewGroup.LayoutParams) proxy.result : this.view.getLayoutParams();
    }

    /**
     * Triggers the view's long-click handling in code, which runs a listener set through
     * setLongClickListener.
     */
    public final void longClick() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 12357).isSupported) {
            this.view.performLongClick();
        }
    }

    public final void startAnimation(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 12366).isSupported) {
            this.view.startAnimation(animation);
        }
    }

    public final void setEnabled(boolean z) {
        // The boolean reaches PatchProxy boxed as a byte, 1 for true and 0 for false.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, redirect, false, 12367).isSupported) {
            this.view.setEnabled(z);
        }
    }

    public final void setBackgroundDrawable(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, redirect, false, 12370).isSupported) {
            this.view.setBackground(drawable);
        }
    }

    public final void setBackgroundResource(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 12363).isSupported) {
            this.view.setBackgroundResource(i);
        }
    }

    public final void setLongClickListener(View.OnLongClickListener onLongClickListener) {
        if (!PatchProxy.proxy(new Object[]{onLongClickListener}, this, redirect, false, 12373).isSupported) {
            this.view.setOnLongClickListener(onLongClickListener);
        }
    }

    public final void setTag(int i, Object obj) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), obj}, this, redirect, false, 12364).isSupported) {
            this.view.setTag(i, obj);
        }
    }

    /**
     * A view keeps only one touch listener, so this replaces any earlier one, including a wrapper
     * from setTouchListener or a listener set by setTouchListenerDeferred with the flag off.
     */
    public final void setGestureDetector(GestureDetector gestureDetector) {
        if (!PatchProxy.proxy(new Object[]{gestureDetector}, this, redirect, false, 12365).isSupported) {
            this.view.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, event}, this, redirect, false, 12355);
                    if (proxy.isSupported) {
                        return (Boolean) proxy.result;
                    }
                    // Only the gesture detector's result is returned to the view; the stored
                    // listener's return value is ignored, so it cannot consume the event.
                    boolean handled = gestureDetector.onTouchEvent(event);
                    // Also forward the event to a deferred touch listener, if one is set.
                    View.OnTouchListener deferred = ContentViewContainer.this.touchListener;
                    if (deferred != null) {
                        deferred.onTouch(view, event);
                    }
                    return handled;
                }
            });
        }
    }

    // With the experiment on, the listener is only kept and invoked from the wrapping touch listeners.
    public final void setTouchListenerDeferred(View.OnTouchListener onTouchListener) {
        if (!PatchProxy.proxy(new Object[]{onTouchListener}, this, redirect, false, 12368).isSupported) {
            if (ImStrategyExperiment.instance.isFirstFlag()) {
                this.touchListener = onTouchListener;
            } else {
                // With the flag off this replaces the view's current touch listener, so any
                // wrapper installed by setGestureDetector or setTouchListener is dropped along
                // with its forwarding.
                this.view.setOnTouchListener(onTouchListener);
            }
        }
    }

    /**
     * Like setGestureDetector, this installs a wrapper that replaces the view's current touch
     * listener; onTouchListener must be non-null because the wrapper calls it on every event.
     */
    public final void setTouchListener(View.OnTouchListener onTouchListener) {
        if (!PatchProxy.proxy(new Object[]{onTouchListener}, this, redirect, false, 12371).isSupported) {
            this.view.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, event}, this, redirect, false, 12356);
                    if (proxy.isSupported) {
                        return (Boolean) proxy.result;
                    }
                    // The view treats the event as consumed exactly when this listener says so;
                    // the stored listener runs afterwards and its result is discarded.
                    boolean handled = onTouchListener.onTouch(view, event);
                    // Also forward the event to a deferred touch listener, if one is set.
                    View.OnTouchListener deferred = ContentViewContainer.this.touchListener;
                    if (deferred != null) {
                        deferred.onTouch(view, event);
                    }
                    return handled;
                }
            });
        }
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, redirect, false, 12361).isSupported) {
            // A null listener is logged but still handled below, so with the flag off it removes
            // the view's click listener and with it on it clears the stored one.
            if (onClickListener == null) {
                AppLogger.log(5, "ContentViewContainer", "ContentViewContainer setOnClick null? why?");
            }
            if (ImStrategyExperiment.instance.isFirstFlag()) {
                this.clickListener = onClickListener;
            } else {
                this.view.setOnClickListener(onClickListener);
            }
        }
    }

    public final Drawable getBackground() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 12369);
        return proxy.isSupported ? (Drawable) proxy.result : this.view.getBackground();
    }

    public final Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 12372);
        return proxy.isSupported ? (Context) proxy.result : this.view.getContext();
    }

    /**
     * view is fixed at construction, and every method acts on that one view.
     */
    public ContentViewContainer(View view) {
        this.view = view;
    }

    public ContentViewContainer(View view, DefaultConstructorMarker marker) {
        this(view);
    }

    /**
     * Without a proxy result each call creates a fresh wrapper, so two wraps of the same view keep
     * separate stored listeners.
     */
    public static final ContentViewContainer wrap(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, (Object) null, redirect, true, 12359);
        return proxy.isSupported ? (ContentViewContainer) proxy.result : Companion.create(view);
    }
}
