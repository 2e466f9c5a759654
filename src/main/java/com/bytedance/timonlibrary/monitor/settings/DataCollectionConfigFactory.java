/*
 * A zero-argument function that builds a MonitorSettings for the synchronized lazy instance. The
 * MonitorSettings constructor registers a config listener, so each call to create adds one more
 * listener.
 */
package com.bytedance.timonlibrary.monitor.settings;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DataCollectionConfigFactory extends Lambda<MonitorSettings> implements Function0<MonitorSettings> {
    public static final DataCollectionConfigFactory INSTANCE = new DataCollectionConfigFactory();

    public DataCollectionConfigFactory() {
        super(0);
    }

    @Override
    public MonitorSettings invoke() {
        return create();
    }

    public final MonitorSettings create() {
        return new MonitorSettings();
    }
}
