/*
 * Defines the typed parameter keys that callers pass to the camera, each constant pairing a string
 * key name with the Java type of its value. Keys are split into ConfigureKey for session
 * configuration and PreviewKey for preview requests, so methods such as
 * isSupportConfigureParameter and isSupportPreviewParameter only accept keys of the matching kind.
 * Those methods pass on only getKeyName(). Both key classes have private constructors, so new keys
 * can only be declared inside this class.
 */
package com.oplus.ocs.camera;

import android.graphics.RectF;
import android.util.Range;

/**
 * Keys for camera configure and preview parameters.
 */
public final class CameraParameter {
    /**
     * Holds step strings from video_30fps to video_960fps, and CameraDeviceInfo writes one of them
     * under this name whenever it translates a VIDEO_DYNAMIC_FPS entry.
     */
    public static final ConfigureKey<String> VIDEO_FPS =
            new ConfigureKey<>("com.oppo.configure.video.fps",
                    String.class);

    /**
     * CameraDeviceInfo never passes this key to the device as is: it rounds the range's upper
     * bound up to the next VIDEO_FPS step, so an upper bound of 50 becomes video_60fps and
     * anything above 480 becomes video_960fps. When the device reports no range for this key,
     * CameraDeviceInfo builds one from the VIDEO_FPS range, using only the 30-30 and 60-60 ranges.
     */
    public static final ConfigureKey<Range> VIDEO_DYNAMIC_FPS =
            new ConfigureKey<>("com.oplus.configure.video.dynamic.fps",
                    Range.class);

    public static final ConfigureKey<String> VIDEO_STABILIZATION_MODE =
            new ConfigureKey<>("com.oppo.configure.video.stabilization",
                    String.class);

    public static final ConfigureKey<String> VIDEO_3HDR_MODE =
            new ConfigureKey<>("com.oppo.configure.video.3hdr",
                    String.class);

    public static final PreviewKey<String> CAPTURE_HDR_MODE =
            new PreviewKey<>("com.oplus.preview.capture.hdrMode",
                    String.class);

    public static final ConfigureKey<Integer> AI_NIGHT_VIDEO_MODE =
            new ConfigureKey<>("com.oplus.video.stabilization.mode",
                    Integer.class);

    public static final PreviewKey<String> FLASH_MODE =
            new PreviewKey<>("com.oppo.preview.flash.mode",
                    String.class);

    public static final PreviewKey<Float> ZOOM_RATIO =
            new PreviewKey<>("com.oppo.preview.zoom.ratio",
                    Float.class);

    public static final PreviewKey<Integer> FOCUS_MODE =
            new PreviewKey<>("com.oppo.preview.focus.mode",
                    Integer.class);

    public static final PreviewKey<RectF> AF_REGIONS =
            new PreviewKey<>("com.oppo.preview.af.regions",
                    RectF.class);

    public static final PreviewKey<RectF> AE_REGIONS =
            new PreviewKey<>("com.oppo.preview.ae.regions",
                    RectF.class);


    /**
     * If tripod mode enable
     */
    public static final PreviewKey<Boolean> TRIPOD_MODE_ENABLE =
            new PreviewKey<>("com.oplus.preview.tripod.mode",
                    boolean.class);

    /**
     * If capture flip mode enable
     */
    public static final PreviewKey<Boolean> CAPTURE_FLIP_MODE_ENABLE =
            new PreviewKey<>("com.oplus.preview.flip_mode",
                    boolean.class);

    /**
     * The key of blur level
     */
    public static final PreviewKey<float[]> KEY_BLUR_LEVEL =
            new PreviewKey<>("com.oplus.bokeh.level",
                    float[].class);

    /**
     * The key of blur level range
     */
    public static final PreviewKey<Integer> KEY_BLUR_LEVEL_RANGE =
            new PreviewKey<>("com.oplus.blur.level.range",
                    Integer.class);

    /**
     * The key of Sat None zoom ratio
     */
    public static final PreviewKey<Float> SAT_NONE_ZOOM_RATIO =
            new PreviewKey<>("com.oplus.sat.none.zoom.ratio",
                    Float.class);

    /**
     * Preview parameter key made of a key name and a value type.
     */
    public static final class PreviewKey<T> {
        /**
         * The name is what identifies the key to the device info interface, so two keys with the
         * same name are treated as one there.
         */
        public String mKeyName;
        /**
         * Records the value type but is not read anywhere in this class.
         */
        public Class<T> mType;

        /**
         * Private, so only the constants declared in CameraParameter can exist.
         */
        private PreviewKey(String keyName, Class<T> type) {
            this.mKeyName = keyName;
            this.mType = type;
        }

        /**
         * Get PreviewKey's keyName
         */
        public String getKeyName() {
            return mKeyName;
        }

        @Override
        public String toString() {
            // Meant for logging, with output such as mKeyName: com.oppo.preview.zoom.ratio, mType:
            // class java.lang.Float.
            return "mKeyName: " + mKeyName + ", mType: " + mType;
        }
    }

    /**
     * Configure parameter key made of a key name and a value type.
     */
    public static final class ConfigureKey<T> {
        /**
         * Same layout as PreviewKey; the separate class keeps configure keys out of preview-only
         * methods at compile time.
         */
        public String mKeyName;
        public Class<T> mType;

        private ConfigureKey(String keyName, Class<T> type) {
            this.mKeyName = keyName;
            this.mType = type;
        }

        /**
         * Get ConfigureKey's keyName
         */
        public String getKeyName() {
            return mKeyName;
        }

        @Override
        public String toString() {
            return "mKeyName: " + mKeyName + ", mType: " + mType;
        }
    }

}
