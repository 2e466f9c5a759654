package com.ss.android.vesdk.runtime;

import android.content.Context;

import java.util.ArrayList;

/**
 * Loads the editor's native libraries, each at most once. a holds the names of the libraries
 * loaded so far; loaders that load a library by path add its name there too.
 */
public final class VESafelyLibsLoader {
    public static final ArrayList<String> a = new ArrayList<>();

    private VESafelyLibsLoader() {
    }

    /**
     * True when the library is loaded, now or before; false when the system cannot load it.
     */
    public static synchronized boolean loadLibrary(String name, Context context) {
        if (a.contains(name)) {
            return true;
        }
        try {
            System.loadLibrary(name);
        } catch (Throwable e) {
            return false;
        }
        a.add(name);
        return true;
    }
}
