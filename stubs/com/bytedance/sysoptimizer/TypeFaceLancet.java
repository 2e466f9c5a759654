package com.bytedance.sysoptimizer;

import android.graphics.Typeface;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands for the system optimizer's typeface hook: the typefaces already made, by font file path.
 */
public final class TypeFaceLancet {
    public static final TypefaceCache cache = new TypefaceCache();

    public static final class TypefaceCache {
        private final ConcurrentHashMap<String, Typeface> typefaces = new ConcurrentHashMap<>();

        public boolean contains(String path) {
            return typefaces.containsKey(path);
        }

        public Typeface get(String path) {
            return typefaces.get(path);
        }

        public void put(String path, Typeface typeface) {
            typefaces.put(path, typeface);
        }
    }
}
