package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Used with {@link ParamStore}
 */
@Metadata
public final class FloatParam extends BaseParam<Float> {

    /**
     * The given value is boxed and becomes the param's default, read through the shared float
     * accessor.
     */
    public FloatParam(String key, float value) {
        super(key, ParamTypes.instance.getFloatType(), Float.valueOf(value));
    }

    // Default-argument constructor: bit 2 of mask selects 0 as the value.
    public FloatParam(String key, float value, int mask, DefaultConstructorMarker marker) {
        this(key, (mask & 2) != 0 ? 0.0f : value);
    }
}
