package com.bytedance.ies.bullet.service.router;

/**
 * The host's routing settings that a ServiceRegistry hands to the router config service.
 */
public interface Router {
}
