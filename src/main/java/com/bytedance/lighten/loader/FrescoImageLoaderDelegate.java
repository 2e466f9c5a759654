package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.LightenConfig;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.net.FrescoTTNetFetcher;

/**
 * Sets Fresco up from a LightenConfig: log level, bitmap format and the main disk cache; the
 * network fetches go through the TTNet fetcher, and the pipeline keeps its bytes in Java memory
 * (the build has none of Fresco's native libraries).
 */
public final class FrescoImageLoaderDelegate {
    /** Set by the first init; cleared by whoever wants the next init to run again. */
    private static boolean sInitialized;

    private FrescoImageLoaderDelegate() {
    }

    public static synchronized void init(LightenConfig config) {
        if (sInitialized) {
            return;
        }
        FLog.setMinimumLoggingLevel(config.logLevel);
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(config.context)
                .setBitmapsConfig(config.bitmapConfig)
                .setNetworkFetcher(new FrescoTTNetFetcher())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true);
        if (config.cacheDir != null) {
            DiskCacheConfig.Builder cacheBuilder = DiskCacheConfig.newBuilder(config.context)
                    .setBaseDirectoryPath(config.cacheDir)
                    .setBaseDirectoryName("fresco_cache");
            if (config.mainDiskCacheSize > 0) {
                cacheBuilder.setMaxCacheSize(config.mainDiskCacheSize);
            }
            builder.setMainDiskCacheConfig(cacheBuilder.build());
        }
        Fresco.initialize(config.context, builder.build());
        sInitialized = true;
    }
}
