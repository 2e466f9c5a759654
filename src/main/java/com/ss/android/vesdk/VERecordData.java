package com.ss.android.vesdk;

import android.media.MediaMetadataRetriever;

import com.ss.android.vesdk.runtime.e;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands for the VE SDK recorder's record data, which can't be had here: the segments a
 * recording holds. Here the segments are the video files (.mp4) in the recording's work
 * directory, in name order.
 */
public class VERecordData {
    /** The recorded segments, in recording order. */
    public final List<VERecordSegmentData> b = new ArrayList<>();

    /**
     * Reads the record data of the runtime's work directory; an empty or missing directory gives
     * no segments.
     */
    public static VERecordData a(e runtime, boolean withAudio) {
        VERecordData data = new VERecordData();
        File[] files = new File(runtime.a()).listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files == null) {
            return data;
        }
        Arrays.sort(files);
        for (File file : files) {
            VERecordSegmentData segment = new VERecordSegmentData();
            segment.a = file.getAbsolutePath();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(segment.a);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                segment.c = duration != null ? Long.parseLong(duration) : 0L;
            } catch (RuntimeException ex) {
                // An unreadable segment counts with no duration.
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            data.b.add(segment);
        }
        return data;
    }

    /**
     * One recorded segment: its video file and its duration in milliseconds.
     */
    public static class VERecordSegmentData {
        public String a;
        public long c;
    }
}
