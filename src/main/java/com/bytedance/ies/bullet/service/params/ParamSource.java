/*
 * The contract for a keyed value that binds to a store, reads from source objects and writes into
 * target objects.
 */
package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;

/**
 * Interface definition of param source
 */
@Metadata
public interface ParamSource<T> {

    T getValue();

    boolean hasValue();

    <R> void feed(Class<R> cls, R r);

    void bindStore(ParamStore paramStore);

    void setValue(T t);

    <R> R transform(Class<R> cls, R r);

}
