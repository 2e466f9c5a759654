/*
 * Lets one click through to onDebouncedClick, then ignores clicks until delayMillis has passed and
 * a posted Runnable reopens the gate. The gate is a per-instance flag, or a static flag when
 * isShared is true. A click on one shared listener therefore blocks every shared listener for the
 * delay.
 */
package com.ss.android.ugc.aweme.views;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/* throttle the onClick event */
@Metadata
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Gate read and written by all instances built with isShared true; being static, it is common
     * to all views using them.
     */
    public static boolean sharedClickable = true;
    public final int delayMillis;
    public final boolean isShared;

    public boolean clickable = true;
    public final Runnable resetRunnable = new Runnable() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41789).isSupported) {
                return;
            }
            DebouncedClickListener.access$setClickable(DebouncedClickListener.this, true);
        }
    };

    private boolean isClickable() {
        return this.isShared ? sharedClickable : clickable;
    }

    private void setClickable(boolean value) {
        if (this.isShared) {
            sharedClickable = value;
        } else {
            clickable = value;
        }
    }

    public DebouncedClickListener(int delayMillis, boolean isShared) {
        this.delayMillis = delayMillis;
        this.isShared = isShared;
    }

    public DebouncedClickListener(int delayMillis, boolean isShared, int mask, DefaultConstructorMarker marker) {
        // Each set bit of mask swaps in a default: bit 1 makes the delay 300 ms and bit 2 makes
        // the listener shared. For example, mask 3 gives 300 and true whatever values were passed.
        this((mask & 1) != 0 ? 300 : delayMillis, (mask & 2) != 0 ? true : isShared);
    }

    public static final void access$setClickable(DebouncedClickListener listener, boolean value) {
        if (PatchProxy.proxy(new Object[]{listener, (byte) (value ? 1 : 0)}, null, quickRedirect, true, 41791).isSupported) {
            return;
        }
        listener.setClickable(value);
    }

    public abstract void onDebouncedClick(View view);

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 41790).isSupported) {
            return;
        }
        // The gate closes before onDebouncedClick runs, so a click raised from inside the handler
        // is also dropped. The reset is posted on the clicked view, which runs it after
        // delayMillis.
        if (isClickable()) {
            setClickable(false);
            view.postDelayed(this.resetRunnable, this.delayMillis);
            onDebouncedClick(view);
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
