// Stand-in for the video engine SDK's thumbnail info (com.ss.engine.model): one sheet of preview
// frames of a video, laid out in a grid, and where to download it.
package com.ss.engine.model;

import org.json.JSONObject;

public class DownloadStatus {
    public static final int VALUE_WIDTH = 3;
    public static final int VALUE_HEIGHT = 4;
    public static final int VALUE_COLUMNS = 5;

    public String url;
    public int thumbCount;
    public int width;
    public int height;
    public int columns;

    /** The frame width (3), frame height (4) or columns per row (5) of the sheet; 0 for any other key. */
    public int getValue(int key) {
        switch (key) {
            case VALUE_WIDTH:
                return width;
            case VALUE_HEIGHT:
                return height;
            case VALUE_COLUMNS:
                return columns;
            default:
                return 0;
        }
    }

    public void parse(JSONObject json) {
        url = json.optString("url", null);
        thumbCount = json.optInt("count");
        width = json.optInt("width");
        height = json.optInt("height");
        columns = json.optInt("columns");
    }
}
