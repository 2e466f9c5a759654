/*
 * A zero-argument function that builds a fresh AppLogSettings. MonitorSettings passes INSTANCE to
 * a Kotlin lazy, so the fallback app-log settings are made once, on first read.
 */
package com.bytedance.timonlibrary.monitor.settings;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AppLogSettingsFactory extends Lambda<AppLogSettings> implements Function0<AppLogSettings> {
    public static final AppLogSettingsFactory INSTANCE = new AppLogSettingsFactory();

    public AppLogSettingsFactory() {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
    }

    @Override
    public AppLogSettings invoke() {
        return create();
    }

    public final AppLogSettings create() {
        return new AppLogSettings();
    }
}
