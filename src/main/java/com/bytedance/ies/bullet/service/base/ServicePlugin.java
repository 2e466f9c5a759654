package com.bytedance.ies.bullet.service.base;

/**
 * A plugin a caller hands to the services along with a uri it opens.
 */
public interface ServicePlugin {
}
