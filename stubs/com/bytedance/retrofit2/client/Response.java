// Stand-in for the maker's retrofit2 fork (served over TTNet).
// The raw HTTP response: a the URL, b the status, c the reason, d the headers, e the body.
package com.bytedance.retrofit2.client;

import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;

public final class Response {
    public final String a;
    public final int b;
    public final String c;
    public final List<Header> d;
    public final TypedInput e;

    public Response(String url, int status, String reason, List<Header> headers, TypedInput body) {
        this.a = url;
        this.b = status;
        this.c = reason;
        this.d = headers;
        this.e = body;
    }

    /** Whether the status is a success (2xx). */
    public boolean a() {
        return b >= 200 && b < 300;
    }
}
