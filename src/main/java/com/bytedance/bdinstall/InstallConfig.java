package com.bytedance.bdinstall;

import android.content.Context;

import java.util.Map;

/**
 * The settings device registration starts with: the app context, whether the device-id cache
 * stays in the app's own storage, and the app's custom params sent with every register request.
 */
public final class InstallConfig {
    public Context context;
    public boolean isolatedStorage;
    public Map<String, Object> customParams;
}
