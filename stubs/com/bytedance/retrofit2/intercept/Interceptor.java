// Stand-in for the maker's retrofit2 fork (served over TTNet).
// Sees each request on its way out and its response on the way back. The chain's a() is the
// request; a(request) sends it on through the next interceptors and the network, and passes on
// whatever they throw.
package com.bytedance.retrofit2.intercept;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.t;

import java.io.IOException;

public interface Interceptor {
    t intercept(a_3 chain) throws Exception;

    interface a_3 {
        Request a();

        t a(Request request) throws IOException, InterruptedException;
    }
}
