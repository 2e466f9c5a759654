/*
 * Receives the result of a share as a channel string and its package.
 */
package com.ss.android.ugc.aweme.im.service.share.callback;

import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import kotlin.Metadata;

@Metadata
public interface ShareCallback {
    void onResult(String channel, SharePackage sharePackage);
}
