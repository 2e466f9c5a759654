/*
 * A zero-argument function that builds a HeliosSettingsModelV2 straight from its field and
 * constructor defaults, with no JSON applied. It returns that model's V1 view, which
 * SettingsHolder keeps as its shared default settings.
 */
package com.bytedance.timonlibrary.monitor.settings;

import com.bytedance.helios.api.config.AbstractSettingsModel;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DefaultSettingsFactory extends Lambda<AbstractSettingsModel> implements Function0<AbstractSettingsModel> {
    public static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();

    public DefaultSettingsFactory() {
        super(0);
    }

    @Override
    public AbstractSettingsModel invoke() {
        return create();
    }

    public final AbstractSettingsModel create() {
        // The V1 view is returned instead of the model itself, so the default takes its sample
        // rates from makeSampleRate.
        return new HeliosSettingsModelV2().toModelV1();
    }
}
