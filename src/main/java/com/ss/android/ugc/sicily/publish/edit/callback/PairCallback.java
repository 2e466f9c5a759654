/*
 * Callback that takes two values of independent types in a single call.
 */
package com.ss.android.ugc.sicily.publish.edit.callback;

public interface PairCallback<T, U> {

    void accept(T t, U u);
}
