package com.ss.android.ugc.aweme.simkit.model.bitrateselect;

/**
 * The bitrate settings served to the player.
 */
public class RateSettingsResponse {
}
