// Stands for the rule the bitrate selector SDK's strategies share, of which the app has no source.
package com.ss.android.ugc.selector.bitrate.core.impl.strategy;

import com.ss.android.ugc.bitrate.selector.core.api.config.BitrateGearConfig;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateError;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The gear choice: the highest bitrate that fits the measured speed times the factor, else the
 * lowest.
 */
final class GearRule {
    private GearRule() {
    }

    /** The speed the gear config put into the params, or 0. */
    static int speed(Map<String, Object> params) {
        Object speed = params == null ? null : params.get(BitrateGearConfig.KEY_SPEED);
        return speed instanceof Number ? ((Number) speed).intValue() : 0;
    }

    /** The bitrate the speed allows: speed times the factor (1 when unset), not below the curve's minimum. */
    static int target(int speed, double factor, BitrateSet bitrateSet) {
        int target = (int) (speed * (factor > 0 ? factor : 1.0d));
        return bitrateSet != null ? Math.max(target, bitrateSet.getMinBitrate()) : target;
    }

    /** The bitrates whose gear is in the group; all of them when the group names none of them. */
    static List<BitRateHit> inGroup(List<? extends BitRateHit> bitrates, List<String> group) {
        List<BitRateHit> result = new ArrayList<>();
        if (bitrates == null) {
            return result;
        }
        if (group != null) {
            for (BitRateHit hit : bitrates) {
                if (hit != null && group.contains(hit.getGearName())) {
                    result.add(hit);
                }
            }
        }
        if (result.isEmpty()) {
            for (BitRateHit hit : bitrates) {
                if (hit != null) {
                    result.add(hit);
                }
            }
        }
        return result;
    }

    static BitRateHit lowest(List<BitRateHit> bitrates) {
        BitRateHit lowest = null;
        for (BitRateHit hit : bitrates) {
            if (lowest == null || hit.getBitRate() < lowest.getBitRate()) {
                lowest = hit;
            }
        }
        return lowest;
    }

    /** The highest bitrate not above the target, else the lowest. */
    static BitRateHit highestFitting(List<BitRateHit> bitrates, int target) {
        BitRateHit best = null;
        for (BitRateHit hit : bitrates) {
            if (hit.getBitRate() <= target && (best == null || hit.getBitRate() > best.getBitRate())) {
                best = hit;
            }
        }
        return best != null ? best : lowest(bitrates);
    }

    static SelectedBitrate result(BitRateHit hit, int calcBitrate) {
        SelectedBitrate selected = new SelectedBitrate();
        selected.hit = hit;
        if (hit == null) {
            selected.error = new BitrateError(-1, "no bitrate to select from");
        }
        selected.calcBitrate = calcBitrate;
        return selected;
    }
}
