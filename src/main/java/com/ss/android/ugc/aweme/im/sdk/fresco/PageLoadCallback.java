/*
 * Receives a paged load's outcome: one page with a has-more flag, completion, or a failure.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface PageLoadCallback<T> {
    void onError(Throwable th);

    void onFinish();

    void onPage(List<T> list, boolean z);
}
