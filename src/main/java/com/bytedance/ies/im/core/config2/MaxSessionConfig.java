/*
 * Supplies an integer that the experiment client returns for this class. A Kotlin lazy runs
 * ValueLoader on the first getValue call and keeps the result.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.abtest.core.ExperimentClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MaxSessionConfig {
    public static final MaxSessionConfig INSTANCE = new MaxSessionConfig();
    /**
     * Every later getValue call reuses the cached number, so changes on the client after the first
     * read are not seen.
     */
    public static final Lazy lazyValue = LazyKt.lazy(ValueLoader.INSTANCE);

    public final int getValue() {
        return ((Number) lazyValue.getValue()).intValue();
    }

    public static final class ValueLoader extends Lambda<Integer> implements Function0<Integer> {
        public static final ValueLoader INSTANCE = new ValueLoader();

        public ValueLoader() {
            super(0);
        }

        public final int load() {
            return ExperimentClient.getInstance().getInt(MaxSessionConfig.class);
        }

        @Override
        public Integer invoke() {
            return load();
        }
    }
}
