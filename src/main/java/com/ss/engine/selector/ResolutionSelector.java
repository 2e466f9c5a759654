package com.ss.engine.selector;

import com.ss.engine.Resolution;
import com.ss.engine.model.MediaType;
import com.ss.engine.model.VideoInfo;
import com.ss.engine.model.VideoModel;
import com.ss.engine.selector.speed.SelectCallback;

/**
 * Picks the resolution of a VideoModel to play.
 */
public class ResolutionSelector {
    /**
     * The wanted resolution when the model has a video stream at it, else the highest the model
     * has; the wanted one when the model has no video stream at all.
     */
    public static Resolution selectDefault(VideoModel videoModel, Resolution resolution) {
        if (videoModel == null || videoModel.getVideoInfo(resolution, MediaType.VIDEO, null, false) != null) {
            return resolution;
        }
        Resolution highest = null;
        for (VideoInfo info : videoModel.getVideoInfos()) {
            if (info.mediaType == MediaType.VIDEO && (highest == null || info.resolution.ordinal() > highest.ordinal())) {
                highest = info.resolution;
            }
        }
        return highest != null ? highest : resolution;
    }

    public static Resolution selectByRule(VideoModel videoModel, Resolution resolution) {
        return selectDefault(videoModel, resolution);
    }

    public static Resolution selectByQuality(VideoModel videoModel, Resolution resolution) {
        return selectDefault(videoModel, resolution);
    }

    /**
     * The default pick for the model; the callback, when there is one, is told it.
     */
    public static Resolution selectBySpeed(VideoModel videoModel, Resolution resolution, double speed, SelectCallback callback) {
        Resolution selected = selectDefault(videoModel, resolution);
        if (callback != null) {
            callback.onSelected(selected, speed);
        }
        return selected;
    }
}
