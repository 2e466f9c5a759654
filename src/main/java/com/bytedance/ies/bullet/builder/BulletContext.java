/*
 * Declares the context type as a runtime factory, plus a self-typed builder contract for turning
 * on kit APIs with a bridge that fills in an omitted hasLynx argument.
 */
package com.bytedance.ies.bullet.builder;

import com.bytedance.ies.bullet.core.BulletRuntime;

import kotlin.Metadata;

@Metadata
public interface BulletContext extends BulletRuntime.RuntimeFactory {

    @Metadata
    public interface KitApiBuilder<S extends KitApiBuilder<? extends S, ? extends T>, T extends BulletContext> {
        S enableKitApi(Class<?> type, boolean hasLynx);

        @Metadata
        public final class KitApiBuilderDefaults {

            /**
             * Bit 1 of the mask (value 2) marks hasLynx as omitted and sets it to false, and a
             * non-null last argument throws.
             */
            public static KitApiBuilder enableKitApi(KitApiBuilder kitApiBuilder, Class type, boolean hasLynx, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enableKitApi");
                }
                if ((i & 2) != 0) hasLynx = false;
                return  kitApiBuilder.enableKitApi(type, hasLynx);
            }
        }
    }
}
