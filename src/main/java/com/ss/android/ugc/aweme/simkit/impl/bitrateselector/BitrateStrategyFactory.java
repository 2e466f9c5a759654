/*
 * Builds a new BitrateStrategy on each create call from the current rate settings, converting each
 * settings model through RateSettingsConverters. Nothing is cached, so the flag and select
 * parameter are read again every time. Flag 3 yields a LOWEST-mode strategy. Flag 2 uses the high
 * bitrate curve, and any other value uses the auto bitrate set. Both of those take SHIFT or
 * INTELLIGENT mode from the global select parameter.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.bitrateselector.api.BitrateStrategy;
import com.ss.android.ugc.aweme.bitrateselector.api.SelectMode;
import com.ss.android.ugc.aweme.bitrateselector.api.model.GearGroup;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;
import com.ss.android.ugc.playerkit.model.PlayerGlobalConfig;

public class BitrateStrategyFactory {

    public BitrateStrategyFactory() {
    }

    private SelectMode resolveMode() {
        // Exactly -1.0 maps to SHIFT; any other value, for example 0.8, maps to INTELLIGENT.
        return PlayerGlobalConfig.getInstance().getBitrateSelectParam() == -1.0 ? SelectMode.SHIFT : SelectMode.INTELLIGENT;
    }

    /**
     * Creates a bitrate strategy from the current rate settings.
     *
     * @return the bitrate strategy, or null if no rate settings are available
     */
    public BitrateStrategy create() {
        RateSettingsResponse rateSettingsResponse = RateSettingsManager.getInstance().getRateSettings();
        if (rateSettingsResponse == null) {
            return null;
        }
        switch (BitrateConfig.getFlag()) {
            case 2:
                GearGroup gearGroup2 = RateSettingsConverters.GearGroupConverter.convert(rateSettingsResponse.getAdaptiveGearGroup());
                return new BitrateStrategy.Builder(gearGroup2).mode(resolveMode())
                        .bitrateCurve(RateSettingsConverters.BitrateCurveConverter.convert(rateSettingsResponse.getHighBitrateCurve()))
                        .bandwidthSet(RateSettingsConverters.BandwidthSetConverter.convert(rateSettingsResponse.getBandwidthSet()))
                        .gearSet(RateSettingsConverters.GearSetConverter.convert(rateSettingsResponse.getGearSet())).build();
            case 3:
                // LOWEST mode is built with a null gear group and no curve, bandwidth set or gear
                // set.
                return new BitrateStrategy.Builder(null).mode(SelectMode.LOWEST).build();
            // Flag 4 also lands here, so it gets the auto bitrate set rather than a separate
            // low-quality strategy.
            default:
                GearGroup gearGroup = RateSettingsConverters.GearGroupConverter.convert(rateSettingsResponse.getAdaptiveGearGroup());
                return new BitrateStrategy.Builder(gearGroup).mode(resolveMode())
                        .bitrateCurve(RateSettingsConverters.BitrateCurveConverter.convert(rateSettingsResponse.getAutoBitrateSet()))
                        .bandwidthSet(RateSettingsConverters.BandwidthSetConverter.convert(rateSettingsResponse.getBandwidthSet()))
                        .gearSet(RateSettingsConverters.GearSetConverter.convert(rateSettingsResponse.getGearSet())).build();
        }
    }

}
