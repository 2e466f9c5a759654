/*
 * Gates CPU boost requests behind a one-time setup step. Set a callback first, call initialize to
 * run its frequency setup, then pass BoostRequest objects to handleRequest, which sends each
 * action to the callback. Until initialize has run, requests are ignored.
 */
package com.ss.android.ttvecamera.boost;

import android.content.Context;

public class CpuBooster {
    public CpuBoostCallback callback;
    public boolean enabled;

    public void setCallback(CpuBoostCallback callback) {
        // Clearing enabled means a new callback gets its own setupCpuFreq on the next initialize
        // call.
        this.enabled = false;
        this.callback = callback;
    }

    public void initialize(Context context) {
        if (!enabled) {
            if (callback != null) {
                callback.setupCpuFreq(context);
            }
            // This is set even when callback is null; handleRequest still returns early in that
            // case because it also checks callback.
            enabled = true;
        }
    }

    public void handleRequest(BoostRequest msg) {
        if (!enabled || callback == null) {
            return;
        }
        // UNKNOWN, and any other action, falls through and does nothing.
        if (msg.action == CpuAction.BOOST_CPU) {
            callback.boostCpu(msg.value);
        } else if (msg.action == CpuAction.RESTORE_CPU) {
            callback.restoreCpu();
        }
    }

    public enum CpuAction {
        UNKNOWN,
        BOOST_CPU,
        RESTORE_CPU;

        CpuAction() {
        }
    }

    public static class BoostRequest {
        public BoostRequest(CpuAction action) {
            this.action = action;
        }

        /**
         * value is passed to boostCpu as its time argument; the one-argument constructor leaves it
         * at 0.
         */
        public BoostRequest(CpuAction action, int value) {
            this.action = action;
            this.value = value;
        }

        public CpuAction action;
        public int value;
    }
}
