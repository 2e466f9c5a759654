// Stand-in for the video engine SDK's video data (com.ss.engine.model): what the engine reads of one
// video from its model JSON: its id and name, and the thumbnail sheets listed under "thumbs". The
// engine's own stream parsing is not part of the stand-in, so the stream list stays empty.
package com.ss.engine.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoData {
    public String videoId;
    public String name;
    public final List<VideoInfo> videoInfoList = new ArrayList<>();
    public final List<DownloadStatus> videoThumbs = new ArrayList<>();

    public void parse(JSONObject json) {
        videoId = json.optString("video_id", null);
        name = json.optString("video_name", null);
        JSONArray thumbs = json.optJSONArray("thumbs");
        if (thumbs != null) {
            for (int i = 0; i < thumbs.length(); i++) {
                JSONObject thumb = thumbs.optJSONObject(i);
                if (thumb != null) {
                    DownloadStatus status = new DownloadStatus();
                    status.parse(thumb);
                    videoThumbs.add(status);
                }
            }
        }
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public List<DownloadStatus> getVideoThumbs() {
        return videoThumbs;
    }
}
