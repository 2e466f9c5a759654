/*
 * Builds each response stream with createResponse and wraps it so emitted responses also update
 * the subject's cache.
 */
package com.bytedance.jedi.request;

import io.reactivex.Observable;

import kotlin.Metadata;

@Metadata
public abstract class AbstractRequestHandler<K, V, REQ, RESP> implements RequestSubject<K, V, REQ, RESP> {
    public abstract Observable<RESP> createResponse(REQ req);

    public final Observable<RESP> request(REQ req) {
        return RequestResponses.bindResponse(this, req, createResponse(req));
    }
}
