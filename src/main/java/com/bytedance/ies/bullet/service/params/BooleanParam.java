package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Used with {@link ParamStore}
 */
@Metadata
public final class BooleanParam extends BaseParam<Boolean> {

    /**
     * The given value is boxed and becomes the param's default, read through the shared boolean
     * accessor.
     */
    public BooleanParam(String key, boolean value) {
        super(key, ParamTypes.instance.getBooleanType(), Boolean.valueOf(value));
    }

    // Default-argument constructor: bit 2 of mask selects false as the value.
    public BooleanParam(String key, boolean value, int mask, DefaultConstructorMarker marker) {
        this(key, (mask & 2) != 0 ? false : value);
    }
}
