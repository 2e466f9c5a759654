// Stand-in for the maker's retrofit2 fork (served over TTNet).
// An expanded callback of Call.enqueue: it also hears, on the background thread, the request
// about to be sent (onAsyncPreRequest) and the response before onResponse (onAsyncResponse).
package com.bytedance.retrofit2;

public interface j<T> extends d_2<T> {
    void onAsyncPreRequest(RequestBuilder builder);

    void onAsyncResponse(Call<T> call, t<T> response);
}
