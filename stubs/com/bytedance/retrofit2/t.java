// Stand-in for the maker's retrofit2 fork (served over TTNet).
// The response of a call: a the raw response, b the converted body.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Response;

import java.util.List;

public final class t<T> {
    public final Response a;
    public final T b;

    public t(Response raw, T body) {
        this.a = raw;
        this.b = body;
    }

    /**
     * The HTTP status code.
     */
    public int a() {
        return a.b;
    }

    public List<Header> b() {
        return a.d;
    }

    /**
     * True for a status in 200..299.
     */
    public boolean c() {
        return a.b >= 200 && a.b < 300;
    }
}
