/*
 * Adds and removes PlayerInterceptor instances; how registered interceptors are ordered or applied
 * is left to implementations.
 */
package com.bytedance.ies.xelement.defaultimpl.player.engine.api.queue;

import kotlin.Metadata;

/**
 * 拦截器注册
 */
@Metadata
public interface PlayerInterceptorRegistry {

    public void addInterceptor(PlayerInterceptor interceptor);

    public void removeInterceptor(PlayerInterceptor interceptor);
}
