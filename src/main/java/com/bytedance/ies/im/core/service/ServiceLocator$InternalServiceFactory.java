/*
 * Zero-argument Kotlin function that builds a new InternalService each time it is invoked.
 * ServiceLocator passes the singleton INSTANCE to lazy, so the service is created on first access.
 */
package com.bytedance.ies.im.core.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceLocator$InternalServiceFactory extends Lambda implements Function0 {
    public static final ServiceLocator$InternalServiceFactory INSTANCE = new ServiceLocator$InternalServiceFactory();

    public final InternalService create() {
        return new InternalService();
    }

    @Override
    public Object invoke() {
        return create();
    }

    public ServiceLocator$InternalServiceFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
