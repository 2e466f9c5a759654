package com.bytedance.ies.bullet.service.params;

import kotlin.Metadata;

/**
 * Interface definition of param store
 */
@Metadata
public interface ParamStore {

    <T> void put(Class<T> cls, T t);

    <T> void register(ParamSource<T> paramSource);

}
