package com.ss.android.ugc.aweme.simkit.model.settings;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.GearSettings;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The settings of super resolution bitrate selection: whether it runs, the limits of the gear it
 * may pick, and its curves by super resolution score.
 */
public class BitrateSettings {
    private static final Pattern GEAR_RESOLUTION = Pattern.compile("(\\d{3,4})");

    @SerializedName("sr_enabled")
    public boolean srEnabled;
    @SerializedName("max_quality")
    public int maxQuality;
    @SerializedName("max_fps")
    public int maxFps;
    @SerializedName("skip_high_res")
    public boolean skipHighRes;
    @SerializedName("report_preload")
    public boolean reportPreload;
    @SerializedName("gear_settings")
    public List<GearSettings> gearSettings;

    /**
     * The curve with the highest minimum score that srScore reaches, or null when none does.
     */
    public static GearSettings matchGearSettings(BitrateSettings settings, float srScore) {
        GearSettings matched = null;
        if (settings == null || settings.gearSettings == null) {
            return null;
        }
        for (GearSettings gear : settings.gearSettings) {
            if (gear != null && srScore >= gear.minSrScore
                    && (matched == null || gear.minSrScore > matched.minSrScore)) {
                matched = gear;
            }
        }
        return matched;
    }

    /**
     * The resolution a gear stands for, read from its name (e.g. 720 for "normal_720_0"); 0 when
     * the name holds none. The quality type is no resolution and is not read.
     */
    public static int resolveGear(int qualityType, String gearName) {
        if (gearName == null) {
            return 0;
        }
        Matcher matcher = GEAR_RESOLUTION.matcher(gearName);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }
}
