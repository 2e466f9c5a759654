/*
 * Runs a hardware decode pass over one video file. MediaExtractor opens the path from the
 * settings, the first track whose MIME contains the chosen codec type is selected, and its samples
 * go one at a time to a MediaCodecDecoder until it reports end of stream or a failure. Codec
 * config bytes come from the track format, then from nativeGetSpsAndPps, then from fixed arrays.
 * Output goes either to a surface made by SurfaceUtils or into a byte array that debug runs can
 * dump to .yuv files, and the int result tells which step ended the run.
 */
package com.evnoza.presenter;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import com.evnoza.mediacodec.DecoderStatus;
import com.evnoza.mediacodec.MediaCodecDecoder;
import com.evnoza.report.ExceptionReporter;
import com.evnoza.settings.BXDecodeSettings;
import com.evnoza.tools.Logger2;
import com.evnoza.tools.SurfaceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class HWDecodeBridge {

    /**
     * 硬件解码测试接口
     *
     * @param hwDecodeVideoSettings 解码参数
     */
    public int runHWDecodeVideo(BXDecodeSettings hwDecodeVideoSettings) {
        // Locking on the instance allows one decode run at a time per bridge object; a second
        // caller blocks until the first returns.
        synchronized (this) {
            // Null settings end the run with -200 before any resource is created.
            if (hwDecodeVideoSettings == null) {
                Logger2.error("HWDecodeBridge",
                        "Android SDK Version < 21, is not support MediaCodec DecodeToSurface!");
                return -200;
            }

            boolean isDecodeToSurface = hwDecodeVideoSettings.isDecodeToSurface();

            String strVideoPath = hwDecodeVideoSettings.decodeFile;
            // TextUtils.isEmpty also treats null as empty, so a missing path skips to the -100
            // return at the end.
            if (!TextUtils.isEmpty(strVideoPath)) {
                MediaExtractor mediaExtractor = new MediaExtractor();
                try {
                    // On failure the extractor is released and -105 is returned, the same code
                    // used for a missing track and for a failed decoder start.
                    mediaExtractor.setDataSource(strVideoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger2.error("HWDecodeBridge", "MediaExtractor setDataSource failed: " + e.getMessage());
                    mediaExtractor.release();
                    return -105;
                }
                int numTracks = mediaExtractor.getTrackCount();

                // Clearing every selection first means readSampleData later returns samples only
                // from the one track selected below.
                for (int i = 0; i < numTracks; i++) {
                    mediaExtractor.unselectTrack(i);
                }
                String type = "video/avc";
                // isUseVC1 switches the match string from AVC to HEVC, and the same type string is
                // handed to the decoder.
                if (hwDecodeVideoSettings.isUseVC1()) {
                    type = "video/hevc";
                }
                for (int i = 0; i < numTracks; i++) {
                    MediaFormat format = mediaExtractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    {
                        // This uses contains rather than equals, so any MIME that includes the
                        // type string matches; every branch below either loops or returns, so only
                        // the first matching track is ever decoded.
                        if (mime.contains(type)) {
                            mediaExtractor.selectTrack(i);
                            Logger2.info("HWDecodeBridge", "select h264 track success!");

                            if (format != null) {
                                int width = format.getInteger(MediaFormat.KEY_WIDTH);
                                int height = format.getInteger(MediaFormat.KEY_HEIGHT);

                                byte[] sps = null;
                                byte[] pps = null;

                                // Config bytes from the track format are used as they are; array()
                                // hands over the buffer's whole backing array.
                                if (format.getByteBuffer("csd-0") != null) {
                                    sps = format.getByteBuffer("csd-0").array();
                                }
                                if (format.getByteBuffer("csd-1") != null) {
                                    pps = format.getByteBuffer("csd-1").array();
                                }

                                // The native lookup runs only when at least one value is missing
                                // and fills only the missing one, so a value taken from the track
                                // format is never replaced.
                                if (sps == null || pps == null) {

                                    Logger2.warn("HWDecodeBridge", "MediaExtractor can't get sps and pps, use FFmpeg to get them!");
                                    Object[] obj = nativeGetSpsAndPps(strVideoPath);
                                    if (sps == null) {
                                        // A null slot in the native result falls back to a fixed
                                        // byte array.
                                        if (obj[0] == null) {
                                            sps = new byte[]{0x00, 0x00, 0x01, 0x27, 0x4D, 0x00, 0x1F, (byte) 0xAB, 0x60, 0x5A, 0x05, 0x0D, 0x35, 0x01, 0x01, 0x06, 0x02};
                                        } else {
                                            sps = (byte[]) obj[0];
                                        }
                                    }
                                    if (pps == null) {
                                        if (obj[1] == null) {
                                            pps = new byte[]{0x00, 0x00, 0x01, 0x28, (byte) 0xEE, 0x3C, 0x30};
                                        } else {
                                            pps = (byte[]) obj[1];
                                        }
                                    }
                                }

                                // A target size of zero or less keeps the source size; for
                                // example, getDstWidth() returning 0 on a 1920-wide track gives
                                // dstWidth 1920.
                                int dstWidth = hwDecodeVideoSettings.getDstWidth() <= 0 ? width : hwDecodeVideoSettings.getDstWidth();
                                int dstHeight = hwDecodeVideoSettings.getDstHeight() <= 0 ? height : hwDecodeVideoSettings.getDstHeight();

                                Logger2.info("HWDecodeBridge", strVideoPath + " width: " + width + " height: " + height + ", dstWidth: " + dstWidth + ", dstHeight: " + dstHeight);
                                // Sized for one 4:2:0 frame at 12 bits per pixel at the target
                                // size: 1280x720 gives 1280*720*3/2 = 1,382,400 bytes.
                                byte[] data = new byte[dstWidth * dstHeight * 3 / 2];

                                // Holds compressed input samples and is sized from the source at
                                // four bytes per pixel, for example 8,294,400 bytes for 1920x1080,
                                // so readSampleData has room for a large sample.
                                ByteBuffer buffer = ByteBuffer.allocate(width * height * 4);
                                long pts = 0;
                                int isEOF = 0;

                                // This stays 0 when decoding to memory, and the decoder receives
                                // it either way.
                                int surfaceId = 0;
                                if (isDecodeToSurface) {
                                    surfaceId = SurfaceUtils.createSurface(dstWidth, dstHeight);
                                }

                                int index = 0;
                                MediaCodecDecoder mediaCodecDecoder = new MediaCodecDecoder(hwDecodeVideoSettings.isDebug, hwDecodeVideoSettings.decodeFrameSaveDir, type);
                                // sps and pps cannot be null here, because every null case above
                                // was replaced.
                                int ret = mediaCodecDecoder.startDecoder(sps, sps.length, pps, pps.length, width, height, hwDecodeVideoSettings.isDecodeToSurface());
                                // On start failure the extractor and any surface are freed before
                                // returning -105.
                                if (ret != DecoderStatus.SUCCESS) {
                                    Logger2.error("HWDecodeBridge", "startDecoder failed!");
                                    mediaExtractor.release();
                                    if (isDecodeToSurface) {
                                        SurfaceUtils.releaseSurface(surfaceId);
                                    }
                                    return -105;
                                }
                                while (true) {
                                    // Each pass reuses the same buffer from offset 0, holding one
                                    // sample at a time.
                                    buffer.clear();
                                    buffer.position(0);
                                    int sampleSize = mediaExtractor.readSampleData(buffer, 0);

                                    // The sample time is read before advance() so that it belongs
                                    // to the sample just read.
                                    pts = mediaExtractor.getSampleTime();

                                    // A read of zero or less marks the end of input; after that,
                                    // the inner loop calls the decoder again with size 0 and the
                                    // last pts, without reading.
                                    if (sampleSize <= 0) {
                                        sampleSize = 0;
                                        isEOF = 1;
                                    }
                                    mediaExtractor.advance();

                                    // Handles one sample: it breaks back for the next sample,
                                    // repeats after end of input, or releases everything and
                                    // returns.
                                    while (true) {
                                        int result = DecoderStatus.SUCCESS;
                                        try {
                                            // retry while the decoder has no free input buffer
                                            while (true) {
                                                try {
                                                    // Each retry resubmits the same input, because
                                                    // buffer, size and pts do not change inside this
                                                    // loop.
                                                    result = mediaCodecDecoder.decodeFrame(buffer.array(), sampleSize, pts, data, surfaceId, dstWidth, dstHeight);
                                                    if (result == DecoderStatus.ERROR) {
                                                        break;
                                                    }
                                                } catch (Exception e) {
                                                    // Any exception from decodeFrame is reported and
                                                    // treated as ERROR instead of propagating.
                                                    ExceptionReporter.reportException(e);
                                                    result = DecoderStatus.ERROR;
                                                    break;
                                                }
                                                if (result != DecoderStatus.INPUT_INDEX_INVALID) {
                                                    break;
                                                }
                                                Logger2.warn("HWDecodeBridge", "input index invalid,try again");
                                                // Waits 10 ms between attempts with no retry limit,
                                                // so this loop ends only on another result, an
                                                // exception or an interrupt.
                                                Thread.sleep(10);
                                            }
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            // The interrupt flag is set again so callers can still
                                            // see it, and the run ends as an error.
                                            Thread.currentThread().interrupt();
                                            result = DecoderStatus.ERROR;
                                        }


                                        // ERROR, ENDLESS_LOOPER and DECODE_NOT_END each set the
                                        // return code (DecoderStatus.ERROR, 230 or 231) and fall
                                        // through to release and return.
                                        if (result == DecoderStatus.ERROR) {
                                            ret = DecoderStatus.ERROR;
                                            Logger2.error("HWDecodeBridge", "decode error");
                                        } else if (result == DecoderStatus.ENDLESS_LOOPER) {
                                            ret = 230;
                                            Logger2.error("HWDecodeBridge", "endless lopper");
                                        } else if (result == DecoderStatus.DECODE_NOT_END) {
                                            ret = 231;
                                            Logger2.error("HWDecodeBridge", "decode not end");
                                        } else {
                                            // A frame is dumped only in debug mode, for a decoded
                                            // frame, with memory output and a non-empty save
                                            // directory.
                                            if (hwDecodeVideoSettings.isDebug && result == DecoderStatus.FRAME_DECODED) {
                                                if (!hwDecodeVideoSettings.isDecodeToSurface()) {
                                                    if (!TextUtils.isEmpty(hwDecodeVideoSettings.decodeFrameSaveDir)) {
                                                        // index grows only when a frame is dumped, so the
                                                        // files of a run are numbered from 1.
                                                        index++;
                                                        String pathName = hwDecodeVideoSettings.decodeFrameSaveDir;
                                                        FileOutputStream fos = null;
                                                        // The directory is joined by plain concatenation, so
                                                        // it needs a trailing separator: "/sdcard/out/" with
                                                        // index 3 gives "/sdcard/out/decode3.yuv".
                                                        pathName += "decode" + index + ".yuv";
                                                        StringBuilder fileName = new StringBuilder(pathName);
                                                        try {
                                                            File mFile = new File(fileName.toString());
                                                            if (!mFile.exists()) {
                                                                File parentFile = mFile.getParentFile();
                                                                parentFile.mkdirs();
                                                                mFile.createNewFile();
                                                            }
                                                            // FileOutputStream truncates, so an existing file
                                                            // with the same name is overwritten.
                                                            fos = new FileOutputStream(mFile);
                                                            fos.write(data);
                                                            Logger2.info("HWDecodeBridge", "saveFile: " + fileName.toString());
                                                        } catch (IOException e) {
                                                            // Write failures are only printed, and decoding goes
                                                            // on.
                                                            e.printStackTrace();
                                                        } finally {
                                                            if (fos != null) {
                                                                try {
                                                                    fos.flush();
                                                                    fos.close();
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Before end of input, any result other than
                                            // END_OF_STREAM moves on to the next sample; after it,
                                            // the decoder is called again with no input until it
                                            // reports END_OF_STREAM or fails.
                                            if (result != DecoderStatus.END_OF_STREAM) {
                                                // keep feeding the decoder after the last sample until it reports the end
                                                if (0 == isEOF) {
                                                    break;
                                                }
                                                continue;
                                            }
                                        }

                                        // Reached on END_OF_STREAM, with ret still holding the
                                        // startDecoder success value, or after one of the failure
                                        // cases has set ret.
                                        mediaExtractor.release();
                                        mediaCodecDecoder.release();
                                        if (hwDecodeVideoSettings.isDecodeToSurface()) {
                                            SurfaceUtils.releaseSurface(surfaceId);
                                        }
                                        return ret;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when no track MIME contains the type string, because a matched
                // track never leaves the loop above.
                Logger2.error("HWDecodeBridge", strVideoPath + " don't contain any h264 track!");
                mediaExtractor.release();
                return -105;
            }
            Logger2.error("HWDecodeBridge", "strVideoPath is Empty!");
            return -100;
        }
    }

    /**
     * Implemented in native code; the caller reads elements 0 and 1 as byte arrays and falls back
     * to a fixed array for either one that is null.
     */
    private native Object[] nativeGetSpsAndPps(String videoPath);
}
