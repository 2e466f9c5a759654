/*
 * Passes a click to onDebouncedClick, then ignores clicks for delayMillis, after which a Runnable
 * posted on the view sets clickable back to true. When a subclass makes canRetrigger return true,
 * each ignored click removes and reposts that Runnable. The gate then stays closed until
 * delayMillis passes with no clicks.
 */
package com.ss.android.ugc.aweme.views;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/* throttle the onClick event */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    public boolean clickable = true;

    public final Runnable resetRunnable = () -> clickable = true;
    public final long delayMillis;

    public ThrottledClickListener() {
        this(300);
    }

    public ThrottledClickListener(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public abstract void onDebouncedClick(View view);

    public boolean canRetrigger() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 41712).isSupported) {
            return;
        }
        if (clickable) {
            clickable = false;
            view.postDelayed(resetRunnable, delayMillis);
            onDebouncedClick(view);
        } else {
            if (canRetrigger()) {
                view.removeCallbacks(resetRunnable);
                view.postDelayed(resetRunnable, delayMillis);
            }
        }
    }
}
