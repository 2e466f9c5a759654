// Stand-in for the maker's retrofit2 fork (served over TTNet).
// The response cache a client may be given: asked before a request is sent, and handed each
// response that comes back. A null answer from getCacheResponse means a miss.
package com.bytedance.retrofit2.cache;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;

public interface ICacheServer {
    Response getCacheResponse(Request request) throws InterruptedException;

    Response putCacheResponse(Request request, Response response);
}
