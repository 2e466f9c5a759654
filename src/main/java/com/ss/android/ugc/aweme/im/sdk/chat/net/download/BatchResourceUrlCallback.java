package com.ss.android.ugc.aweme.im.sdk.chat.net.download;

import com.ss.android.ugc.aweme.im.service.resource.UrlResult;

import java.util.List;

/**
 * Result of fetching the URL lists of several sizes of an encrypted resource, in the order asked.
 */
public interface BatchResourceUrlCallback {
    void onSuccess(List<UrlResult> results);

    void onFailure(Throwable error);
}
