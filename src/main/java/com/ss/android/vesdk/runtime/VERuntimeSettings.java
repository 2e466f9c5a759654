package com.ss.android.vesdk.runtime;

/**
 * Runtime switches of the SDK, read when the camera starts.
 */
public final class VERuntimeSettings {
    private static final VERuntimeSettings INSTANCE = new VERuntimeSettings();

    public volatile boolean autoFocusEnabled;

    public static VERuntimeSettings getInstance() {
        return INSTANCE;
    }
}
