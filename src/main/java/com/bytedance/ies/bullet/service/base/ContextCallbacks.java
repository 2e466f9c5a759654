package com.bytedance.ies.bullet.service.base;

/**
 * Callbacks a kit context receives from its host.
 */
public interface ContextCallbacks {
}
