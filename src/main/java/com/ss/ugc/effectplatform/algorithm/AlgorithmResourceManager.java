/*
 * Keeps one shared manager for an effect platform's algorithm models. initialize builds it from a
 * platform, replacing any earlier one, and getInstance hands it out. The manager holds the
 * platform and a resource finder whose model directory is the platform's algorithmUrl. The loader
 * for native libraries is a separate static that Companion.setLibraryLoader can swap at any time.
 */
package com.ss.ugc.effectplatform.algorithm;

import com.ss.ugc.effectplatform.EffectPlatform;

/**
 * Keeps the algorithm models of one platform: made once by initialize, then shared.
 */
public final class AlgorithmResourceManager {
    public static final Companion Companion = new Companion();

    /**
     * Volatile, so a manager set by initialize on one thread is seen by getInstance on others.
     */
    private static volatile AlgorithmResourceManager instance;
    static volatile NativeLibraryLoader libraryLoader = NativeLibraryLoader.DefaultNativeLibraryLoader.INSTANCE;

    public final EffectPlatform platform;
    private final AlgorithmModelResourceFinder resourceFinder;

    private AlgorithmResourceManager(EffectPlatform platform) {
        this.platform = platform;
        this.resourceFinder = new AlgorithmModelResourceFinder(platform.algorithmUrl);
    }

    public static final class Companion {
        /**
         * The loader the native model libraries are loaded with.
         */
        public final void setLibraryLoader(NativeLibraryLoader loader) {
            libraryLoader = loader;
        }
    }

    public static synchronized void initialize(EffectPlatform platform) {
        instance = new AlgorithmResourceManager(platform);
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Reads the field once, so the check and the return see the same manager; it throws until
     * initialize has run.
     */
    public static AlgorithmResourceManager getInstance() {
        AlgorithmResourceManager manager = instance;
        if (manager == null) {
            throw new IllegalStateException("AlgorithmResourceManager not initialized");
        }
        return manager;
    }

    public AlgorithmModelResourceFinder getResourceFinder() {
        return resourceFinder;
    }
}
