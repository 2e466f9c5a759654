/*
 * Single-method callback that passes one result of type T to its receiver.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import kotlin.Metadata;

@Metadata
public interface ResultCallback2<T> {
    void onResult(T t);
}
