// Stand-in for the maker's retrofit2 fork (served over TTNet).
// One request to a service method. execute() runs it on the calling thread and declares no
// checked exception: failures (IOException, HttpResponseException and whatever an interceptor
// throws) pass through as thrown. enqueue() runs it on a background thread.
package com.bytedance.retrofit2;

public interface Call<T> extends Cloneable {
    t<T> execute();

    void enqueue(d_2<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    /**
     * A new, unexecuted call with the same request.
     */
    Call<T> clone();
}
