package com.ss.android.ugc.playerkit.model;

/**
 * The size of a playing video.
 */
public class VideoSize {
}
