package com.bytedance.ies.bullet.service.base.api;

/**
 * Loads the resources (templates, pages) that a session needs.
 */
public interface ResourceLoader {
}
