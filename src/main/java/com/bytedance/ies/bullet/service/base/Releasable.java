package com.bytedance.ies.bullet.service.base;

/**
 * Something that holds resources until release is called.
 */
public interface Releasable {
    void release();
}
