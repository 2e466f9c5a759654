// Stand-in for the maker's retrofit2 fork (served over TTNet).
// The HTTP client under Retrofit (TTNet's, here): one ClientCall per request, cancelable from
// another thread.
package com.bytedance.retrofit2.client;

import java.io.IOException;

public interface Client {
    ClientCall newCall(Request request);

    interface ClientCall {
        Response execute() throws IOException;

        void cancel();
    }
}
