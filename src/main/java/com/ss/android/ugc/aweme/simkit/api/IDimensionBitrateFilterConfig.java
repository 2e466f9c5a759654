/*
 * Declares a filter switch and the PortraitInfo that goes with it.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.aweme.playerkit.model.PortraitInfo;

public interface IDimensionBitrateFilterConfig {
    boolean isFilterEnabled();
    PortraitInfo getPortraitInfo();
}
