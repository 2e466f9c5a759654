package com.bytedance.ies.bullet.service.preload;

import com.bytedance.ies.bullet.core.cache.ServiceContainer;

/**
 * A preload opened for one container: the bundle it preloads and the container's services.
 */
public final class PreloadSession {
    public final String bundleName;
    public final ServiceContainer container;

    public PreloadSession(String bundleName, ServiceContainer container) {
        this.bundleName = bundleName;
        this.container = container;
    }
}
