/*
 * Immutable description of one frame extraction request: source path, time range, index, quality
 * and audio flag. resultPath is the only mutable field and is left unset by the constructor.
 */
package com.ss.android.ugc.sicily.publish.vframe;

public final class FrameRequest {
    public final String sourcePath;
    public final int startTime;
    public final int endTime;
    public final int index;
    public final int quality;
    public final boolean keepAudio;
    public String resultPath;

    public FrameRequest(String source, int startTime, int endTime, int index, int quality, boolean keepAudio) {
        this.sourcePath = source;
        this.startTime = startTime;
        this.endTime = endTime;
        this.index = index;
        this.quality = quality;
        this.keepAudio = keepAudio;
    }
}
