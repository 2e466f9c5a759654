package com.ss.android.ttvecamera;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings a camera is opened with.
 */
public class CameraSetting {
    public int orientation;
    public int facing;
    public String cameraType;
    public int cameraMode;
    public String cameraName;
    public Bundle featureParameters = new Bundle();

    /**
     * The feature parameters a camera takes, each with the type of its value.
     */
    public static class FeatureTypes {
        private static final Map<String, Class<?>> TYPES = new HashMap<>();

        static {
            TYPES.put("enable_super_Stabilization", Boolean.class);
            TYPES.put("enable_video_stabilization", Boolean.class);
            TYPES.put("enable_video_hdr", Boolean.class);
            TYPES.put("enable_ai_night_video", Boolean.class);
            TYPES.put("enable_capture_super_night", Boolean.class);
            TYPES.put("enable_capture_hdr", Boolean.class);
            TYPES.put("flash_mode", Integer.class);
            TYPES.put("exposure_compensation", Integer.class);
            TYPES.put("video_fps", int[].class);
        }

        /**
         * Whether key is a known feature and value has its type.
         */
        public static boolean isValid(String key, Object value) {
            Class<?> type = TYPES.get(key);
            return type != null && type.isInstance(value);
        }
    }
}
