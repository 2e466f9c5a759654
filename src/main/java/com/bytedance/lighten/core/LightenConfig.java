/*
 * Holds the settings the image loader is set up with: a Builder collects them, starting from
 * defaults, and build freezes them into final fields. FrescoImageLoaderDelegate.init reads the
 * context, log level, bitmap format, cache directory and disk cache size from it.
 */
package com.bytedance.lighten.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.lighten.core.converter.Converter;
import com.bytedance.lighten.core.listener.ImageMonitorListener;
import com.ss.android.image.LightenImageComponent;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Settings the image loader is set up with; made through {@link Builder} and handed to
 * {@link Lighten#init}.
 */
public final class LightenConfig {
    /**
     * The application context whenever the given context has one, so the config does not keep an
     * Activity alive.
     */
    public final Context context;
    public final Bitmap.Config bitmapConfig;
    public final int logLevel;
    public final LightenImageComponent imageComponent;
    /**
     * When null, the delegate leaves Fresco's own main disk cache settings alone; otherwise the
     * cache lives in a "fresco_cache" folder under this directory.
     */
    public final File cacheDir;
    /**
     * Only takes effect together with cacheDir, and only when above zero.
     */
    public final long mainDiskCacheSize;
    public final ImageFetcherFactory imageFetcherFactory;
    public final Converter.Factory converterFactory;
    public final List<AnimationFrameScheduler> animationFrameSchedulers;
    public final ImageMonitorListener imageMonitorListener;
    /**
     * The builder's map itself, not a copy, so later changes to that map show up here as well;
     * animationFrameSchedulers is held the same way.
     */
    public final HashMap<String, CustomDiskCacheDir> customDiskCacheDirs;

    /**
     * Copies every builder field, so calling a builder setter after build leaves this config
     * unchanged, except for changes made inside the shared list and map.
     */
    private LightenConfig(Builder builder) {
        this.context = builder.context;
        this.bitmapConfig = builder.bitmapConfig;
        this.logLevel = builder.logLevel;
        this.imageComponent = builder.imageComponent;
        this.cacheDir = builder.cacheDir;
        this.mainDiskCacheSize = builder.mainDiskCacheSize;
        this.imageFetcherFactory = builder.imageFetcherFactory;
        this.converterFactory = builder.converterFactory;
        this.animationFrameSchedulers = builder.animationFrameSchedulers;
        this.imageMonitorListener = builder.imageMonitorListener;
        this.customDiskCacheDirs = builder.customDiskCacheDirs;
    }

    /**
     * The context must not be null, because the builder calls getApplicationContext on it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        /**
         * Defaults to ARGB_8888, which uses four bytes for each pixel.
         */
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        /**
         * Defaults to WARN, so debug and info messages from Fresco are not logged.
         */
        private int logLevel = android.util.Log.WARN;
        private LightenImageComponent imageComponent;
        private File cacheDir;
        /**
         * Starts at zero, which keeps Fresco's default size unless a positive value is set.
         */
        private long mainDiskCacheSize;
        private ImageFetcherFactory imageFetcherFactory;
        private Converter.Factory converterFactory;
        private List<AnimationFrameScheduler> animationFrameSchedulers;
        private ImageMonitorListener imageMonitorListener;
        private HashMap<String, CustomDiskCacheDir> customDiskCacheDirs;

        private Builder(Context context) {
            // Falls back to the given context only when getApplicationContext returns null.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setBitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        /** One of the android.util.Log levels; messages below it are not logged. */
        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setImageComponent(LightenImageComponent imageComponent) {
            this.imageComponent = imageComponent;
            return this;
        }

        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        /** In bytes; zero or less keeps the loader's default size. */
        public Builder setMainDiskCacheSize(long mainDiskCacheSize) {
            this.mainDiskCacheSize = mainDiskCacheSize;
            return this;
        }

        public Builder setImageFetcherFactory(ImageFetcherFactory imageFetcherFactory) {
            this.imageFetcherFactory = imageFetcherFactory;
            return this;
        }

        public Builder setConverterFactory(Converter.Factory converterFactory) {
            this.converterFactory = converterFactory;
            return this;
        }

        public Builder setAnimationFrameSchedulers(List<AnimationFrameScheduler> animationFrameSchedulers) {
            this.animationFrameSchedulers = animationFrameSchedulers;
            return this;
        }

        public Builder setImageMonitorListener(ImageMonitorListener imageMonitorListener) {
            this.imageMonitorListener = imageMonitorListener;
            return this;
        }

        public Builder setCustomDiskCacheDirs(HashMap<String, CustomDiskCacheDir> customDiskCacheDirs) {
            this.customDiskCacheDirs = customDiskCacheDirs;
            return this;
        }

        /**
         * Does no checks, so any field that was never set stays null, or zero for the size.
         */
        public LightenConfig build() {
            return new LightenConfig(this);
        }
    }
}
