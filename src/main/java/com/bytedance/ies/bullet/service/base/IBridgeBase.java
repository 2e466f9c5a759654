package com.bytedance.ies.bullet.service.base;

/**
 * Common parent of the bridge types a container can register.
 */
public interface IBridgeBase {
}
