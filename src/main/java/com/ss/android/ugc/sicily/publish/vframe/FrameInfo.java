/*
 * Plain holder for one frame source; speed defaults to 1.0.
 */
package com.ss.android.ugc.sicily.publish.vframe;

public final class FrameInfo {
    public String path;
    public long duration;
    public long startOffset;
    public float speed = 1.0F;
}
