package com.bytedance.lighten.core;

import android.content.ComponentCallbacks2;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Entry point of the image loader, which loads through Fresco.
 */
public final class Lighten {
    private Lighten() {
    }

    /**
     * Takes the level the system passes to onTrimMemory. From TRIM_MEMORY_RUNNING_LOW up the
     * loader's memory caches are emptied; before the loader is set up there is nothing to trim.
     */
    public static void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
