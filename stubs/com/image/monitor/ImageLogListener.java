// Stand-in for the maker's image monitor SDK: told of each image the monitored pipeline loaded,
// with its uri and the monitor's record of the load.
package com.image.monitor;

import org.json.JSONObject;

public abstract class ImageLogListener {
    public abstract void onImageLoaded(boolean requestConsumeCacheNull, String requestUri, JSONObject imageInfo);
}
