package com.ss.android.medialib;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Stands for the FFmpeg manager of the maker's native media library: the platform's
 * MediaMetadataRetriever reads the media file in its place.
 */
public class FFMpegManager {
    private static volatile FFMpegManager instance;

    /**
     * The one shared manager, made on first use.
     */
    public static FFMpegManager a() {
        if (instance == null) {
            synchronized (FFMpegManager.class) {
                if (instance == null) {
                    instance = new FFMpegManager();
                }
            }
        }
        return instance;
    }

    /**
     * 0 when the file at path can be read and holds an audio or a video track; -1 when it cannot
     * be opened, -2 when it holds neither.
     */
    public int a(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            boolean hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            boolean hasVideo = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
            return hasAudio || hasVideo ? 0 : -2;
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
