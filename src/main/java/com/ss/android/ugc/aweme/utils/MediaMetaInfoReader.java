/*
 * Reads media metadata from files. For videos it gets size, duration, mime type, bitrate,
 * rotation, creation time and, optionally, location through MediaMetadataRetriever; for images it
 * gets size, date, orientation and position through ExifInterface. Static entry points obtain the
 * reader objects through the private helpers on INSTANCE, pull values with extractMetadata or EXIF
 * attributes, and release each retriever when they are done. Static fields set from outside steer
 * the work: videoInfoProvider can answer getVideoMetaInfo outright, and configProvider's
 * ReadMetaInfoConfig must allow location reads on top of the caller's readLocation flag. Every
 * method that starts with a PatchProxy check returns the proxy's result when the proxy reports
 * one, skipping its own body.
 */
package com.ss.android.ugc.aweme.utils;

import android.media.MediaMetadataRetriever;
import android.util.Pair;

import android.media.ExifInterface;

import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.utils.FileUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @description 读取视频和图片的MetaInfo，主要用于取出宽，高，经纬度，时间等信息。
 * <p>
 * 可以通过以下配置控制其行为：
 * 1.configProvider可以配置，比如获取经纬度是可以开启的
 * 2.videoInfoProvider提供视频信息时优先返回它
 */
@Metadata
public final class MediaMetaInfoReader {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Location is read for images or videos only when this provider, and the config it returns,
     * are non-null and exifSwitchOpen is true; otherwise location is skipped even if readLocation
     * is true.
     */
    public static MetaInfoConfigProvider configProvider;
    public static MetaInfoCallback metaInfoCallback;
    /**
     * Single instance through which the static methods reach the private createExifInterface and
     * createRetriever helpers.
     */
    public static final MediaMetaInfoReader INSTANCE = new MediaMetaInfoReader();
    /**
     * Asked first by getVideoMetaInfo; a non-null answer is returned as it is, and the file is not
     * opened at all.
     */
    public static VideoMetaInfoProvider videoInfoProvider;

    /**
     * Lets outside code supply video metadata for a path; returning null makes getVideoMetaInfo
     * read the file itself.
     */
    @Metadata
    public interface VideoMetaInfoProvider {
        VideoMetaInfo getVideoMetaInfo(String filePath);
    }

    @Metadata
    public interface MetaInfoCallback {
        void onOpen(String filePath, int fileStartTime);

        void onClose(String filePath, int fileStartTime);
    }

    /**
     * Replaces the callback for all callers, since the field is static; passing null clears it.
     */
    public static final void setMetaInfoCallback(MetaInfoCallback callback) {
        metaInfoCallback = callback;
    }

