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
    /** The video the streams belong to, when the model was parsed from one. */
    public VideoData videoRef;

    public void setData(VideoData videoData) {
        this.videoRef = videoData;
        if (videoData != null) {
            videoInfos.addAll(videoData.getVideoInfoList());
        }
    }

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

    /** The codecs of the model's streams, each once, in stream order. */
    public List<String> getCodecs() {
        List<String> codecs = new ArrayList<>();
        for (VideoInfo info : videoInfos) {
            if (info.codec != null && !codecs.contains(info.codec)) {
                codecs.add(info.codec);
            }
        }
        return codecs;
    }
}
