// Stand-in for the maker's account SDK: the status code and body of a passport request.
package com.ss.android;

public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
