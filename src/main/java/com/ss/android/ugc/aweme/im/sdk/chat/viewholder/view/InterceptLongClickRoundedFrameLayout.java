/*
 * A rounded frame layout that raises its own long click after a touch is held for 600 ms, then
 * swallows the matching release so the children do not receive the up event that would complete a
 * tap. dispatchTouchEvent schedules LongPressRunnable on each down and removes it on release. The
 * touchReleased and longPressed flags are shared between the touch path and that runnable, which
 * hands performLongClick to PerformLongClickRunnable.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.ActivityUtils;
import com.ss.android.ugc.exview.RoundedFrameLayout;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InterceptLongClickRoundedFrameLayout extends RoundedFrameLayout {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Set by LongPressRunnable once the delay has elapsed and reset on each down; it decides
     * whether the release is swallowed.
     */
    public boolean longPressed;
    public final Runnable longPressRunnable;
    /**
     * Set on release and reset on each down, so a runnable that fires late skips the long click.
     */
    public boolean touchReleased;

    // Swallows the release of a touch that has already fired a long click.
    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, quickRedirect, false, 16262);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        int action = motionEvent.getAction();
        // For example, holding for 700 ms lets the runnable fire first, so the release returns
        // true. Releasing at 300 ms removes the runnable, and the release reaches the children
        // normally.
        if (action == MotionEvent.ACTION_DOWN) {
            this.touchReleased = false;
            this.longPressed = false;
            postDelayed(this.longPressRunnable, 600L);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            this.touchReleased = true;
            removeCallbacks(this.longPressRunnable);
            if (this.longPressed) {
                // The release is consumed without calling super, so the children never see it.
                return true;
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public InterceptLongClickRoundedFrameLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Runs 600 ms after a down unless the touch is released first; the release takes it off the queue.
     */
    @Metadata
    static final class LongPressRunnable implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        private final InterceptLongClickRoundedFrameLayout layout;
        private final Context context;

        LongPressRunnable(InterceptLongClickRoundedFrameLayout layout, Context context) {
            this.layout = layout;
            this.context = context;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16261).isSupported) {
                // The flag is set before the release check, so even a skipped long click makes the
                // next release count as already pressed.
                layout.longPressed = true;
                if (layout.touchReleased) {
                    return;
                }
                // The long click is handed to the activity that ActivityUtils resolves from the
                // constructor's context.
                ActivityUtils.getActivity(context).runOnUiThread(new PerformLongClickRunnable(layout));
            }
        }
    }

    @Metadata
    static final class PerformLongClickRunnable implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        private final InterceptLongClickRoundedFrameLayout layout;

        PerformLongClickRunnable(InterceptLongClickRoundedFrameLayout layout) {
            this.layout = layout;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16260).isSupported) {
                layout.performLongClick();
            }
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public InterceptLongClickRoundedFrameLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public InterceptLongClickRoundedFrameLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public InterceptLongClickRoundedFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // A single runnable is reused for every touch; removeCallbacks in dispatchTouchEvent
        // depends on it being the same instance that was posted.
        this.longPressRunnable = new LongPressRunnable(this, context);
    }
}
