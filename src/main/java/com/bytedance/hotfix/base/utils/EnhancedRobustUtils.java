package com.bytedance.hotfix.base.utils;

/**
 * Keeps the class loader of the java patch in force, which patch classes load their other classes
 * with.
 */
public final class EnhancedRobustUtils {
    private static volatile ClassLoader classLoader;

    private EnhancedRobustUtils() {
    }

    public static void setClassLoader(ClassLoader loader) {
        classLoader = loader;
    }

    /** The patch class loader, or the runtime's own before a patch is installed. */
    public static ClassLoader getClassLoader() {
        ClassLoader loader = classLoader;
        return loader != null ? loader : EnhancedRobustUtils.class.getClassLoader();
    }
}
