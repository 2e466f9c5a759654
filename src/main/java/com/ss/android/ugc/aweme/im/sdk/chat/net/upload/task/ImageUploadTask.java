/*
 * Uploads an image message's picture to the encrypted space (action type 1) and stores the
 * encrypted url in the content. If the content holds a check picture, it then uploads the first
 * one to the plain space (action type 0). Only after both steps are the listener and the handler
 * told, so the message is never reported ready before its check picture is up. A failure at either
 * step stops the chain and reports one failure.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task;

import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.UrlModelWithFlagListener;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload.UploadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the picture of an image message (type 27) encrypted, then its check picture in plain,
 * and stores both results in the content. The listener, when set, hears progress, failure and the
 * picture's url.
 */
public class ImageUploadTask extends UploadTask {
    public final ImageContent content;
    /**
     * Each callback reads this once into a local, so the null check and the call see the same
     * listener; when it is null, only the listener is skipped and the handler still hears the
     * outcome.
     */
    public UrlModelWithFlagListener listener;

    public ImageUploadTask(WeakHandler handler, ImageContent content, Message2 message) {
        super(handler, message);
        this.content = content;
    }

    @Override
    public BaseContent getContent() {
        return content;
    }

    @Override
    public void run() {
        // The compressed copy is preferred; when the compress path is empty, the original picture
        // goes up instead.
        String path = TextUtils.isEmpty(content.getCompressPath()) ? content.getPicturePath() : content.getCompressPath();
        UploadManager.getInstance().uploadImage(path, 1, new Callback() {
            @Override
            public void onSuccess(String localPath, EncryptUrlModel encryptUrlModel) {
                content.setUrl(encryptUrlModel);
                // The encrypted upload's local path is carried forward, so the listener later gets
                // the picture's path, not the check picture's.
                uploadCheckPicture(localPath);
            }
        });
    }

    private void uploadCheckPicture(final String picturePath) {
        List<String> checkPics = content.getCheckPics();
        // With no check picture, or an empty first entry, the task finishes at once with the
        // encrypted url already set.
        if (checkPics == null || checkPics.isEmpty() || TextUtils.isEmpty(checkPics.get(0))) {
            onUploaded(picturePath);
            return;
        }
        UploadManager.getInstance().uploadImage(checkPics.get(0), 0, new Callback() {
            @Override
            public void onSuccess(String localPath, UrlModel urlModel) {
                List<String> list = new ArrayList<>();
                list.add(urlModel.getUri());
                // Only the first check picture is uploaded; the list is replaced by that one
                // remote uri, and any other entries are dropped.
                content.setCheckPics(list);
                onUploaded(picturePath);
            }
        });
    }

    private void onUploaded(String picturePath) {
        UrlModelWithFlagListener listener = this.listener;
        if (listener != null) {
            listener.onUrlModelReadyWithFlag(picturePath, content.getUrl(), true);
        }
        // Counted only after both uploads have succeeded.
        com.ss.android.ugc.aweme.im.sdk.chat.net.upload.stats.PrimaryMediaUploader.successCount++;
        notifySuccess();
    }

    /** Failure and progress handling shared by both uploads; each upload takes its own result. */
    private abstract class Callback implements UploadManager.ImageUploadCallback {
        @Override
        public void onProgress(double progress) {
            UrlModelWithFlagListener listener = ImageUploadTask.this.listener;
            if (listener != null) {
                listener.onProgress(progress);
            }
        }

        @Override
        public void onError(long code, String message) {
            UrlModelWithFlagListener listener = ImageUploadTask.this.listener;
            if (listener != null) {
                listener.onComplete(code, message);
            }
            notifyFailed();
        }

        @Override
        public void onError(Throwable throwable) {
            UrlModelWithFlagListener listener = ImageUploadTask.this.listener;
            if (listener != null) {
                listener.onError(throwable);
            }
            notifyFailed();
        }

        /**
         * Each step overrides only the success kind it expects; a result of the other kind reaches
         * here and fails the task with code 0.
         */
        @Override
        public void onSuccess(String localPath, UrlModel urlModel) {
            onError(0L, "uploader_result_error");
        }

        @Override
        public void onSuccess(String localPath, EncryptUrlModel encryptUrlModel) {
            onError(0L, "uploader_result_error");
        }
    }
}
