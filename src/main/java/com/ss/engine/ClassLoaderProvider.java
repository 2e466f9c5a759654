package com.ss.engine;

/**
 * Hands out the class loaders of the engine's plugins by index.
 */
public interface ClassLoaderProvider {
    ClassLoader getClassLoader(int classLoaderIndex);
}
