/*
 * Lists the value types the default registry accepts. createDefaultRegistry builds a
 * LinkedClassRegistry whose register check is the ClassRegistries$1 predicate over that list.
 */
package com.bytedance.creativex.model.mapping;

import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class ClassRegistries {
    public static final Class<?>[] supportedTypes = {Parcelable.class, Serializable.class, byte.class, char.class,
            boolean.class, int.class, short.class, long.class, float.class, double.class, String.class};

    public static final LinkedClassRegistry createDefaultRegistry() {
        ClassRegistries$1 check = ClassRegistries$1.instance;
        return new LinkedClassRegistry(check);
    }
}
