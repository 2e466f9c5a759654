/*
 * A long-typed param whose reads and writes go through the shared long accessor from ParamTypes.
 */
package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;

/**
 * Used with {@link ParamStore}
 */
@Metadata
public final class LongParam extends BaseParam<Long> {

    public LongParam(String key, long value) {
        super(key, ParamTypes.instance.getLongType(), Long.valueOf(value));
    }
}
