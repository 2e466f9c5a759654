package com.bytedance.ies.bullet.core.kit;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Finds the kit a name stands for: the name of a kit class that can be created with no
 * arguments.
 */
@Metadata
public final class KitLookup {
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Null when no class has that name, or it is no kit, or it cannot be created.
         */
        public final Kit find(String name) {
            try {
                Class<?> cls = Class.forName(name);
                if (Kit.class.isAssignableFrom(cls)) {
                    return (Kit) cls.getDeclaredConstructor().newInstance();
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                return null;
            }
            return null;
        }
    }
}
