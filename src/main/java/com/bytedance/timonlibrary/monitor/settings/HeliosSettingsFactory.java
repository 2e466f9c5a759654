/*
 * A zero-argument function that builds the SettingsHolder for its synchronized lazy instance. Each
 * SettingsHolder registers a ConfigUtils listener in its constructor.
 */
package com.bytedance.timonlibrary.monitor.settings;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HeliosSettingsFactory extends Lambda<SettingsHolder> implements Function0<SettingsHolder> {
    public static final HeliosSettingsFactory INSTANCE = new HeliosSettingsFactory();

    public HeliosSettingsFactory() {
        super(0);
    }

    @Override
    public SettingsHolder invoke() {
        return create();
    }

    public final SettingsHolder create() {
        return new SettingsHolder();
    }
}
