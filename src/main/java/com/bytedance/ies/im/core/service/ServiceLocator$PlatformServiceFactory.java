/*
 * Zero-argument Kotlin function that builds a new PlatformServiceImpl each time it is invoked.
 * ServiceLocator wraps it in lazy, so only one instance is ever handed out.
 */
package com.bytedance.ies.im.core.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceLocator$PlatformServiceFactory extends Lambda implements Function0 {
    public static final ServiceLocator$PlatformServiceFactory INSTANCE = new ServiceLocator$PlatformServiceFactory();

    public final PlatformServiceImpl create() {
        return new PlatformServiceImpl();
    }

    @Override
    public Object invoke() {
        return create();
    }

    public ServiceLocator$PlatformServiceFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
