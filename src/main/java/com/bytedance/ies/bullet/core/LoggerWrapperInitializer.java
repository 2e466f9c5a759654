/*
 * A Kotlin zero-argument function object that builds the LoggerWrapper for BulletEventBuffer's
 * lazy logger field. The shared INSTANCE is handed to LazyKt.lazy, so each buffer runs invoke
 * once, on first use.
 */
package com.bytedance.ies.bullet.core;

import com.bytedance.ies.bullet.service.base.PoolService;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.service.base.log.LoggerWrapper;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LoggerWrapperInitializer extends Lambda<LoggerWrapper> implements Function0<LoggerWrapper> {
    public static final LoggerWrapperInitializer INSTANCE = new LoggerWrapperInitializer();

    public LoggerWrapperInitializer() {
        super(0);
    }

    @Override
    public LoggerWrapper invoke() {
        return createLoggerWrapper();
    }

    public final LoggerWrapper createLoggerWrapper() {
        // Looks up the PoolService from ServiceCenter on every call and tags the wrapper with a
        // fixed name.
        PoolService poolService = ServiceCenter.instance.get(PoolService.class);
        return new LoggerWrapper(poolService, "PoolBulletLifeCycle");
    }
}
