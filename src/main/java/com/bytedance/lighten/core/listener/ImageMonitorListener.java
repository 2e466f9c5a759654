package com.bytedance.lighten.core.listener;

import org.json.JSONObject;

/**
 * Told of each image load with its result, its key and the details of the load.
 */
public interface ImageMonitorListener {
    void onImageLoaded(boolean isSuccess, String key, JSONObject imageInfo);
}
