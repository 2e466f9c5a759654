/*
 * Progress, error and completion callbacks shared by every upload listener.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload;

public interface UploadListener {
    void onProgress(double progress);

    void onError(Throwable t);

    void onComplete(long type, String path);
}
