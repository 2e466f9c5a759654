/*
 * Lets callers load a native library by name through a swappable interface; the default singleton
 * passes the name straight to System.loadLibrary.
 */
package com.ss.ugc.effectplatform.algorithm;

import kotlin.Metadata;

@Metadata
public interface NativeLibraryLoader {
    void loadLibrary(String libraryName);

    @Metadata
    public static final class DefaultNativeLibraryLoader implements NativeLibraryLoader {
        public static final NativeLibraryLoader.DefaultNativeLibraryLoader INSTANCE = new NativeLibraryLoader.DefaultNativeLibraryLoader();

        @Override
        public void loadLibrary(String libraryName) {
            System.loadLibrary(libraryName);
        }
    }
}
