package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;

/**
 * Base class of build pattern builder for specific service
 */
@Metadata
public abstract class BaseBuilder<T extends BaseBuilder<T, S, R>, S extends ParamContainer, R> {

    public abstract S getContainer();

    public final R source;

    public final R resolve(Class<R> cls) {
        // The source is passed through every param of the container. Params without a value leave
        // it unchanged.
        return getContainer().get(cls, this.source);
    }

    public BaseBuilder(R r) {
        this.source = r;
    }
}
