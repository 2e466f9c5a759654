package com.bytedance.ies.bullet.service.base;

/**
 * Receiver of a session's lifecycle events.
 */
public interface LifecycleClient {
}
