/*
 * Two no-argument callbacks, onPause and onResume, held in DownloadRequestBuilder.stateCallback.
 */
package com.ss.android.ugc.aweme.download.component_api.callback;

import kotlin.Metadata;

@Metadata
public interface DownloadStateListener {

    void onPause();

    void onResume();
}
