package com.ss.android.ugc.aweme.video.simplayer.model;

/**
 * A frame taken from a playing video.
 */
public class FrameResult {
}
