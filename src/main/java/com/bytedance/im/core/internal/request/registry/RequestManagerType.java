package com.bytedance.im.core.internal.request.registry;

/**
 * The kinds of request queue: the parallel one, and the parallel one reserved for the core commands.
 */
public enum RequestManagerType {
    PARALLEL,
    CORE_PARALLEL
}
