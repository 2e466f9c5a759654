// Stands for the bitrate selector SDK's gear shift strategy, of which the app has no source.
package com.ss.android.ugc.selector.bitrate.core.impl.strategy;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;

import java.util.List;
import java.util.Map;

/**
 * Walks the gear set, best gear first, and takes the first gear of the group whose bitrate fits
 * the speed times the bandwidth factor (not below the curve's minimum); else the highest fitting
 * bitrate, else the lowest.
 */
public class GearShiftStrategy implements BitrateSelectorService {
    private final List<String> gearGroup;
    private final List<String> gearSet;
    private final double bandwidthSet;
    private BitrateSet bitrateSet;

    private GearShiftStrategy(Builder builder) {
        this.gearGroup = builder.gearGroup;
        this.gearSet = builder.gearSet;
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
        List<BitRateHit> group = GearRule.inGroup(bitrates, gearGroup);
        if (gearSet != null) {
            for (String gear : gearSet) {
                for (BitRateHit hit : group) {
                    if (gear != null && gear.equals(hit.getGearName()) && hit.getBitRate() <= target) {
                        return GearRule.result(hit, target);
                    }
                }
            }
        }
        return GearRule.result(GearRule.highestFitting(group, target), target);
    }

    public static class Builder {
        private final List<String> gearGroup;
        private List<String> gearSet;
        private double bandwidthSet;
        private BitrateSet bitrateSet;

        public Builder(List<String> gearGroup) {
            this.gearGroup = gearGroup;
        }

        public Builder setGearSet(List<String> gearSet) {
            this.gearSet = gearSet;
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

        public GearShiftStrategy build() {
            return new GearShiftStrategy(this);
        }
    }
}
