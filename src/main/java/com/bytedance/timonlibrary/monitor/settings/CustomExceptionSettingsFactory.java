/*
 * A zero-argument function that builds a fresh NpthSettings. MonitorSettings passes INSTANCE to a
 * Kotlin lazy, so the fallback custom-exception settings are created once and then shared.
 */
package com.bytedance.timonlibrary.monitor.settings;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CustomExceptionSettingsFactory extends Lambda<NpthSettings> implements Function0<NpthSettings> {
    public static final CustomExceptionSettingsFactory INSTANCE = new CustomExceptionSettingsFactory();

    public CustomExceptionSettingsFactory() {
        super(0);
    }

    @Override
    public NpthSettings invoke() {
        return create();
    }

    public final NpthSettings create() {
        return new NpthSettings();
    }
}
