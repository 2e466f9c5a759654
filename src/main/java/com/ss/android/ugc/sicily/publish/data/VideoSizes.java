/*
 * Keeps one shared two-element default video size array, {360, 640}.
 */
package com.ss.android.ugc.sicily.publish.data;

public final class VideoSizes {
    public static final int[] DEFAULT_SIZE = {360, 640};
}
