package com.bytedance.im.core.client;

/**
 * Host filter of configured ids.
 */
public interface IdFilter {
    boolean matches(Integer id);
}
