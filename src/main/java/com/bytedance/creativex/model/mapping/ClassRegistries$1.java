/*
 * Predicate, shared through its single instance field, that accepts a class when any entry of
 * ClassRegistries.supportedTypes is assignable from it. Subclasses and implementers of the listed
 * types therefore also pass.
 */
package com.bytedance.creativex.model.mapping;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ClassRegistries$1 extends Lambda implements Function1 {
    public static final ClassRegistries$1 instance = new ClassRegistries$1();

    public final boolean isSupported(Class<?> cls) {
        Class<?>[] supportedTypes = ClassRegistries.supportedTypes;
        boolean supported = false;
        for (Class<?> supportedType : supportedTypes) {
            // Primitive entries such as int.class match only that same primitive class, not the
            // boxed Integer.
            if (supportedType.isAssignableFrom(cls)) {
                supported = true;
                break;
            }
        }
        return supported;
    }

    public ClassRegistries$1() {
        super(1);
    }

    @Override
    public Object invoke(Object cls) {
        return isSupported((Class<?>) cls);
    }
}
