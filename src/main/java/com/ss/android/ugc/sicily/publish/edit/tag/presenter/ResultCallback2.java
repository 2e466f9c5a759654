/*
 * Callback pair: onSuccess carries a result, onError an integer code and message.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import kotlin.Metadata;

@Metadata
public interface ResultCallback2<T> {
    void onError(int code, String message);

    void onSuccess(T data);
}
