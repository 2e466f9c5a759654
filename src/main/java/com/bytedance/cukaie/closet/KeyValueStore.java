/*
 * Typed key-value lookup whose getters each take a fallback defValue. DefaultImpls holds static
 * helpers for calls that leave that fallback out: each one picks a zero-like value or the caller's
 * defValue from the mask, then calls the store's own getter.
 */
package com.bytedance.cukaie.closet;

import java.util.Set;

import kotlin.Metadata;

@Metadata
public interface KeyValueStore {

    float getFloat(String key, float defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    String getString(String key, String defValue);

    Set<String> getStringSet(String key, Set<String> defValue);

    boolean getBoolean(String key, boolean defValue);

    byte[] getBytes(String key, byte[] defValue);

    @Metadata
    final class DefaultImpls {
        public static float getFloat$default(KeyValueStore store, String key, float defValue, int mask, Object handler) {
            // A non-null handler is rejected with UnsupportedOperationException, so callers pass
            // null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFloat");
            }
            // Bit 2 of mask marks defValue as omitted; for example, mask 2 with defValue 3.5F
            // reads with fallback 0.0F, while mask 0 keeps 3.5F.
            return store.getFloat(key, (mask & 2) != 0 ? 0.0F : defValue);
        }

        public static int getInt$default(KeyValueStore store, String key, int defValue, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
            }
            return store.getInt(key, (mask & 2) != 0 ? 0 : defValue);
        }

        public static long getLong$default(KeyValueStore store, String key, long defValue, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLong");
            }
            return store.getLong(key, (mask & 2) != 0 ? 0L : defValue);
        }

        public static String getString$default(KeyValueStore store, String key, String defValue, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
            }
            // The object-typed getters (string, string set, bytes) fall back to null, not an empty
            // value, when the default is omitted.
            return store.getString(key, (mask & 2) != 0 ? null : defValue);
        }

        public static Set getStringSet$default(KeyValueStore store, String key, Set defValue, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStringSet");
            }
            return store.getStringSet(key, (mask & 2) != 0 ? null : defValue);
        }

        public static boolean getBoolean$default(KeyValueStore store, String key, boolean defValue, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBoolean");
            }
            return store.getBoolean(key, (mask & 2) != 0 ? false : defValue);
        }

        public static byte[] getBytes$default(KeyValueStore store, String key, byte[] defValue, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBytes");
            }
            return store.getBytes(key, (mask & 2) != 0 ? null : defValue);
        }
    }
}
