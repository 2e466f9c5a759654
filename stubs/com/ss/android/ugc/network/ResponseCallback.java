// Stands for the maker's network SDK: the callback of a request made through ApiServiceLocator,
// called on the main thread with the answer, or with the error, and then on completion.
package com.ss.android.ugc.network;

import android.util.Log;

public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T response);

    public void onError(Throwable throwable) {
        Log.w("ResponseCallback", "request failed", throwable);
    }

    public void onComplete() {
    }
}
