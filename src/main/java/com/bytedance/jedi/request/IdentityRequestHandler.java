/*
 * Handler whose request doubles as the cache key and whose response is cached unchanged.
 */
package com.bytedance.jedi.request;

import kotlin.Metadata;

@Metadata
public abstract class IdentityRequestHandler<K, V> extends AbstractRequestHandler<K, V, K, V> {
    @Override
    public final V mapResponse(K req, V resp) {
        return resp;
    }

    @Override
    public final K keyOf(K req) {
        return req;
    }
}
