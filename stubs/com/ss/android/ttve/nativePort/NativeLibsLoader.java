package com.ss.android.ttve.nativePort;

import java.util.List;

/**
 * Stands for the VE engine's native library loader: the host sets the loader the engine's native
 * libraries are loaded with.
 */
public class NativeLibsLoader {
    /**
     * Loads the named native libraries; false when one of them could not be loaded.
     */
    public interface LibraryLoader {
        boolean loadLibraries(List<String> names);
    }

    public static volatile LibraryLoader libraryLoader;

    public static void setLibraryLoader(LibraryLoader loader) {
        libraryLoader = loader;
    }
}
