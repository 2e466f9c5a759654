package com.ss.android.vesdk.clipparam;

/**
 * Stands for the VE editor SDK's clip timeline parameter: where one clip sits on its track's timeline.
 */
public class VEClipTimelineParam {
}
