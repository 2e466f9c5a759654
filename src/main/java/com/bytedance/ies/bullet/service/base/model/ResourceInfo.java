package com.bytedance.ies.bullet.service.base.model;

/**
 * Where a session's resource was found.
 */
public interface ResourceInfo {
}
