/*
 * Callback for a download's end: onComplete, or onFailed with a message string.
 */
package com.ss.android.ugc.aweme.download.component_api.callback;

import kotlin.Metadata;

@Metadata
public interface DownloadResultListener {

    void onComplete();

    void onFailed(String str);
}
