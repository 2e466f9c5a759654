package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.util.DisplayMetrics;

import com.ss.android.ugc.aweme.simkit.model.settings.BitrateSettings;
import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.simapicommon.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The dimension filter of the bitrates: keeps the gears whose resolution the screen can show.
 */
public class BitrateFilter {
    /**
     * Gears whose resolution is unknown stay; when no gear fits the screen the list is returned
     * whole, so filtering never leaves nothing to play.
     */
    public <T extends BitRateHit> List<T> filter(List<T> bitrates, String sourceId) {
        if (bitrates == null || AppContextHolder.getApplication() == null) {
            return bitrates;
        }
        DisplayMetrics metrics = AppContextHolder.getApplication().getResources().getDisplayMetrics();
        int screen = Math.min(metrics.widthPixels, metrics.heightPixels);
        List<T> kept = new ArrayList<>();
        for (T bitrate : bitrates) {
            if (bitrate != null && BitrateSettings.resolveGear(bitrate.getQualityType(), bitrate.getGearName()) <= screen) {
                kept.add(bitrate);
            }
        }
        return kept.isEmpty() ? bitrates : kept;
    }
}
