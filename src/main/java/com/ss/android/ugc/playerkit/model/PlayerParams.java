/*
 * A mutable holder whose fields are public and unchecked; each int stays zero and bitrateInfo
 * stays null until a caller sets it, so a zero here can mean the limit was never given.
 */
package com.ss.android.ugc.playerkit.model;

import com.ss.android.ugc.aweme.player.sdk.adapter.PlayerBitrateInfo;

/**
 * The buffering and bitrate-switching limits a dash play starts with.
 */
public class PlayerParams {
    public PlayerBitrateInfo bitrateInfo;
    public int maxBufferDuration;
    public int minBufferDuration;
    public int startBufferDuration;
    public int lowBitrateThreshold;
    public int highBitrateThreshold;
    public int bandwidthSampleCount;
    public int bandwidthWindow;
    public int switchUpThreshold;
    public int switchDownThreshold;
    public int abrAlgorithm;
}
