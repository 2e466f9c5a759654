/*
 * Runs one plain-space image upload (action type 0) of the path field and forwards every callback
 * to the optional listener. With no handler and no message, the base class's notify calls would
 * post nothing, and this task never makes them. Without a listener, the result of the upload goes
 * nowhere.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.UrlModelWithFlagListener;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload.UploadManager;

/**
 * Uploads one local file as a plain picture, with no message attached; only the listener hears
 * the result.
 */
public class PathUploadTask extends UploadTask {
    /**
     * Must be set before run; it is handed to the upload manager exactly as given.
     */
    public String path;
    private UrlModelWithFlagListener listener;

    public PathUploadTask() {
        // No handler and no message, so getKey falls back to an identity-hash key for this
        // instance.
        super(null, null);
    }

    public void setListener(UrlModelWithFlagListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseContent getContent() {
        return null;
    }

    @Override
    public void run() {
        UploadManager.getInstance().uploadImage(path, 0, new UploadManager.ImageUploadCallback() {
            @Override
            public void onProgress(double progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onError(long code, String message) {
                if (listener != null) {
                    listener.onComplete(code, message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (listener != null) {
                    listener.onError(throwable);
                }
            }

            @Override
            public void onSuccess(String localPath, UrlModel urlModel) {
                if (listener != null) {
                    // The flag is false for a plain url and true for an encrypted one.
                    listener.onUrlModelReadyWithFlag(localPath, urlModel, false);
                }
            }

            @Override
            public void onSuccess(String localPath, EncryptUrlModel encryptUrlModel) {
                if (listener != null) {
                    listener.onUrlModelReadyWithFlag(localPath, encryptUrlModel, true);
                }
            }
        });
    }
}
