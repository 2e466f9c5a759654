package com.ss.android.ugc.aweme.playerkit.model;

/**
 * What the bitrate configs know about the user's device and network.
 */
public class PortraitInfo {
}
