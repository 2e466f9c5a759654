// Stand-in for the maker's boot library hook, which the app's classes call from their static
// initialisers so that the start can tell how many of its classes were loaded.
package com.bytedance.ies.boot;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClassLoadHook {
    public static final ClassLoadHook INSTANCE = new ClassLoadHook();

    private final AtomicInteger loadedClasses = new AtomicInteger();

    private ClassLoadHook() {
    }

    public void onClassLoad() {
        loadedClasses.incrementAndGet();
    }
}
