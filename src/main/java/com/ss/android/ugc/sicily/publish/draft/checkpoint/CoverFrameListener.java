/*
 * Turns a video frame delivered by the frame reader into a checkpoint record. The pixels are
 * copied into a bitmap, and a detail text is optionally built from all segments of the record
 * data. The record becomes the Single's one success value.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.graphics.Bitmap;

import io.reactivex.SingleEmitter;

import com.ss.android.ugc.sicily.publish.utils.TimeFormatter;
import com.ss.android.vesdk.VEFrameAvailableListener;
import com.ss.android.vesdk.VERecordData;

import java.nio.ByteBuffer;

import kotlin.Metadata;

@Metadata
public final class CoverFrameListener implements VEFrameAvailableListener {
    public final SingleEmitter emitter;
    public final boolean needLoadDetailTxt;
    public final VERecordData recordData;

    public CoverFrameListener(SingleEmitter emitter, boolean needLoadDetailTxt, VERecordData recordData) {
        this.emitter = emitter;
        this.needLoadDetailTxt = needLoadDetailTxt;
        this.recordData = recordData;
    }

    @Override
    public final boolean processFrame(ByteBuffer frame, int width, int height, int timestamp) {
        // copyPixelsFromBuffer needs width*height*4 bytes for ARGB_8888, e.g. 3,686,400 for
        // 720x1280. array() requires an array-backed frame buffer.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ByteBuffer byteBuffer = ByteBuffer.wrap(frame.array());
        bitmap.copyPixelsFromBuffer(byteBuffer);
        if (bitmap != null) {
            String detailTxt;
            SingleEmitter emitter = this.emitter;
            VideoCoverLoadResult coverLoadResult = VideoCoverLoadResult.Companion.fromBitmap(bitmap);
            if (this.needLoadDetailTxt) {
                double duration = 0.0;
                // Each segment's c value is divided by 1000 and summed, then truncated. For
                // example, 1500 and 2700 give 4.2, which is formatted as 4.
                for (VERecordData.VERecordSegmentData segmentData : this.recordData.b) {
                    duration += segmentData.c / 1000.0;
                }
                detailTxt = TimeFormatter.formatDuration((int) duration);
            } else {
                detailTxt = null;
            }
            CheckPointRecord record = new CheckPointRecord(coverLoadResult, detailTxt);
            // Any later frame calls onSuccess again, but the Single emitter ignores every call
            // after the first.
            emitter.onSuccess(record);
        } else {
            NullPointerException exc = new NullPointerException();
            this.emitter.tryOnError(exc);
        }
        return false;
    }
}
