/*
 * Two-event callback contract: onResult receives a UrlResult and onFailure receives the Throwable.
 */
package com.ss.android.ugc.aweme.im.service.callback;

import com.ss.android.ugc.aweme.im.service.resource.UrlResult;

import kotlin.Metadata;

@Metadata
public interface ResultCallback2 {
    void onResult(UrlResult urlResult);

    void onFailure(Throwable throwable);
}
