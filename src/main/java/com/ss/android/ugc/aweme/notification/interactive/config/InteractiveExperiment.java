/*
 * Reads an experiment variant once, when the class loads, from d_2 using this class as the key;
 * isEnabled is true only when that stored variant equals 1.
 */
package com.ss.android.ugc.aweme.notification.interactive.config;

import imsaas.com.bytedance.a.a.d_2;

import kotlin.Metadata;

@Metadata
public final class InteractiveExperiment {
    public static final InteractiveExperiment INSTANCE = new InteractiveExperiment();
    public static final int variant = d_2.a().b(InteractiveExperiment.class);

    public static final boolean isEnabled() {
        return variant == 1;
    }
}
