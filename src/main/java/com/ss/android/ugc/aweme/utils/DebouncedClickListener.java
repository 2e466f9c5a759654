/*
 * Turns clicks into at most one onDebouncedClick call per delay window. onClick clears the
 * clickable flag and posts reenableTask on the clicked view, which sets the flag back after
 * delayMillis. Clicks that arrive in between are dropped.
 */
package com.ss.android.ugc.aweme.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * One listener set on several views shares this flag, so a click on one view also blocks the
     * others until reenableTask runs.
     */
    public boolean clickable = true;
    public final Runnable reenableTask = new Runnable() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 40251).isSupported) {
                return;
            }
            DebouncedClickListener.this.clickable = true;
        }
    };
    public final long delayMillis;

    public abstract void onDebouncedClick(View view);

    public DebouncedClickListener() {
        // With the default 300 ms window, clicks at 0, 100 and 350 ms run the handler only for the
        // first and third.
        this(300L);
    }

    public DebouncedClickListener(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 40252).isSupported) {
            return;
        }
        if (this.clickable) {
            this.clickable = false;
            view.postDelayed(this.reenableTask, this.delayMillis);
            onDebouncedClick(view);
        }
    }
}
