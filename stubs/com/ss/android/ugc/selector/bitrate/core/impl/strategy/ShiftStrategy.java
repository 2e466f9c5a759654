// Stands for the bitrate selector SDK's shift strategy, of which the app has no source.
package com.ss.android.ugc.selector.bitrate.core.impl.strategy;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;

import java.util.List;
import java.util.Map;

/**
 * Shifts down to the lowest bitrate, whatever the speed.
 */
public class ShiftStrategy implements BitrateSelectorService {
    @Override
    public SelectedBitrate select(List<? extends BitRateHit> bitrates, Map<String, Object> params) {
        BitRateHit hit = GearRule.lowest(GearRule.inGroup(bitrates, null));
        return GearRule.result(hit, hit != null ? hit.getBitRate() : 0);
    }
}
