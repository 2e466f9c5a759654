package com.ss.android.vesdk.clipparam;

/**
 * Stands for the VE editor SDK's clip timeline parameter: where one clip sits on its track's timeline.
 */
public class VEClipTimelineParam {
    /**
     * The part of the clip's file that plays, in milliseconds.
     */
    public int trimIn;
    public int trimOut;
    public float speed = 1f;
    /**
     * A speed curve, as parallel x (position in the clip, 0 to 1) and y (speed) arrays; null when
     * the clip plays at one speed.
     */
    public float[] curveSpeedPointX;
    public float[] curveSpeedPointY;
}
