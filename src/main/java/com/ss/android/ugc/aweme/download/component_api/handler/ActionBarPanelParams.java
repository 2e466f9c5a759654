package com.ss.android.ugc.aweme.download.component_api.handler;

/**
 * Output handler a download request may carry (DownloadRequestBuilder.setOutputHandler).
 */
public interface ActionBarPanelParams {
}
