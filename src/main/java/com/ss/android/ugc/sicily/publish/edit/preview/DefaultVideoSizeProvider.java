package com.ss.android.ugc.sicily.publish.edit.preview;

/**
 * A video size that the preview may change, e.g. to the size of a classic MV template.
 */
public class DefaultVideoSizeProvider implements VideoSizeProvider {
    public int width;
    public int height;

    public DefaultVideoSizeProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
