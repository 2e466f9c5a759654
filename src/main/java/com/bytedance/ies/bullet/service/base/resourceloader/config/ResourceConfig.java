package com.bytedance.ies.bullet.service.base.resourceloader.config;

/**
 * How a session's resources are looked up.
 */
public interface ResourceConfig {
}
