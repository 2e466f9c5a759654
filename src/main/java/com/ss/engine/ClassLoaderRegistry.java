/*
 * Returns the class loader for an index from the static cache map first, and falls back to the
 * static provider when the map is absent or has no entry; with neither, it returns null.
 */
package com.ss.engine;

import com.ss.engine.core.TrackConfig;

import java.util.HashMap;

public class ClassLoaderRegistry {

    public static HashMap<Integer, ClassLoader> loaderCache;
    public static ClassLoaderProvider loaderProvider;

    public static boolean authSuccess;
    public static TrackConfig openLock;

    public static ClassLoader getClassLoader(int classLoaderIndex) {
        HashMap<Integer, ClassLoader> cache = loaderCache;
        if (cache != null) {
            ClassLoader loader = cache.get(classLoaderIndex);
            if (loader != null) {
                return loader;
            }
        }
        // The provider's answer is returned as is and is not stored in the cache map.
        ClassLoaderProvider provider = loaderProvider;
        if (provider != null) {
            return provider.getClassLoader(classLoaderIndex);
        }
        return null;
    }
}
