// Stand-in for the maker's retrofit2 fork (served over TTNet).
// The callback of Call.enqueue: exactly one of the two methods is called.
package com.bytedance.retrofit2;

public interface d_2<T> {
    void onResponse(Call<T> call, t<T> response);

    void onFailure(Call<T> call, Throwable t);
}
