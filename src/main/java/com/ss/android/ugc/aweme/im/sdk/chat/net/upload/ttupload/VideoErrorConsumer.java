/*
 * Turns an error from the config-fetch Single into a logged exception plus an onError call on the
 * video upload callback, which may be null.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import kotlin.Metadata;

@Metadata
public final class VideoErrorConsumer<T> implements Consumer<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UploadManager.VideoUploadCallback callback;

    @Override
    public void accept(Throwable throwable) {
        onError(throwable);
    }

    /**
     * Logs the throwable and forwards it unchanged; a null callback means the error is only
     * logged.
     */
    public final void onError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 14178).isSupported) {
            return;
        }
        AppLogger.logException(throwable);
        UploadManager.VideoUploadCallback videoUploadCallback = this.callback;
        if (videoUploadCallback != null) {
            videoUploadCallback.onError(throwable);
        }
    }

    public VideoErrorConsumer(UploadManager.VideoUploadCallback videoUploadCallback) {
        this.callback = videoUploadCallback;
    }
}