    /**
     * Returns 0 when no ExifInterface could be built; otherwise the Orientation tag goes through
     * getRotationDegrees, and a missing tag defaults to 1, which maps to 0.
     */
    public static final int getOrientation(String filePath, int fileStartTime) {
        Object[] args = new Object[2];
        args[0] = filePath;
        args[1] = Integer.valueOf(fileStartTime);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeRedirect, true, 40393);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        ExifInterface exifInterface = INSTANCE.createExifInterface(filePath, fileStartTime);
        return exifInterface != null ? getRotationDegrees(exifInterface.getAttributeInt("Orientation", 1)) : 0;
    }

    /**
     * Parses the string read with key 9 as an int, or returns 0 when the retriever has none. The
     * finally block releases the retriever even when parsing throws; a NumberFormatException still
     * reaches the caller, while a failure inside release is only printed.
     */
    public static final int getVideoDuration(String filePath, int fileStartTime) {
        Object[] args = new Object[2];
        args[0] = filePath;
        args[1] = Integer.valueOf(fileStartTime);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeRedirect, true, 40396);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        MediaMetaInfoReader mediaMetaInfoReader = INSTANCE;
        MediaMetadataRetriever retriever = mediaMetaInfoReader.createRetriever(filePath, fileStartTime);
        int duration;
        try {
            String metadata = extractMetadata(retriever, 9);
            duration = metadata != null ? Integer.parseInt(metadata) : 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * Builds the ExifInterface via FileUtils.createExifInterface; getOrientation and
     * getImageMetaInfo both check the result for null and fall back to zeroed results.
     */
    private final ExifInterface createExifInterface(String filePath, int fileStartTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath, Integer.valueOf(fileStartTime)}, this, changeRedirect, false, 40395);
        if (proxy.isSupported) {
            return (ExifInterface) proxy.result;
        }
        MetaInfoCallback callback = metaInfoCallback;
        return FileUtils.createExifInterface(filePath);
    }

    /**
     * Builds the retriever via FileUtils.createMediaMetadataRetriever; each caller owns the
     * returned retriever and releases it after its reads.
     */
    private final MediaMetadataRetriever createRetriever(String filePath, int fileStartTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath, Integer.valueOf(fileStartTime)}, this, changeRedirect, false, 40404);
        if (proxy.isSupported) {
            return (MediaMetadataRetriever) proxy.result;
        }
        MetaInfoCallback callback = metaInfoCallback;
        return FileUtils.createMediaMetadataRetriever(filePath);
    }

    /**
     * Returns the string read with key 12, the same key getVideoMetaInfo stores in mimeType, or
     * null when there is none; the retriever is released after that single read, and release
     * failures are only printed.
     */
    public static final String getMimeType(String filePath, int fileStartTime) {
        Object[] args = new Object[2];
        args[0] = filePath;
        args[1] = Integer.valueOf(fileStartTime);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeRedirect, true, 40401);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        MediaMetaInfoReader mediaMetaInfoReader = INSTANCE;
        MediaMetadataRetriever retriever = mediaMetaInfoReader.createRetriever(filePath, fileStartTime);
        String metadata = extractMetadata(retriever, 12);
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metadata;
    }

    /**
     * Returns {width, height} from keys 18 and 19, each left at 0 when absent. A value that fails
     * to parse is printed and stops further reads, so a bad width leaves the height at 0 too. The
     * retriever is released on both paths: after the inner catch, or before rethrowing any
     * Throwable that escapes it.
     */
    public static final int[] getVideoSize(String filePath, int fileStartTime) {
        Object[] args = new Object[2];
        args[0] = filePath;
        args[1] = Integer.valueOf(fileStartTime);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeRedirect, true, 40392);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        int[] size = {0, 0};
        MediaMetaInfoReader mediaMetaInfoReader = INSTANCE;
        MediaMetadataRetriever retriever = mediaMetaInfoReader.createRetriever(filePath, fileStartTime);
        try {
            try {
                String metadata = extractMetadata(retriever, 18);
                if (metadata != null) {
                    size[0] = Integer.parseInt(metadata);
                }
                String metadata2 = extractMetadata(retriever, 19);
                if (metadata2 != null) {
                    size[1] = Integer.parseInt(metadata2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                retriever.release();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            throw th;
        }
        try {
            retriever.release();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return size;
    }

    /**
     * Value holder for image metadata. equals and hashCode use all six instance fields and compare
     * floats with Float.compare and floatToIntBits, so NaN equals NaN and 0.0 differs from -0.0.
     */
    @Metadata
    public static final class ImageMetaInfo {
        public static ChangeQuickRedirect changeRedirect;
        public String createTime;
        public int height;
        public float latitude;
        public float longitude;
        public int rotateDegree;
        public int width;

        /**
         * Unlike the direct field writes elsewhere, this setter asks PatchProxy first, so a
         * proxied call can leave createTime unchanged.
         */
        public final void setCreateTime(String createTime) {
            if (PatchProxy.proxy(new Object[]{createTime}, this, changeRedirect, false, 40379).isSupported) {
                return;
            }
            this.createTime = createTime;
        }

        public ImageMetaInfo(float longitude, float latitude, String createTime, int rotateDegree, int width, int height) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.createTime = createTime;
            this.rotateDegree = rotateDegree;
            this.width = width;
            this.height = height;
        }

        /**
         * Default-argument constructor: each set bit in mask replaces one parameter with its
         * default, bit 1 longitude, 2 latitude, 4 createTime, 8 rotateDegree, 16 width and 32
         * height. For example, mask 63 sets all six bits, giving zeros and an empty createTime.
         */
        public ImageMetaInfo(float longitude, float latitude, String createTime, int rotateDegree, int width, int height, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0.0f : longitude, (mask & 2) == 0 ? latitude : 0.0f, (mask & 4) != 0 ? "" : createTime, (mask & 8) != 0 ? 0 : rotateDegree, (mask & 16) != 0 ? 0 : width, (mask & 32) != 0 ? 0 : height);
        }

        /**
         * Mask 63 covers every parameter, so this yields zero location, size and rotation, and an
         * empty createTime rather than null.
         */
        public ImageMetaInfo() {
            this(0.0f, 0.0f, null, 0, 0, 0, 63, null);
        }

        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeRedirect, false, 40377);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (this != obj) {
                if (obj instanceof ImageMetaInfo) {
                    ImageMetaInfo imageMetaInfo = (ImageMetaInfo) obj;
                    if (Float.compare(this.longitude, imageMetaInfo.longitude) == 0 && Float.compare(this.latitude, imageMetaInfo.latitude) == 0 && Intrinsics.areEqual(this.createTime, imageMetaInfo.createTime) && this.rotateDegree == imageMetaInfo.rotateDegree && this.width == imageMetaInfo.width && this.height == imageMetaInfo.height) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 40375);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Standard multiply-by-31 chain over the same fields that equals compares, with a null
            // createTime contributing 0, so equal objects hash alike.
            int floatHash = ((Float.floatToIntBits(this.longitude) * 31) + Float.floatToIntBits(this.latitude)) * 31;
            String str = this.createTime;
            return ((((((floatHash + (str != null ? str.hashCode() : 0)) * 31) + this.rotateDegree) * 31) + this.width) * 31) + this.height;
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 40380);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "ImageMetaInfo(longitude=" + this.longitude + ", latitude=" + this.latitude + ", createTime=" + this.createTime + ", rotateDegree=" + this.rotateDegree + ", width=" + this.width + ", height=" + this.height + ")";
        }
    }

    /**
     * Value holder for video metadata with twelve instance fields, all of which are compared in
     * equals and folded into hashCode in constructor order.
     */
    @Metadata
    public static final class VideoMetaInfo {
        public static ChangeQuickRedirect changeRedirect;
        public int bitrate;
        public int codec;
        public String createTime;
        public int duration;
        public int fps;
        public int height;
        public float latitude;
        public float longitude;
        public int maxDuration;
        public String mimeType;
        public int rotateDegree;
        public int width;

        public VideoMetaInfo(String mimeType, String createTime, float longitude, float latitude, int width, int height, int duration, int fps, int bitrate, int rotateDegree, int maxDuration, int codec) {
            this.mimeType = mimeType;
            this.createTime = createTime;
            this.longitude = longitude;
            this.latitude = latitude;
            this.width = width;
            this.height = height;
            this.duration = duration;
            this.fps = fps;
            this.bitrate = bitrate;
            this.rotateDegree = rotateDegree;
            this.maxDuration = maxDuration;
            this.codec = codec;
        }

        /**
         * Same mask scheme as ImageMetaInfo over twelve parameters, from bit 1 for mimeType up to
         * bit 2048 for codec; here both strings default to null.
         */
        public VideoMetaInfo(String mimeType, String createTime, float longitude, float latitude, int width, int height, int duration, int fps, int bitrate, int rotateDegree, int maxDuration, int codec, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? (String) null : mimeType, (mask & 2) != 0 ? (String) null : createTime, (mask & 4) != 0 ? 0.0f : longitude, (mask & 8) != 0 ? 0.0f : latitude, (mask & 16) != 0 ? 0 : width, (mask & 32) != 0 ? 0 : height, (mask & 64) != 0 ? 0 : duration, (mask & 128) != 0 ? 0 : fps, (mask & 256) != 0 ? 0 : bitrate, (mask & 512) != 0 ? 0 : rotateDegree, (mask & 1024) != 0 ? 0 : maxDuration, (mask & 2048) != 0 ? 0 : codec);
        }

        /**
         * Mask 4095 sets all twelve bits, so every field starts at null or 0.
         */
        public VideoMetaInfo() {
            this(null, null, 0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, 4095, null);
        }

        @Override
        public boolean equals(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeRedirect, false, 40386);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (this != obj) {
                if (obj instanceof VideoMetaInfo) {
                    VideoMetaInfo videoMetaInfo = (VideoMetaInfo) obj;
                    if (Intrinsics.areEqual(this.mimeType, videoMetaInfo.mimeType) && Intrinsics.areEqual(this.createTime, videoMetaInfo.createTime) && Float.compare(this.longitude, videoMetaInfo.longitude) == 0 && Float.compare(this.latitude, videoMetaInfo.latitude) == 0 && this.width == videoMetaInfo.width && this.height == videoMetaInfo.height && this.duration == videoMetaInfo.duration && this.fps == videoMetaInfo.fps && this.bitrate == videoMetaInfo.bitrate && this.rotateDegree == videoMetaInfo.rotateDegree && this.maxDuration == videoMetaInfo.maxDuration && this.codec == videoMetaInfo.codec) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 40385);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            String str = this.mimeType;
            int mimeTypeHash = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.createTime;
            return ((((((((((((((((((((mimeTypeHash + (str2 != null ? str2.hashCode() : 0)) * 31) + Float.floatToIntBits(this.longitude)) * 31) + Float.floatToIntBits(this.latitude)) * 31) + this.width) * 31) + this.height) * 31) + this.duration) * 31) + this.fps) * 31) + this.bitrate) * 31) + this.rotateDegree) * 31) + this.maxDuration) * 31) + this.codec;
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 40388);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "VideoMetaInfo(mimeType=" + this.mimeType + ", createTime=" + this.createTime + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", width=" + this.width + ", height=" + this.height + ", duration=" + this.duration + ", fps=" + this.fps + ", bitrate=" + this.bitrate + ", rotateDegree=" + this.rotateDegree + ", maxDuration=" + this.maxDuration + ", codec=" + this.codec + ")";
        }
    }

    /**
     * Maps an orientation value to degrees: 3 gives 180, 6 gives 90, 8 gives 270, and every other
     * value, including the default 1 that callers pass, gives 0. For 6, the first test passes, i
     * becomes 90, the inner test fails and i is returned.
     */
    public static final int getRotationDegrees(int rotation) {
        int i = 180;
        if (rotation != 3) {
            i = 90;
            if (rotation != 6) {
                return rotation != 8 ? 0 : 270;
            }
        }
        return i;
    }

    /**
     * Holds the single switch that, together with a caller's readLocation flag, allows location
     * reads; equals compares only that flag, and hashCode is 1 for true and 0 for false.
     */
    @Metadata
    public static final class ReadMetaInfoConfig {
        public static ChangeQuickRedirect changeRedirect;
        public boolean exifSwitchOpen;

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof ReadMetaInfoConfig) && this.exifSwitchOpen == ((ReadMetaInfoConfig) other).exifSwitchOpen;
            }
            return true;
        }

        @Override
        public int hashCode() {
            boolean open = this.exifSwitchOpen;
            if (open) {
                return 1;
            }
            return open ? 1 : 0;
        }

        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 40381);
            return proxy.isSupported ? (String) proxy.result : "ReadMetaInfoConfig(exifSwitchOpen=" + this.exifSwitchOpen + ")";
        }

        public ReadMetaInfoConfig(boolean exifSwitchOpen) {
            this.exifSwitchOpen = exifSwitchOpen;
        }

        /**
         * Bit 1 of mask replaces the argument with true, so the default for exifSwitchOpen is on.
         */
        public ReadMetaInfoConfig(boolean exifSwitchOpen, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? true : exifSwitchOpen);
        }

        /**
         * Passes mask 1, so a config built without arguments has exifSwitchOpen true even though
         * the literal argument is false.
         */
        public ReadMetaInfoConfig() {
            this(false, 1, null);
        }
    }

    /**
     * Queried anew on every location-enabled read, so a changed config applies from the next call;
     * returning null turns location reads off.
     */
    @Metadata
    public interface MetaInfoConfigProvider {
        ReadMetaInfoConfig getReadConfig();
    }

    /**
     * Default-argument bridge: bit 4 in mask forces readLocation to false, so mask 4 with
     * readLocation true still reads no location; filePath and fileStartTime pass through as given.
     */
    public static VideoMetaInfo getVideoMetaInfo$default(String filePath, int fileStartTime, boolean readLocation, int mask, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath, new Integer(fileStartTime), new Byte(readLocation ? (byte) 1 : (byte) 0), new Integer(mask), obj}, null, changeRedirect, true, 40402);
        if (proxy.isSupported) {
            return (VideoMetaInfo) proxy.result;
        }
        return getVideoMetaInfo(filePath, fileStartTime, (mask & 4) != 0 ? false : readLocation);
    }

    /**
     * Same bridge for images: with bit 4 set, no location is read, whatever readLocation holds.
     */
    public static ImageMetaInfo getImageMetaInfo$default(String filePath, int fileStartTime, boolean readLocation, int mask, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath, new Integer(fileStartTime), new Byte(readLocation ? (byte) 1 : (byte) 0), new Integer(mask), obj}, null, changeRedirect, true, 40403);
        if (proxy.isSupported) {
            return (ImageMetaInfo) proxy.result;
        }
        return getImageMetaInfo(filePath, fileStartTime, (mask & 4) != 0 ? false : readLocation);
    }

    /**
     * Every retriever read in this class passes through here, so each one gets the same ApiNames
     * gating under id 100023. When beforeCall's pair.first is false, the real value is read and
     * handed to afterCall before it is returned; the result may be null when the key has no value.
     */
    public static String extractMetadata(MediaMetadataRetriever retriever, int key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{retriever, new Integer(key)}, null, changeRedirect, true, 40391);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // 调用先交给 Helios 检查，被拦截时直接返回其给出的结果
        ApiNames.enter(100023);
        Pair pair = ApiNames.beforeCall(retriever, new Object[]{Integer.valueOf(key)}, 100023,
                "java.lang.String", false, null);
        if (!(Boolean) pair.first) {
            String metadata = retriever.extractMetadata(key);
            ApiNames.afterCall(metadata, retriever, new Object[]{Integer.valueOf(key)}, 100023,
                    "com_ss_android_ugc_aweme_utils_FileMetaInfoQueryManager_android_media_MediaMetadataRetriever_extractMetadata(Landroid/media/MediaMetadataRetriever;I)Ljava/lang/String;");
            return metadata;
        }
        return (String) pair.second;
    }

    /**
     * Builds an ImageMetaInfo from EXIF: size from ImageWidth and ImageLength, createTime from
     * DateTime, and rotation from Orientation via getRotationDegrees. When no ExifInterface is
     * available, the body returns an all-default instance rather than null. A width or length that
     * is not numeric throws NumberFormatException to the caller.
     */
    public static final ImageMetaInfo getImageMetaInfo(String filePath, int fileStartTime, boolean readLocation) {
        Object[] args = new Object[3];
        args[0] = filePath;
        args[1] = Integer.valueOf(fileStartTime);
        args[2] = Byte.valueOf(readLocation ? (byte) 1 : (byte) 0);
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeRedirect, true, 40390);
        if (proxy.isSupported) {
            return (ImageMetaInfo) proxy.result;
        }
        MediaMetaInfoReader mediaMetaInfoReader = INSTANCE;
        ExifInterface exifInterface = mediaMetaInfoReader.createExifInterface(filePath, fileStartTime);
        if (exifInterface != null) {
            ImageMetaInfo imageMetaInfo = new ImageMetaInfo(0.0f, 0.0f, null, 0, 0, 0, 63, null);
            // getLatLong fills index 0 with the latitude and index 1 with the longitude, and
            // returns false when there is no position, leaving both fields at 0.
            float[] latLong = new float[2];
            if (readLocation) {
                MetaInfoConfigProvider metaInfoConfigProvider = configProvider;
                ReadMetaInfoConfig readMetaInfoConfig = metaInfoConfigProvider != null ? metaInfoConfigProvider.getReadConfig() : null;
                // A null provider or null config counts as switched off, so both the caller's flag
                // and exifSwitchOpen must be true.
                if (readMetaInfoConfig != null ? readMetaInfoConfig.exifSwitchOpen : false) {
                    if (exifInterface.getLatLong(latLong)) {
                        imageMetaInfo.latitude = latLong[0];
                        imageMetaInfo.longitude = latLong[1];
                    }
                }
            }
            String imageWidth = exifInterface.getAttribute("ImageWidth");
            imageMetaInfo.width = imageWidth != null ? Integer.parseInt(imageWidth) : 0;
            String imageLength = exifInterface.getAttribute("ImageLength");
            imageMetaInfo.height = imageLength != null ? Integer.parseInt(imageLength) : 0;
            String dateTime = exifInterface.getAttribute("DateTime");
            // Normalized to an empty string, so createTime is not null on this path.
            if (dateTime == null) {
                dateTime = "";
            }
            imageMetaInfo.setCreateTime(dateTime);
            imageMetaInfo.rotateDegree = getRotationDegrees(exifInterface.getAttributeInt("Orientation", 1));
            return imageMetaInfo;
        }
        return new ImageMetaInfo(0.0f, 0.0f, null, 0, 0, 0, 63, null);
    }

    /**
     * Returns the provider's answer when it has one. Otherwise it opens a retriever and fills
     * createTime, duration, mimeType, width, height, bitrate and rotateDegree from keys 5, 9, 12,
     * 18, 19, 20 and 24, leaving fps, maxDuration and codec at 0. A missing key leaves 0 or null,
     * while a value that is not numeric throws out of the method after the retriever is released.
     */
    public static final VideoMetaInfo getVideoMetaInfo(String filePath, int fileStartTime, boolean readLocation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath, new Integer(fileStartTime), new Byte(readLocation ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 40400);
        if (proxy.isSupported) {
            return (VideoMetaInfo) proxy.result;
        }
        VideoMetaInfoProvider videoMetaInfoProvider = videoInfoProvider;
        VideoMetaInfo providedInfo = videoMetaInfoProvider != null ? videoMetaInfoProvider.getVideoMetaInfo(filePath) : null;
        if (providedInfo != null) {
            return providedInfo;
        }
        MediaMetaInfoReader mediaMetaInfoReader = INSTANCE;
        MediaMetadataRetriever retriever = mediaMetaInfoReader.createRetriever(filePath, fileStartTime);
        // Mask 4095 starts every field at null or 0, so any key that is not read keeps that value.
        VideoMetaInfo videoMetaInfo = new VideoMetaInfo(null, null, 0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, 4095, null);
        try {
            videoMetaInfo.createTime = extractMetadata(retriever, 5);
            String metadata = extractMetadata(retriever, 9);
            videoMetaInfo.duration = metadata != null ? Integer.parseInt(metadata) : 0;
            videoMetaInfo.mimeType = extractMetadata(retriever, 12);
            String metadata2 = extractMetadata(retriever, 18);
            videoMetaInfo.width = metadata2 != null ? Integer.parseInt(metadata2) : 0;
            String metadata3 = extractMetadata(retriever, 19);
            videoMetaInfo.height = metadata3 != null ? Integer.parseInt(metadata3) : 0;
            String metadata4 = extractMetadata(retriever, 20);
            videoMetaInfo.bitrate = metadata4 != null ? Integer.parseInt(metadata4) : 0;
            String metadata5 = extractMetadata(retriever, 24);
            videoMetaInfo.rotateDegree = metadata5 != null ? Integer.parseInt(metadata5) : 0;
            // Location uses the same gate as images and reads key 23; its parse failures are
            // caught inside, so they do not discard the fields already read.
            if (readLocation) {
                MetaInfoConfigProvider metaInfoConfigProvider = configProvider;
                ReadMetaInfoConfig readMetaInfoConfig = metaInfoConfigProvider != null ? metaInfoConfigProvider.getReadConfig() : null;
                if (readMetaInfoConfig != null ? readMetaInfoConfig.exifSwitchOpen : false) {
                    String location = extractMetadata(retriever, 23);
                    if (location != null) {
                        try {
                            // The split point is the last '-'; when there is none or it sits at
                            // index 0, the last '+' is used instead. Example: "+37.4220-122.0841/"
                            // splits at 8 into "+37.4220" and, with the final character dropped,
                            // "-122.0841"; for "-33.8+151.2/" the '-' is at 0, so the '+' at 5 is
                            // used, giving "-33.8" and "+151.2".
                            int separatorIndex = kotlin.text.StringsKt.lastIndexOf(location, '-', kotlin.text.StringsKt.getLastIndex(location), false);
                            if (separatorIndex <= 0) {
                                separatorIndex = kotlin.text.StringsKt.lastIndexOf(location, '+', kotlin.text.StringsKt.getLastIndex(location), false);
                            }
                            // With no separator the index is -1 and substring throws; the catch
                            // below prints the exception, and both coordinates stay at 0.
                            String latitudeText = location.substring(0, separatorIndex);
                            // The end index length() - 1 drops the last character, so exactly one
                            // trailing character after the longitude is discarded.
                            String longitudeText = location.substring(separatorIndex, location.length() - 1);
                            videoMetaInfo.latitude = Float.parseFloat(latitudeText);
                            videoMetaInfo.longitude = Float.parseFloat(longitudeText);
                            String message = "reading video location: latitude " + videoMetaInfo.latitude + ", longitude " + videoMetaInfo.longitude;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } finally {
            // Release runs whether the reads finished or threw, and a failure here is only
            // printed, so a filled result is still returned.
            try {
                retriever.release();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return videoMetaInfo;
    }
}
