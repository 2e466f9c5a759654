package com.ss.android.ugc.effectmanager.adapter;

import com.ss.ugc.effectplatform.listener.EffectLogger;

/**
 * The log the effect manager gives its platform.
 */
public final class EffectManagerLogger implements EffectLogger {
    public static final EffectManagerLogger INSTANCE = new EffectManagerLogger();

    private EffectManagerLogger() {
    }
}
