package com.ss.engine.model;

import com.ss.engine.Resolution;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The streams of one video, as the engine plays and preloads them.
 */
public class VideoModel {
    public final List<VideoInfo> videoInfos = new ArrayList<>();

    public boolean isValid() {
        return !videoInfos.isEmpty();
    }

    public List<VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    /**
     * The stream of the given type at the given resolution. With fallback, a stream of the type
     * at another resolution is taken when none has that one; null when there is none. The params
     * narrow nothing here.
     */
    public VideoInfo getVideoInfo(Resolution resolution, MediaType mediaType, Map<Integer, String> params, boolean fallback) {
        VideoInfo other = null;
        for (VideoInfo info : videoInfos) {
            if (info.mediaType != mediaType) {
                continue;
            }
            if (info.resolution == resolution) {
                return info;
            }
            if (other == null) {
                other = info;
            }
        }
        return fallback ? other : null;
    }
}
