package com.bytedance.creativex.mediaimport.view.internal.image;

/**
 * Loads the thumbnails of the media grid.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Options of a thumbnail load, set through MediaGridAdapter.AdapterConfig.imageConfigurator.
     */
    public static class ImageConfig {
    }
}
