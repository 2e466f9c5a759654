package com.ss.android.ugc.aweme.shortvideo.music;

/**
 * The music on the preview: its file and the editor's audio track playing it.
 */
public class MusicModel {
    public String path;
    public int trackId = -1;

    public MusicModel(String path, int trackId) {
        this.path = path;
        this.trackId = trackId;
    }
}
