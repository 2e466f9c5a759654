package com.ss.android.ugc.effectmanager.adapter;

import com.ss.ugc.effectplatform.algorithm.NativeLibraryLoader;

/**
 * Lets the platform load its native libraries through the effect manager's loader.
 */
public class NativeLibraryLoaderAdapter implements NativeLibraryLoader {
    public final com.ss.android.ugc.effectmanager.NativeLibraryLoader loader;

    public NativeLibraryLoaderAdapter(com.ss.android.ugc.effectmanager.NativeLibraryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void loadLibrary(String libraryName) {
        loader.loadLibrary(libraryName);
    }
}
