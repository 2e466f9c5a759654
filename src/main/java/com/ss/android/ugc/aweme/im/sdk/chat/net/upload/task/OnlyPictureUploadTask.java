/*
 * Uploads a picture message's image to the plain space (action type 0) and reports only to the
 * handler; no listener is involved and progress is ignored.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.task;

import android.text.TextUtils;

import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.OnlyPictureContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload.UploadManager;

/**
 * Uploads the picture of a plain picture message (type 2): the compressed file, or the original
 * when it is sent raw or has no compressed copy, and stores the resulting url in the content.
 */
public class OnlyPictureUploadTask extends UploadTask {
    public final OnlyPictureContent content;

    public OnlyPictureUploadTask(WeakHandler handler, OnlyPictureContent content, Message2 message) {
        super(handler, message);
        this.content = content;
    }

    @Override
    public BaseContent getContent() {
        return content;
    }

    @Override
    public void run() {
        // Sending raw always takes the original, even when a compressed copy exists; otherwise the
        // compressed copy is used unless its path is empty.
        String path = content.isSendRaw() || TextUtils.isEmpty(content.getCompressPath())
                ? content.getPicturePath() : content.getCompressPath();
        UploadManager.getInstance().uploadImage(path, 0, new UploadManager.ImageUploadCallback() {
            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onError(long code, String message) {
                // The failure code and message are dropped; the handler only learns that this task
                // failed.
                notifyFailed();
            }

            @Override
            public void onError(Throwable throwable) {
                notifyFailed();
            }

            @Override
            public void onSuccess(String localPath, UrlModel urlModel) {
                content.url = urlModel;
                notifySuccess();
            }

            // Both result kinds are accepted and stored in the same field, so an encrypted url
            // coming back from a plain request still counts as success.
            @Override
            public void onSuccess(String localPath, EncryptUrlModel encryptUrlModel) {
                content.url = encryptUrlModel;
                notifySuccess();
            }
        });
    }
}
