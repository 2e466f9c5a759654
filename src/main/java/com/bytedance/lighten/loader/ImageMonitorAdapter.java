/*
 * Forwards ImageMonitor's image-load log events, arguments unchanged, to a Lighten
 * ImageMonitorListener.
 */
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.listener.ImageMonitorListener;
import com.image.monitor.ImageLogListener;

import org.json.JSONObject;

public class ImageMonitorAdapter extends ImageLogListener {
    public ImageMonitorListener imageMonitorListener;

    public ImageMonitorAdapter(ImageMonitorListener imageMonitorListener) {
        this.imageMonitorListener = imageMonitorListener;
    }

    /**
     * The listener is used without a check, so it must be non-null before any load event arrives.
     */
    @Override
    public void onImageLoaded(boolean requestConsumeCacheNull,
                              String requestUri, JSONObject imageInfo) {
        imageMonitorListener.onImageLoaded(
                requestConsumeCacheNull,
                requestUri,
                imageInfo);
    }
}
