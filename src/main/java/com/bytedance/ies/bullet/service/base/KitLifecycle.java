package com.bytedance.ies.bullet.service.base;

/**
 * Lifecycle events of a kit context.
 */
public interface KitLifecycle {
}
