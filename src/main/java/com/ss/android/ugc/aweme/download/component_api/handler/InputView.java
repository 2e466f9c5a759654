package com.ss.android.ugc.aweme.download.component_api.handler;

/**
 * Input handler a download request may carry (DownloadRequestBuilder.setInputHandler).
 */
public interface InputView {
}
