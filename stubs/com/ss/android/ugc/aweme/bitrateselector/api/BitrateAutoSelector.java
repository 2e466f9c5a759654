// Stands for the bitrate selector SDK's auto selector, of which the app has no source.
package com.ss.android.ugc.aweme.bitrateselector.api;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitrateSet;
import com.ss.android.ugc.bitrate.selector.core.api.service.BitrateSelectorService;

/**
 * Picks a bitrate on its own.
 */
public interface BitrateAutoSelector extends BitrateSelectorService {
    /** The bitrate curve set for the given source, or null. */
    BitrateSet getBitrateSet(String sourceId);
}
