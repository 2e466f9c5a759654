/*
 * Exposes a boolean switch that the A/B test client returns for this class. The first isOpen call
 * runs OpenLoader through a Kotlin lazy, and every later call returns that cached answer.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenConfig {
    public static final OpenConfig INSTANCE = new OpenConfig();
    public static final Lazy lazyIsOpen = LazyKt.lazy(OpenLoader.INSTANCE);

    public final boolean isOpen() {
        // Unboxes the cached Boolean that resolve produced, so the client is asked at most once.
        return ((Boolean) lazyIsOpen.getValue()).booleanValue();
    }

    public static final class OpenLoader extends Lambda<Boolean> implements Function0<Boolean> {
        public static final OpenLoader INSTANCE = new OpenLoader();

        public OpenLoader() {
            super(0);
        }

        public final boolean resolve() {
            return AbTestClient.getInstance().getBoolean(OpenConfig.class);
        }

        @Override
        public Boolean invoke() {
            return resolve();
        }
    }
}
