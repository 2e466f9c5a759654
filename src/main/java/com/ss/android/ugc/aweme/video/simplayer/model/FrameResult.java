package com.ss.android.ugc.aweme.video.simplayer.model;

import android.graphics.Bitmap;

/**
 * A frame taken from a playing video.
 */
public class FrameResult {
    /** The frame's pixels; null when no frame could be taken. */
    public Bitmap bitmap;
}
