// Stand-in for the maker's passport SDK: receives the outcome of a passport API call.
package com.bytedance.sdk.passport.core.api;

public abstract class RequestHandler<T extends ApiRequest> {
    public abstract void handleResponse(T request);
}
