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

    /**
     * Decodes the frames of the video at path nearest to each of the timestamps (milliseconds) and
     * hands each to the listener as RGBA pixels, until the listener returns false. A file that
     * cannot be read gives no frames.
     */
    public static void getVideoFrames(String path, int[] timestamps, VEFrameAvailableListener listener) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            for (int timestamp : timestamps) {
                android.graphics.Bitmap frame = retriever.getFrameAtTime(timestamp * 1000L, android.media.MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                android.graphics.Bitmap rgba = frame.copy(android.graphics.Bitmap.Config.ARGB_8888, false);
                java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(rgba.getByteCount());
                rgba.copyPixelsToBuffer(buffer);
                if (!listener.processFrame(buffer, rgba.getWidth(), rgba.getHeight(), timestamp)) {
                    break;
                }
            }
        } catch (RuntimeException e) {
            // An unreadable file gives no frames.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
