/*
 * Holds one lazily created InternalService and one PlatformServiceImpl. Each getter forces its
 * Lazy on the first call and returns that same instance on every later call.
 */
package com.bytedance.ies.im.core.service;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 统一服务定位器
 *
 *
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE;
    public static final Lazy internalServiceHolder;
    public static final Lazy platformServiceHolder;

    static {
        INSTANCE = new ServiceLocator();
        // Single-argument lazy uses synchronized initialization, so concurrent first calls still
        // produce one instance.
        internalServiceHolder = LazyKt.lazy(ServiceLocator$InternalServiceFactory.INSTANCE);
        platformServiceHolder = LazyKt.lazy(ServiceLocator$PlatformServiceFactory.INSTANCE);
    }

    public static final InternalService getInternalService2() {
        // The cast matches the type that the factory creates.
        return (InternalService) internalServiceHolder.getValue();
    }

    public static final PlatformServiceImpl getPlatformService2() {
        return (PlatformServiceImpl) platformServiceHolder.getValue();
    }
}
