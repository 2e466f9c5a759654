package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Used with {@link ParamStore}.
 */
@Metadata
public final class IntParam extends BaseParam<Integer> {

    /**
     * The given value is boxed and becomes the param's default, read through the shared int
     * accessor.
     */
    public IntParam(String key, int value) {
        super(key, ParamTypes.instance.getIntType(), Integer.valueOf(value));
    }

    // Default-argument constructor: bit 2 of mask selects 0 as the value.
    public IntParam(String key, int value, int mask, DefaultConstructorMarker marker) {
        this(key, (mask & 2) != 0 ? 0 : value);
    }
}
