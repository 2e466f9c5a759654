/*
 * Turns a LightenConfig into a Fresco ImagePipelineConfig. buildPipelineConfig drives the work: it
 * puts the main, small and per-name disk cache configs, memory cache parameters, the network
 * fetcher, format decoders and request listeners onto one builder. It also sets process-wide state
 * outside the builder: the memory limit, cache-key flags, the animation strategy factory, the
 * image monitor and the so-loader handler. The pool factory created for memory trimming is shared
 * with the HEIF decoder. Every disk cache forwards events to the config's single
 * CacheEventListener, each through its own adapter instance.
 */
package com.bytedance.lighten.loader;

import android.app.ActivityManager;
import android.text.TextUtils;

import com.bytedance.fresco.heif.HeifDecoder;
import com.bytedance.lighten.core.AnimationFrameScheduler;
import com.bytedance.lighten.core.CustomDiskCacheDir;
import com.bytedance.lighten.core.ImageFetcherFactory;
import com.bytedance.lighten.core.LightenConfig;
import com.bytedance.lighten.core.listener.CacheEventListener;
import com.bytedance.lighten.core.listener.FrameSchedulerListener;
import com.bytedance.lighten.format.CustomFormatChecker;
import com.bytedance.lighten.format.CustomFormatDecoder;
import com.facebook.cache.common.CacheEvent;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imageutils.FrescoSoLoader;
import com.facebook.net.FrescoTTNetFetcher;
import com.image.monitor.ImageLogListener;
import com.image.monitor.ImageMonitor;
import com.image.monitor.MonitorRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FrescoConfigFactory {

    /**
     * Forwards each of the eight Fresco cache callbacks with the same event; a null listener
     * yields an adapter whose callbacks do nothing.
     */
    public static com.facebook.cache.common.CacheEventListener
    createCacheEventListener(final CacheEventListener cacheEventListener) {
        return new com.facebook.cache.common.CacheEventListener() {
            @Override
            public void onHit(CacheEvent cacheKey) {
                if (cacheEventListener != null) {
                    cacheEventListener.onHit(cacheKey);
                }
            }

            @Override
            public void onMiss(CacheEvent cacheKey) {
                if (cacheEventListener != null) {
                    cacheEventListener.onMiss(cacheKey);
                }
            }

            @Override
            public void onWriteAttempt(CacheEvent cacheKey) {
                if (cacheEventListener != null) {
                    cacheEventListener.onWriteAttempt(cacheKey);
                }
            }

            @Override
            public void onWriteSuccess(CacheEvent cacheKey) {
                if (cacheEventListener != null) {
                    cacheEventListener.onWriteSuccess(cacheKey);
                }
            }

            @Override
            public void onWriteException(CacheEvent cacheKey) {
                if (cacheEventListener != null) {
                    cacheEventListener.onWriteException(cacheKey);
                }
            }

            @Override
            public void onReadException(CacheEvent cacheKey) {
                if (cacheEventListener != null) {
                    cacheEventListener.onReadException(cacheKey);
                }
            }

            @Override
            public void onEviction(CacheEvent cacheKey) {
                if (cacheEventListener != null) {
                    cacheEventListener.onEviction(cacheKey);
                }
            }

            @Override
            public void onCleared() {
                if (cacheEventListener != null) {
                  cacheEventListener.onCleared();
                }
            }
        };
    }

    /**
     * Returns without touching FrescoSoLoader when no soLoader is configured.
     */
    public static void configureSoLoader(LightenConfig config) {
        if (config.soLoader == null) {
            return;
        }
        FrescoSoLoader.setSoLoaderHandler(new FrescoSoLoader.SoLoaderHandler() {
            @Override
            public void loadLibrary(String name) {
            }
        });
    }

    /**
     * Only negative memoryLimit values skip the call; zero is passed on.
     */
    public static void applyMemoryLimit(LightenConfig config) {
        if (config.memoryLimit >= 0) {
            com.facebook.imagepipeline.a.b.b_2.a(config.memoryLimit);
        }
    }

    /**
     * Installs, through the static AnimatedDrawable2.a, a factory that picks a strategy per
     * animation: a scheduler-driven one first, then FrameTimingStrategy for DefaultImageFormats.j
     * when animationFrameInterval is positive, else null.
     */
    public static void configureAnimation(final LightenConfig config) {
        com.facebook.fresco.animation.c.d_2 animationFactory = new com.facebook.fresco.animation.c.d_2() {
            @Override
            public com.facebook.fresco.animation.c.c_2 a(com.facebook.fresco.animation.a.a_2 animationBackend, Object extraData,
                                                        com.facebook.imageformat.ImageFormat formatForCache, int loopBehavior) {
                com.facebook.fresco.animation.c.c_2 animationStrategy = createSchedulerAnimation(animationBackend, extraData, formatForCache, loopBehavior);
                if (animationStrategy == null && formatForCache == com.facebook.imageformat.DefaultImageFormats.j) {
                    if (config.animationFrameInterval > 0) {
                        animationStrategy = new FrameTimingStrategy(animationBackend, loopBehavior, config.animationFrameInterval);
                    }
                }
                return animationStrategy;
            }

            // Needs extraData to be a HashMap whose "frame_scheduler_id" is an Integer, plus a
            // non-empty scheduler list; the first scheduler with a matching id is used.
            private com.facebook.fresco.animation.c.c_2 createSchedulerAnimation(com.facebook.fresco.animation.a.a_2 animationBackend, Object extraData,
                                                                                com.facebook.imageformat.ImageFormat formatForCache, int loopBehavior) {
                if (!(extraData instanceof HashMap)) {
                    return null;
                }
                if (config.animationFrameSchedulers == null || config.animationFrameSchedulers.isEmpty()) {
                    return null;
                }
                HashMap<String, Object> dataMap = (HashMap<String, Object>) extraData;
                Object schedulerIdObj = dataMap.get("frame_scheduler_id");
                if (!(schedulerIdObj instanceof Integer)) {
                    return null;
                }
                Object listenerObj = dataMap.get("frame_scheduler_listener");
                for (AnimationFrameScheduler scheduler : config.animationFrameSchedulers) {
                    if (((Integer) schedulerIdObj).intValue() != scheduler.getId()) {
                        continue;
                    }
                    FrameSchedulerListener listener = null;
                    if (scheduler != null) {
                        // Assumes the backend is a b_2 whose field a holds a b.a_2 drawable;
                        // another backend class throws ClassCastException, and a null drawable
                        // gives up on the scheduler strategy.
                        com.facebook.fresco.animation.b.a_2 dynamicAnimDrawable = (com.facebook.fresco.animation.b.a_2) ((com.facebook.fresco.animation.a.b_2) animationBackend).a;
                        if (dynamicAnimDrawable == null) {
                            return null;
                        }
                        // A "frame_scheduler_listener" entry of another type, or no entry, leaves
                        // listener null.
                        if (listenerObj instanceof FrameSchedulerListener) {
                            listener = (FrameSchedulerListener) listenerObj;
                        }
                        int[] filterFrames = filterFrameIndices(animationBackend, scheduler.getFrameSequence(), listener);
                        NoticeSessionViewHolder animationStrategy = new NoticeSessionViewHolder(animationBackend, filterFrames);
                        // The drawable's b gets the same filtered frame array and the strategy
                        // object, so both work from one sequence.
                        dynamicAnimDrawable.b = new GroupSessionViewHolder(filterFrames, animationStrategy);
                        return animationStrategy;
                    }
                    break;
                }
                return null;
            }
        };
        AnimatedDrawable2.a(animationFactory);
    }

    /**
     * Runs only from setRequestListeners when enableImageMonitor is set; it starts ImageMonitor
     * with the app context, routes its log events to config.imageMonitorListener and enables
     * monitoring with debug output off.
     */
    public static void configureImageMonitor(LightenConfig config) {
        ImageMonitor.init(config.context);
        ImageLogListener imageLogListener = new ImageMonitorAdapter(config.imageMonitorListener);
        ImageMonitor.setImageLogListener(imageLogListener);
        ImageMonitor.setDebugMode(false);
        ImageMonitor.setMonitorEnabled(true);
        ImageMonitor.setMonitorOption(config.monitorOption);
    }

    /**
     * Fresco.d() and the memory limit run before the builder is created; the remaining setters
     * then act on that one builder, and build is called last so every setting is included.
     */
    public static com.facebook.imagepipeline.core.ImagePipelineConfig buildPipelineConfig(LightenConfig config) {
        com.facebook.drawee.backends.pipeline.Fresco.d();
        applyMemoryLimit(config);
        com.facebook.imagepipeline.core.ImagePipelineConfig.Builder builder = com.facebook.imagepipeline.core.ImagePipelineConfig.a(config.context).a(buildImageCacheConfig(config))
                .b(buildSmallImageCacheConfig(config))
                .a(buildCustomCacheMap(config))
                .a(config.bitmapConfig)
                .a(true);

        // Stays null unless memory trimming is on, in which case setHeifDecoder creates its own
        // default pools.
        PoolFactory flexByteArrayPoolMemoryTrim = null;
        if (config.useMemoryTrimmableRegistry) {
            builder.a(FrescoMemoryTrimmableRegistry.getInstance());

            PoolConfig flexByteArrayPool = PoolConfig.newBuilder()
                    .a(FrescoMemoryTrimmableRegistry.getInstance())
                    .a();

            flexByteArrayPoolMemoryTrim = new PoolFactory(flexByteArrayPool);
            builder.setPoolFactory(flexByteArrayPoolMemoryTrim);
        }
        // configureAnimation and configureSoLoader act on static state, not on the builder.
        setImageFetcher(config, builder);
        setPoolConfig(config, builder);
        setHeifDecoder(flexByteArrayPoolMemoryTrim, builder);
        setRequestListeners(config, builder);
        configureAnimation(config);
        configureSoLoader(config);
        return builder.build();
    }

    /**
     * The size is set only when positive, so zero or negative keeps the builder's default; trim
     * callbacks go to a no-op registry.
     */
    public static com.facebook.cache.disk.DiskCacheConfig buildImageCacheConfig(LightenConfig config) {
        com.facebook.cache.disk.DiskCacheConfig.Builder cacheBuilder = com.facebook.cache.disk.DiskCacheConfig.a(config.context)
                .a(config.cacheDir)
                .a("fresco_cache")
                .a(config.diskCacheNeedMD5)
                .b(config.diskCacheNeedEncrypt);
        if (config.mainDiskCacheSize > 0) {
            cacheBuilder.a(config.mainDiskCacheSize);
        }
        cacheBuilder.setDiskTrimmableRegistry(com.facebook.common.disk.NoOpDiskTrimmableRegistry.getInstance());
        if (config.cacheEventListener != null) {
            cacheBuilder.a(createCacheEventListener(config.cacheEventListener));
        }
        return cacheBuilder.build();
    }

    /**
     * Mirrors buildImageCacheConfig with the name "fresco_small_cache" and smallDiskCacheSize, so
     * both caches sit side by side under the same cacheDir.
     */
    public static com.facebook.cache.disk.DiskCacheConfig buildSmallImageCacheConfig(LightenConfig config) {
        com.facebook.cache.disk.DiskCacheConfig.Builder cacheBuilder = com.facebook.cache.disk.DiskCacheConfig.a(config.context)
                .a(config.cacheDir)
                .a("fresco_small_cache")
                .a(config.diskCacheNeedMD5)
                .b(config.diskCacheNeedEncrypt);
        if (config.smallDiskCacheSize > 0) {
            cacheBuilder.a(config.smallDiskCacheSize);
        }
        cacheBuilder.setDiskTrimmableRegistry(com.facebook.common.disk.NoOpDiskTrimmableRegistry.getInstance());
        if (config.cacheEventListener != null) {
            cacheBuilder.a(createCacheEventListener(config.cacheEventListener));
        }
        return cacheBuilder.build();
    }

    /**
     * Null or empty customDiskCacheDirs yields an empty map, never null; otherwise there is one
     * config per entry, under the entry's key.
     */
    public static HashMap<String, com.facebook.cache.disk.DiskCacheConfig> buildCustomCacheMap(LightenConfig config) {
        HashMap<String, com.facebook.cache.disk.DiskCacheConfig> customCacheMap = new HashMap<>();
        if (config.customDiskCacheDirs != null && !config.customDiskCacheDirs.isEmpty()) {
            for (Map.Entry<String, CustomDiskCacheDir> entry : config.customDiskCacheDirs.entrySet()) {
                // The entry key also serves as cache name, and the encryption and MD5 flags come
                // from the entry rather than from the global config.
                com.facebook.cache.disk.DiskCacheConfig.Builder cacheBuilder = com.facebook.cache.disk.DiskCacheConfig.a(config.context)
                        .a(((CustomDiskCacheDir) entry.getValue()).getCustomCacheDir())
                        .a(entry.getKey())
                        .b(((CustomDiskCacheDir) entry.getValue()).isNeedEncrypt())
                        .a(((CustomDiskCacheDir) entry.getValue()).isNeedMD5());
                long maxSize = ((CustomDiskCacheDir) entry.getValue()).getCustomMaxCacheSize();
                // Non-positive sizes keep the builder default, as for the main cache.
                if (maxSize > 0) {
                    cacheBuilder.setMaxCacheSize(maxSize);
                }
                cacheBuilder.setDiskTrimmableRegistry(com.facebook.common.disk.NoOpDiskTrimmableRegistry.getInstance());
                if (config.cacheEventListener != null) {
                    cacheBuilder.a(createCacheEventListener(config.cacheEventListener));
                }
                // Optional settings from the entry; a null directory or an empty name leaves them
                // unset.
                if (((CustomDiskCacheDir) entry.getValue()).getConfigCacheDir() != null) {
                    cacheBuilder.b(((CustomDiskCacheDir) entry.getValue()).getConfigCacheDir());
                }
                if (!TextUtils.isEmpty(((CustomDiskCacheDir) entry.getValue()).getConfigCacheName())) {
                    cacheBuilder.b(((CustomDiskCacheDir) entry.getValue()).getConfigCacheName());
                }
                customCacheMap.put(entry.getKey(), cacheBuilder.build());
            }
        }
        return customCacheMap;
    }

    /**
     * An app-supplied ImageFetcherFactory wins, wrapped in cameraUnitClient; otherwise
     * FrescoTTNetFetcher is tried.
     */
    public static void setImageFetcher(LightenConfig config, com.facebook.imagepipeline.core.ImagePipelineConfig.Builder builder) {
        if (config.imageFetcherFactory != null) {
            ImageFetcherFactory imageFetcherFactory = config.imageFetcherFactory;
            cameraUnitClient imageFetcher = new cameraUnitClient(imageFetcherFactory);
            builder.a(imageFetcher);
        } else {
            // Catching Throwable also covers class-loading errors, and in that case no fetcher is
            // set here.
            try {
                FrescoTTNetFetcher ttNetFetcher = new FrescoTTNetFetcher();
                builder.a(ttNetFetcher);
            } catch (Throwable t) {
                // FrescoTTNetFetcher not available
            }
        }
    }

    /**
     * With enableImageMonitor off, nothing happens: the builder keeps its own listeners and
     * ImageMonitor is never initialized. When it is on, MonitorRequestListener is registered and
     * the single listener from RequestListenerRegistry.getRequestListener becomes the whole set
     * given to the builder.
     */
    public static void setRequestListeners(LightenConfig config,
                                           com.facebook.imagepipeline.core.ImagePipelineConfig.Builder builder) {
        if (config.enableImageMonitor) {
            Set<com.facebook.imagepipeline.listener.RequestListener> listeners = new HashSet<>();
            RequestListenerRegistry.register(new MonitorRequestListener());
            listeners.add(RequestListenerRegistry.getRequestListener());
            builder.setRequestListeners(listeners);
            configureImageMonitor(config);
        }
    }

    /**
     * Memory cache limits come from memoryCacheSize and encodedMemoryCacheSize narrowed to int, so
     * values beyond int range are not kept intact.
     */
    public static void setPoolConfig(LightenConfig config, com.facebook.imagepipeline.core.ImagePipelineConfig.Builder builder) {
        ActivityManager activityManager = (ActivityManager) config.context.getSystemService("activity");
        builder.a(new MemoryLimitMonitor(activityManager, (int) config.memoryCacheSize));
        builder.b(new stateListener((int) config.encodedMemoryCacheSize));
        if (config.useCameraHandler) {
            builder.a(cameraHandler.getInstance());
        }

        // Both flags act on the shared DefaultCacheKeyFactory instance, not the builder, so they
        // reach every user of that instance.
        if (config.enablePipelineOption) {
            com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().a(true, config.pipelineOptionValue);
        }

        if (config.enablePipelineFlag) {
            com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().a = true;
        }
    }

    /**
     * Registers decoders for the custom format and for HEIF; the HEIF decoder takes f() of the
     * given pool factory, or of one built from a default PoolConfig when null is passed.
     */
    public static void setHeifDecoder(PoolFactory flexByteArrayPoolMemoryTrim,
                                      com.facebook.imagepipeline.core.ImagePipelineConfig.Builder builder) {
        if (null == flexByteArrayPoolMemoryTrim) {
            PoolConfig flexByteArrayPool = PoolConfig.newBuilder().build();

            flexByteArrayPoolMemoryTrim = new PoolFactory(flexByteArrayPool);
        }

        com.facebook.imagepipeline.decoder.ImageDecoderConfig.Builder imageDecoderBuilder =
                new com.facebook.imagepipeline.decoder.ImageDecoderConfig.Builder()
                        .a(
                                CustomFormatChecker.CUSTOM_FORMAT,
                                new CustomFormatChecker(),
                                new CustomFormatDecoder());
        builder.a(
                imageDecoderBuilder
                        .a(
                                HeifDecoder.HEIF_FORMAT,
                                new HeifDecoder.HeifFormatChecker(),
                                new HeifDecoder.HeifFormatDecoder(flexByteArrayPoolMemoryTrim.f()))
                        .a());
    }

    /**
     * Keeps only frame indices in [0, frameCount) and drops immediate repeats: with 4 frames, [0,
     * 0, 1, 5, -1, 2, 2, 3] becomes [0, 1, 2, 3], while a non-adjacent repeat as in [0, 1, 0] is
     * kept. A null array throws NullPointerException.
     */
    public static int[] filterFrameIndices(com.facebook.fresco.animation.a.a_2 animationBackend,
                                           int[] originalFrameIndices, FrameSchedulerListener listener) {
        int frameCount = animationBackend.d();
        int lastFrame = -1;
        boolean isDuplicateFrame = false;
        List<Integer> sequence = new ArrayList<>();
        for (int frameIndex : originalFrameIndices) {
            // lastFrame tracks only the last kept index, so an invalid index between two equal
            // ones doesn't separate them: with 4 frames, [2, 9, 2] yields [2].
            if (frameIndex < frameCount && frameIndex > -1 && frameIndex != lastFrame) {
                sequence.add(frameIndex);
                lastFrame = frameIndex;
            } else {
                isDuplicateFrame = true;
            }
        }
        if (!isDuplicateFrame) {
            for (int frameIndex : originalFrameIndices) {
                if (frameIndex == frameCount - 1) {
                    break;
                }
            }
        }
        // Copies the list into a primitive array of the kept length.
        int[] filteredFrames = new int[sequence.size()];
        for (int i = 0; i < filteredFrames.length; i++) {
            filteredFrames[i] = sequence.get(i);
        }
        return filteredFrames;
    }

}
