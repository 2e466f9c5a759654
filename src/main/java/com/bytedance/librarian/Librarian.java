package com.bytedance.librarian;

import android.app.Application;
import android.content.Context;

/**
 * Loads the app's native libraries by their short name ("vesdk" for libvesdk.so). A module's
 * libraries ship inside the app, so they load the same way as any other.
 */
public final class Librarian {
    private static volatile LibrarianMonitor monitor = new LibrarianMonitor();

    private Librarian() {
    }

    /**
     * Takes the monitor that hears of failed loads; the libraries ship inside the app, so the
     * application and its version need no unpacking here.
     */
    public static void init(Application application, String version, LibrarianMonitor librarianMonitor) {
        if (librarianMonitor != null) {
            monitor = librarianMonitor;
        }
    }

    public static void loadLibrary(String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError error) {
            monitor.onLoadFailed(name, error);
            throw error;
        }
    }

    public static void loadLibraryForModule(String name, Context context) {
        loadLibrary(name);
    }
}
