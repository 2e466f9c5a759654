// Stands for the bitrate selector SDK's low quality strategy, of which the app has no source.
package com.ss.android.ugc.selector.bitrate.core.impl.strategy;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks the lowest bitrate of the gear group that reaches the low quality curve's minimum, else
 * the lowest.
 */
public class LowQualityStrategy implements BitrateSelectorService {
    private final BitrateSet lowQualityCurve;
    private final List<String> gearGroup;

    public LowQualityStrategy(BitrateSet lowQualityCurve, List<String> gearGroup) {
        this.lowQualityCurve = lowQualityCurve;
        this.gearGroup = gearGroup;
    }

    @Override
    public SelectedBitrate select(List<? extends BitRateHit> bitrates, Map<String, Object> params) {
        List<BitRateHit> group = GearRule.inGroup(bitrates, gearGroup);
        int minBitrate = lowQualityCurve != null ? lowQualityCurve.getMinBitrate() : 0;
        List<BitRateHit> reaching = new ArrayList<>();
        for (BitRateHit hit : group) {
            if (hit.getBitRate() >= minBitrate) {
                reaching.add(hit);
            }
        }
        BitRateHit hit = GearRule.lowest(reaching.isEmpty() ? group : reaching);
        return GearRule.result(hit, minBitrate);
    }
}
