/*
 * toPlatformListener wraps an effect manager callback in a CallbackListener, which keeps that
 * callback in a final field. Each call makes a new wrapper.
 */
package com.ss.android.ugc.effectmanager.bridge;

import com.ss.android.ugc.effectmanager.EffectCallback;
import com.ss.ugc.effectplatform.listener.EffectListener;

/**
 * Turns the effect manager's callbacks into the platform's listeners.
 */
public final class CallbackConverter {
    /**
     * Only the static methods are meant to be used.
     */
    private CallbackConverter() {
    }

    public static EffectListener toPlatformListener(EffectCallback callback) {
        return new CallbackListener(callback);
    }

    public static final class CallbackListener implements EffectListener {
        public final EffectCallback callback;

        public CallbackListener(EffectCallback callback) {
            this.callback = callback;
        }
    }
}
