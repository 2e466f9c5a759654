package com.bytedance.librarian;

/**
 * Told by Librarian of each native library that fails to load; the default keeps nothing.
 */
public class LibrarianMonitor {
    public void onLoadFailed(String name, Throwable error) {
    }
}
