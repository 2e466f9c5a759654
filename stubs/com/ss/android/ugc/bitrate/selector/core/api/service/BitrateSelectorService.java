// Stands for the bitrate selector SDK's service, of which the app has no source.
package com.ss.android.ugc.bitrate.selector.core.api.service;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.model.SelectedBitrate;

import java.util.List;
import java.util.Map;

/**
 * The bitrate selector service: picks one of the given bitrates for the params of the gear
 * config (the speed among them).
 */
public interface BitrateSelectorService {
    SelectedBitrate select(List<? extends BitRateHit> bitrates, Map<String, Object> params);

    /** The curve the next selections use; selectors without a curve ignore it. */
    default void setBitrateSet(BitrateSet bitrateSet) {
    }
}
