/*
 * Keeps the SDK-wide settings as static fields and a shared string-keyed map that the editor and
 * recorder read. Each setter only stores its values, so calls can come in any order and a later
 * call replaces an earlier one. Context and workspace come from init, which should run first.
 * SharedPrefsStore returns defaults until that context is set.
 */
package com.ss.android.vesdk;

import android.content.Context;

import com.bef.effectsdk.ResourceFinder;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK-wide settings the editor and recorder read: set once at start, before any editor is
 * made.
 */
public final class VESDK {
    /**
     * Values are boxed Booleans and Integers, plus the temp path String. ConcurrentHashMap rejects
     * null values, so setTempPath(null) throws NullPointerException.
     */
    public static final ConcurrentHashMap<String, Object> settings = new ConcurrentHashMap<>();
    public static Context context;
    public static String workspace;
    public static ResourceFinder resourceFinder;
    public static VELogListener logListener;
    public static VEListener.ErrorListener errorListener;
    public static VEListener.RecorderListener recorderListener;
    public static StringTriple videoEncodeConfig;

    private VESDK() {
    }

    /**
     * The engine version that callers report; this stand-in follows the 11.2 engine's calls.
     */
    public static String getSdkVersion() {
        return "11.2.0";
    }

    /**
     * Only stores both values; calling again replaces them for every reader.
     */
    public static void init(Context context, String workspace) {
        VESDK.context = context;
        VESDK.workspace = workspace;
    }

    public static void setResourceFinder(ResourceFinder finder) {
        resourceFinder = finder;
    }

    public static void setDebugMode(boolean debug) {
        settings.put("debug", debug);
    }

    public static void setCameraEnabled(boolean enabled) {
        settings.put("camera", enabled);
    }

    public static void setEnabled(boolean enabled) {
        settings.put("enabled", enabled);
    }

    public static void setTempPath(String path) {
        settings.put("temp_path", path);
    }

    public static void setStickerEnabled(boolean enabled) {
        settings.put("sticker", enabled);
    }

    /**
     * Both overloads write "hw_encode", so the last call decides it. Keys the other overload
     * wrote, frame_rate or the min and max, stay from earlier calls.
     */
    public static void setHardwareEncode(boolean enabled, int frameRate) {
        settings.put("hw_encode", enabled);
        settings.put("frame_rate", frameRate);
    }

    public static void setHardwareEncode(boolean enabled, int minValue, int maxValue) {
        settings.put("hw_encode", enabled);
        settings.put("hw_encode_min", minValue);
        settings.put("hw_encode_max", maxValue);
    }

    public static void setBeautyEnabled(boolean enabled) {
        settings.put("beauty", enabled);
    }

    /**
     * Both overloads share the "audio" key in the same way. The bit_rate and preview size keys
     * each stay until their own overload writes them again.
     */
    public static void setAudio(boolean enabled, int bitRate) {
        settings.put("audio", enabled);
        settings.put("bit_rate", bitRate);
    }

    public static void setAudio(boolean enabled, int width, int height) {
        settings.put("audio", enabled);
        settings.put("preview_width", width);
        settings.put("preview_height", height);
    }

    public static void setFilterEnabled(boolean enabled) {
        settings.put("filter", enabled);
    }

    /**
     * The "log" flag is stored apart from the listener, so a null listener can still be paired
     * with enabled true.
     */
    public static void setLogListener(VELogListener listener, boolean enabled) {
        logListener = listener;
        settings.put("log", enabled);
    }

    public static void setErrorListener(VEListener.ErrorListener listener) {
        errorListener = listener;
    }

    public static void setVideoEncodeConfig(StringTriple config) {
        videoEncodeConfig = config;
    }

    public static void setRecorderListener(VEListener.RecorderListener listener) {
        recorderListener = listener;
    }
}
