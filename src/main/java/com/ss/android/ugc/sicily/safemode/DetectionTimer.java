/*
 * Holds two Android handlers, one per level, and arms or disarms a delayed message with what 1 on
 * each. One process-wide instance is created lazily with double-checked locking. Start and cancel
 * calls do nothing while the matching handler is null, so a handler must be installed through its
 * setter first. Swapping handlers clears the old handler's pending message, so a stale timer
 * cannot fire.
 */
package com.ss.android.ugc.sicily.safemode;

import android.os.Handler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DetectionTimer {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile DetectionTimer instance;

    public Handler lv1Handler, lv2Handler;

    public void cancelLv1Timer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65572).isSupported) {
            return;
        }
        if (lv1Handler != null) {
            // removeMessages drops every pending message with what 1, so several earlier starts
            // are all cancelled by one call.
            lv1Handler.removeMessages(1);
        }
    }

    public void startLv1Timer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65573).isSupported) {
            return;
        }
        if (lv1Handler != null) {
            // Queues message 1 to arrive after 120000 ms, two minutes; calling this twice without
            // a cancel queues two messages, and the handler receives both.
            lv1Handler.sendEmptyMessageDelayed(1, 120000L);
        }
    }

    public void cancelLv2Timer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65569).isSupported) {
            return;
        }
        if (lv2Handler != null) {
            lv2Handler.removeMessages(1);
        }
    }

    public void startLv2Timer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65574).isSupported) {
            return;
        }
        if (lv2Handler != null) {
            lv2Handler.sendEmptyMessageDelayed(1, 120000L);
        }
    }

    public static DetectionTimer getInstance() {
        // A supported patch result is returned in place of the singleton, and no instance is
        // created.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 65571);
        if (result.isSupported) {
            return (DetectionTimer) result.result;
        }
        if (instance == null) {
            synchronized (DetectionTimer.class) {
                if (instance == null) {
                    instance = new DetectionTimer();
                }
            }
        }
        return instance;
    }

    public void setLv1Handler(Handler lv1Handler) {
        if (PatchProxy.proxy(new Object[]{lv1Handler}, this, changeQuickRedirect, false, 65570).isSupported) {
            return;
        }
        // Drop pending timer messages of a replaced handler.
        if (this.lv1Handler != null && this.lv1Handler != lv1Handler) {
            this.lv1Handler.removeMessages(1);
        }
        this.lv1Handler = lv1Handler;
    }

    public void setLv2Handler(Handler lv2Handler) {
        if (PatchProxy.proxy(new Object[]{lv2Handler}, this, changeQuickRedirect, false, 65568).isSupported) {
            return;
        }
        // Drop pending timer messages of a replaced handler.
        if (this.lv2Handler != null && this.lv2Handler != lv2Handler) {
            this.lv2Handler.removeMessages(1);
        }
        this.lv2Handler = lv2Handler;
    }
}
