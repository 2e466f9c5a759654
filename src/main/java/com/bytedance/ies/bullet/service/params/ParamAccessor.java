package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Interface definition of param handler
 */
@Metadata
public interface ParamAccessor<T> {

    <R> Function2<R, String, T> getter(Class<R> cls);

    <R> void setter(Class<R> cls, Function2<? super R, ? super String, ? extends T> getter);

    <R> void mapper(Class<R> cls, Function3<? super R, ? super String, ? super T, ? extends R> reducer);

    <R> Function3<R, String, T, R> reducer(Class<R> cls);

}
