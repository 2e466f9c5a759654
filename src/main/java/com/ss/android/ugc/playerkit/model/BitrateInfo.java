package com.ss.android.ugc.playerkit.model;

/**
 * One bitrate a preloader offers for a video.
 */
public class BitrateInfo {
}
