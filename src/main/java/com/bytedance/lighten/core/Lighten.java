package com.bytedance.lighten.core;

import android.content.ComponentCallbacks2;
import android.net.Uri;

import com.bytedance.lighten.core.converter.ImageUrlModel;
import com.bytedance.lighten.loader.FrescoCache;
import com.bytedance.lighten.loader.FrescoImageLoaderDelegate;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry point of the image loader, which loads through Fresco.
 */
public final class Lighten {
    /** Set by the first init; cleared by whoever wants the next init to run again. */
    private static boolean sInitialized;
    private static final Cache sCache = new FrescoCache();

    private Lighten() {
    }

    /** Sets the loader up once; later calls do nothing until sInitialized is cleared. */
    public static synchronized void init(LightenConfig config) {
        if (sInitialized) {
            return;
        }
        FrescoImageLoaderDelegate.init(config);
        sInitialized = true;
    }

    /** A request for the urls of the model, tried in order; a null model gives no url. */
    public static ImageRequestBuilder load(ImageUrlModel model) {
        List<Uri> uris = new ArrayList<>();
        if (model != null && model.urlList != null) {
            for (String url : model.urlList) {
                uris.add(Uri.parse(url));
            }
        }
        return new ImageRequestBuilder(uris);
    }

    /** The loader's caches; Fresco must be set up before any of its calls. */
    public static Cache getCache() {
        return sCache;
    }

    public static ImageRequestBuilder load(File file) {
        return load(Uri.fromFile(file));
    }

    public static ImageRequestBuilder load(Uri uri) {
        return new ImageRequestBuilder(Collections.singletonList(uri));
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
