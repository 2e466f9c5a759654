package com.bytedance.lifecycle;

import kotlin.Metadata;

/**
 * Auto default value for LiveData
 */
@Metadata
public class DefaultValueHolder<T> extends InitialValueHolder<T> {
    /**
     * Only forwards to InitialValueHolder.
     */
    public DefaultValueHolder(T defaultValue) {
        super(defaultValue);
    }
}
