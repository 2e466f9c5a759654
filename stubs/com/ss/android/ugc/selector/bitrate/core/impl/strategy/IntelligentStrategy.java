// Stands for the bitrate selector SDK's intelligent strategy, of which the app has no source.
package com.ss.android.ugc.selector.bitrate.core.impl.strategy;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;

import java.util.List;
import java.util.Map;

/**
 * Picks, within the gear group, the highest bitrate that fits the speed times the bandwidth
 * factor (not below the curve's minimum), else the lowest.
 */
public class IntelligentStrategy implements BitrateSelectorService {
    private final List<String> gearGroup;
    private final double bandwidthSet;
    private BitrateSet bitrateSet;

    private IntelligentStrategy(Builder builder) {
        this.gearGroup = builder.gearGroup;
        this.bandwidthSet = builder.bandwidthSet;
        this.bitrateSet = builder.bitrateSet;
    }

    @Override
    public void setBitrateSet(BitrateSet bitrateSet) {
        this.bitrateSet = bitrateSet;
    }

    @Override
    public SelectedBitrate select(List<? extends BitRateHit> bitrates, Map<String, Object> params) {
        int target = GearRule.target(GearRule.speed(params), bandwidthSet, bitrateSet);
        return GearRule.result(GearRule.highestFitting(GearRule.inGroup(bitrates, gearGroup), target), target);
    }

    public static class Builder {
        private final List<String> gearGroup;
        private double bandwidthSet;
        private BitrateSet bitrateSet;

        public Builder(List<String> gearGroup) {
            this.gearGroup = gearGroup;
        }

        /** The gear order matters only to the gear shift strategy. */
        public Builder setGearSet(List<String> gearSet) {
            return this;
        }

        public Builder setBandwidthSet(double bandwidthSet) {
            this.bandwidthSet = bandwidthSet;
            return this;
        }

        public Builder setBitrateSet(BitrateSet bitrateSet) {
            this.bitrateSet = bitrateSet;
            return this;
        }

        public IntelligentStrategy build() {
            return new IntelligentStrategy(this);
        }
    }
}
