package com.ss.android.ugc.aweme.im.sdk.chat.net.download;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * The callbacks of the IM downloads: DownloadListener for resources (emoji, effects), Listener for
 * the media of a message.
 */
public final class DownloadCallbacks {
    private DownloadCallbacks() {
    }

    public interface DownloadListener {
        void onStart(String url);

        void onProgress(double progress);

        void onSuccess(String url, UrlModel urlModel);

        /** The download failed. */
        default void onFailure(Throwable error) {
        }

        /** A failure with its cause; goes to onFailure unless overridden. */
        default void onError(Throwable error) {
            onFailure(error);
        }

        /** A failure with a message only. */
        default void onFailed(String message) {
            onError(new Exception(message));
        }
    }

    public interface Listener {
        void onDownloadProgress(double progress);

        void onDownloadSuccess(String filePath, UrlModel urlModel);

        void onDownloadError(String message);

        void onDownloadException(Throwable error);
    }
}
