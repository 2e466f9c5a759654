/*
 * Declares a single-method callback that hands one result of type T to its receiver.
 */
package com.ss.android.ugc.aweme.services.compile;

import kotlin.Metadata;

@Metadata
public interface CompileCallbacks {

    @Metadata
    public interface ResultCallback2<T> {
        void onResult(T result);
    }
}
