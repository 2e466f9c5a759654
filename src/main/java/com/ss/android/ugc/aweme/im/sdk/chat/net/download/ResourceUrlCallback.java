package com.ss.android.ugc.aweme.im.sdk.chat.net.download;

import com.ss.android.ugc.aweme.im.service.resource.UrlResult;

/**
 * Result of fetching the URL list of one size of an encrypted resource.
 */
public interface ResourceUrlCallback {
    void onSuccess(UrlResult result);

    void onFailure(Throwable error);
}
