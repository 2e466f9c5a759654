/*
 * Callback contract with four events: a string result, a cover given as index path plus URL model,
 * a failure Throwable, and numeric progress.
 */
package com.ss.android.ugc.aweme.im.service.callback;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Metadata;

@Metadata
public interface ImCallback {
    void onResult(String result);

    void onCover(String indexPath, UrlModel urlModel);

    void onFailure(Throwable throwable);

    void onProgress(double progress);
}
