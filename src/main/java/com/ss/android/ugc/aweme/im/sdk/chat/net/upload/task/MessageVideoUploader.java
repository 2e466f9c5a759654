/*
 * Sends a video message's files in order. When the content has no remote poster but does have a
 * local one, the poster is first uploaded encrypted (action type 1) and stored, and only then the
 * video goes up. A failure in either step goes through one of the onFailed overloads, which tell
 * the listener and post a failure to the handler. A failed poster means the video is never
 * started. On video success the content is filled, the listener told, the counter raised and
 * success posted.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task;

import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptedContentListener;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload.UploadManager;

/**
 * Uploads the files of a video message (type 30): the local poster first, encrypted, then the
 * video. The encrypted video and poster go into the content; the listener, when set, hears
 * progress, failure and the encrypted result.
 */
public class MessageVideoUploader extends UploadTask {
    public final VideoContent content;
    /**
     * Volatile because it may be set on one thread while upload callbacks read it on another; each
     * callback copies it once before the null check.
     */
    private volatile EncryptedContentListener listener;

    public MessageVideoUploader(WeakHandler handler, VideoContent content, Message2 message) {
        super(handler, message);
        this.content = content;
    }

    /**
     * The key this message's upload is tracked under: the message uuid, or null when there is no
     * message.
     */
    public static String getTaskKey(Message2 message) {
        return getUploadKey(message);
    }

    public void setListener(EncryptedContentListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseContent getContent() {
        return content;
    }

    @Override
    public void run() {
        // A remote poster already in the content is kept, and with no local poster there is
        // nothing to upload; both cases go straight to the video, whose thumbnail can fill the
        // poster later.
        if (content.getPoster() != null || TextUtils.isEmpty(content.getLocalPoster())) {
            uploadVideo();
            return;
        }
        UploadManager.getInstance().uploadImage(content.getLocalPoster(), 1, new UploadManager.ImageUploadCallback() {
            // Poster progress is not reported; the listener only sees the video's progress.
            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onError(long code, String message) {
                onFailed(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                onFailed(throwable);
            }

            @Override
            public void onSuccess(String localPath, UrlModel urlModel) {
                // A plain result for an encrypted request is treated as a failure with code 0.
                onFailed(0L, "uploader_result_error");
            }

            @Override
            public void onSuccess(String localPath, EncryptUrlModel encryptUrlModel) {
                content.poster = encryptUrlModel;
                uploadVideo();
            }
        });
    }

    private void uploadVideo() {
        UploadManager.getInstance().uploadVideo(content.getLocalVideo(), new UploadManager.VideoUploadCallback() {
            @Override
            public void onProgress(double progress) {
                EncryptedContentListener listener = MessageVideoUploader.this.listener;
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onError(long code, String message) {
                onFailed(code, message);
            }

            @Override
            public void onError(Throwable throwable) {
                onFailed(throwable);
            }

            @Override
            public void onSuccess(String localPath, EncryptedContent encryptedContent, EncryptUrlModel thumbnail) {
                content.video = encryptedContent;
                // The thumbnail from the video upload becomes the poster only when neither the
                // content nor the poster step set one, so an uploaded poster wins.
                if (content.poster == null) {
                    content.poster = thumbnail;
                }
                EncryptedContentListener listener = MessageVideoUploader.this.listener;
                if (listener != null) {
                    listener.onEncryptedContentReady(localPath, encryptedContent, content.poster, false);
                }
                // Fully qualified because the stats counter has the same simple name as this
                // class.
                com.ss.android.ugc.aweme.im.sdk.chat.net.upload.stats.MessageVideoUploader.successCount++;
                notifySuccess();
            }
        });
    }

    private void onFailed(long code, String message) {
        EncryptedContentListener listener = this.listener;
        if (listener != null) {
            listener.onComplete(code, message);
        }
        notifyFailed();
    }

    private void onFailed(Throwable throwable) {
        EncryptedContentListener listener = this.listener;
        if (listener != null) {
            listener.onError(throwable);
        }
        notifyFailed();
    }
}
