package com.ss.android.ugc.sicily.publish.vframe;

import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;

/**
 * One pending upload of a published work's extracted frames, kept by FrameUploadTaskManager until
 * VideoFramesUploadService sends it.
 */
public final class FrameUploadTask {
    /** The published work's id. */
    public String id;
    /** Whether the work is a photo or a video post. */
    public String type;
    public String originalImages;
    public String stickers;
    public ExtractFramesModel frameData;
    public long createdAt;
    /** The creation id of the work's draft. */
    public String draftKey;

    public FrameUploadTask(String id, String type, String originalImages, String stickers, ExtractFramesModel frameData, long createdAt, String draftKey) {
        this.id = id;
        this.type = type;
        this.originalImages = originalImages;
        this.stickers = stickers;
        this.frameData = frameData;
        this.createdAt = createdAt;
        this.draftKey = draftKey;
    }
}
