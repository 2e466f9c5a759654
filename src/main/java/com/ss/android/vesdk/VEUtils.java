package com.ss.android.vesdk;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;

/**
 * Media file checks of the editor.
 */
public class VEUtils {
    /**
     * 0 when the file at path holds an audio track the platform can read; -1 when it cannot be
     * opened, -2 when it has no audio track.
     */
    public static int checkAudioFile(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    return 0;
                }
            }
            return -2;
        } catch (IOException | IllegalArgumentException e) {
            return -1;
        } finally {
            extractor.release();
        }
    }
}
