package com.bytedance.bdp.appbase.core;

import java.util.UUID;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier passed to LazyKt.lazy in AppInfo, so invoke() runs at most once per AppInfo instance.
 */
@Metadata
public final class UniqueIdGenerator extends Lambda implements Function0 {
    public static final UniqueIdGenerator INSTANCE = new UniqueIdGenerator();

    public UniqueIdGenerator() {
        super(0);
    }

    // first six characters of a random UUID followed by the current time in milliseconds
    public final String generate() {
        // With a 13-digit millisecond value, the id is 6 + 13 = 19 characters.
        String uuid = UUID.randomUUID().toString();
        return new StringBuilder().append(uuid.substring(0, 6)).append(System.currentTimeMillis()).toString();
    }

    @Override
    public Object invoke() {
        return this.generate();
    }
}
