package com.bytedance.ies.xbridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bridge methods registered under each tag: method name to method class. Methods whose params
 * are declared by annotations (AnnotatedParams) are kept in a registry of their own. Nothing in
 * this app registers a method, so both stay empty.
 */
public final class BridgeRegistry {
    public static final Companion Companion = new Companion();

    private static final Map<String, Map<String, Class<? extends BridgeMethod>>> methods = new ConcurrentHashMap<>();

    private static final Map<String, Map<String, Class<? extends AnnotatedParams>>> annotatedMethods = new ConcurrentHashMap<>();

    /**
     * Null when nothing was registered under tag.
     */
    public static Map<String, Class<? extends AnnotatedParams>> getAnnotatedMethods(BridgeContext bridgeContext, String tag) {
        return annotatedMethods.get(tag);
    }

    public static final class Companion {
        /**
         * Null when nothing was registered under tag.
         */
        public Map<String, Class<? extends BridgeMethod>> getMethods(BridgeContext bridgeContext, String tag) {
            return methods.get(tag);
        }
    }
}
