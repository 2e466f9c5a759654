package com.evnoza.mediacodec;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.evnoza.report.ExceptionReporter;
import com.evnoza.tools.Logger2;
import com.evnoza.tools.SurfaceUtils;

import java.nio.ByteBuffer;

/**
 * Decodes one H.264 or HEVC stream with the platform's MediaCodec, one input sample per
 * decodeFrame call, to a surface of SurfaceUtils or into an I420 frame in memory.
 */
public class MediaCodecDecoder {
    private static final String TAG = "MediaCodecDecoder";
    private static final long TIMEOUT_US = 10000L;
    /** Output polls without anything out, after the end of the input, before giving up. */
    private static final int MAX_EMPTY_POLLS = 200;

    public final boolean isDebug;
    public final String frameSaveDir;
    public final String mimeType;

    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private MediaCodec codec;
    private MediaFormat format;
    private boolean decodeToSurface;
    private boolean started;
    private boolean inputEnded;
    private int emptyPolls;

    public MediaCodecDecoder(boolean isDebug, String frameSaveDir, String mimeType) {
        this.isDebug = isDebug;
        this.frameSaveDir = frameSaveDir;
        this.mimeType = mimeType;
    }

    /**
     * Makes the decoder for the stream. It is configured on the first decodeFrame, which names the
     * output surface.
     */
    public int startDecoder(byte[] sps, int spsLength, byte[] pps, int ppsLength, int width, int height, boolean decodeToSurface) {
        try {
            codec = MediaCodec.createDecoderByType(mimeType);
        } catch (Exception e) {
            ExceptionReporter.reportException(e);
            return DecoderStatus.ERROR;
        }
        format = MediaFormat.createVideoFormat(mimeType, width, height);
        format.setByteBuffer("csd-0", ByteBuffer.wrap(sps, 0, spsLength));
        // HEVC carries all its parameter sets in csd-0.
        if ("video/avc".equals(mimeType)) {
            format.setByteBuffer("csd-1", ByteBuffer.wrap(pps, 0, ppsLength));
        }
        if (!decodeToSurface) {
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        }
        this.decodeToSurface = decodeToSurface;
        return DecoderStatus.SUCCESS;
    }

    /**
     * Gives the decoder one sample (an empty one ends the input) and takes out at most one frame;
     * in memory the frame is written to out as I420 of dstWidth x dstHeight.
     */
    public int decodeFrame(byte[] data, int size, long pts, byte[] out, int surfaceId, int dstWidth, int dstHeight) {
        if (codec == null) {
            return DecoderStatus.ERROR;
        }
        try {
            if (!started) {
                Surface surface = decodeToSurface ? SurfaceUtils.getSurface(surfaceId) : null;
                codec.configure(format, surface, null, 0);
                codec.start();
                started = true;
            }
            if (!inputEnded) {
                int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                if (inputIndex < 0) {
                    // Frees the decoder for the retry; a frame taken out here is not reported.
                    drainOutput(out, dstWidth, dstHeight);
                    return DecoderStatus.INPUT_INDEX_INVALID;
                }
                ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                inputBuffer.clear();
                if (size > 0) {
                    inputBuffer.put(data, 0, size);
                    codec.queueInputBuffer(inputIndex, 0, size, pts, 0);
                } else {
                    codec.queueInputBuffer(inputIndex, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputEnded = true;
                }
            }
            int status = drainOutput(out, dstWidth, dstHeight);
            if (status == DecoderStatus.SUCCESS && inputEnded && ++emptyPolls > MAX_EMPTY_POLLS) {
                return DecoderStatus.ENDLESS_LOOPER;
            }
            return status;
        } catch (IllegalStateException e) {
            ExceptionReporter.reportException(e);
            return inputEnded ? DecoderStatus.DECODE_NOT_END : DecoderStatus.ERROR;
        }
    }

    private int drainOutput(byte[] out, int dstWidth, int dstHeight) {
        int outputIndex = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
        if (outputIndex < 0) {
            return DecoderStatus.SUCCESS;
        }
        emptyPolls = 0;
        boolean hasFrame = bufferInfo.size > 0;
        if (hasFrame && !decodeToSurface && out != null) {
            Image image = codec.getOutputImage(outputIndex);
            if (image != null) {
                copyI420(image, out, dstWidth, dstHeight);
                image.close();
            }
        }
        codec.releaseOutputBuffer(outputIndex, decodeToSurface && hasFrame);
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            Logger2.info(TAG, "end of stream");
            return DecoderStatus.END_OF_STREAM;
        }
        return hasFrame ? DecoderStatus.FRAME_DECODED : DecoderStatus.SUCCESS;
    }

    /**
     * Samples the decoded YUV planes to the output size, nearest pixel, Y then U then V.
     */
    private static void copyI420(Image image, byte[] out, int dstWidth, int dstHeight) {
        Image.Plane[] planes = image.getPlanes();
        int srcWidth = image.getWidth();
        int srcHeight = image.getHeight();
        int offset = 0;
        for (int p = 0; p < 3 && p < planes.length; p++) {
            int shift = p == 0 ? 0 : 1;
            int planeWidth = dstWidth >> shift;
            int planeHeight = dstHeight >> shift;
            int srcPlaneWidth = srcWidth >> shift;
            int srcPlaneHeight = srcHeight >> shift;
            ByteBuffer buffer = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            for (int y = 0; y < planeHeight && offset < out.length; y++) {
                int srcY = y * srcPlaneHeight / planeHeight;
                for (int x = 0; x < planeWidth && offset < out.length; x++) {
                    int srcX = x * srcPlaneWidth / planeWidth;
                    out[offset++] = buffer.get(srcY * rowStride + srcX * pixelStride);
                }
            }
        }
    }

    public void release() {
        if (codec == null) {
            return;
        }
        try {
            if (started) {
                codec.stop();
            }
        } catch (IllegalStateException e) {
            ExceptionReporter.reportException(e);
        }
        codec.release();
        codec = null;
        started = false;
    }
}
