/*
 * Serves as the zero-argument Kotlin function that TimonLog's lazy logger calls to create its
 * AgileLogAdapter.
 */
package com.bytedance.timonlibrary.common;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * AgileLogger工厂，用于创建AgileLogAdapter实例
 */
@Metadata
public final class AgileLoggerFactory extends Lambda implements Function0 {
    public static final AgileLoggerFactory INSTANCE = new AgileLoggerFactory();

    public AgileLoggerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createAgileLogger();
    }

    public final AgileLogAdapter createAgileLogger() {
        return new AgileLogAdapter();
    }
}
