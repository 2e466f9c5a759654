package com.bytedance.librarian;

import android.content.Context;

/**
 * Loads the app's native libraries by their short name ("vesdk" for libvesdk.so). A module's
 * libraries ship inside the app, so they load the same way as any other.
 */
public final class Librarian {
    private Librarian() {
    }

    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }

    public static void loadLibraryForModule(String name, Context context) {
        System.loadLibrary(name);
    }
}
