package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;

/**
 * Entry point of the chat's file uploads: checks the local file and hands the upload to the
 * upload controller.
 */
public final class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    private final BaseUploadController controller = new BDUploadController();

    public interface ImageUploadCallback {
        void onProgress(double progress);

        void onError(long code, String message);

        void onError(Throwable throwable);

        void onSuccess(String localPath, UrlModel urlModel);

        void onSuccess(String localPath, EncryptUrlModel encryptUrlModel);
    }

    public interface VideoUploadCallback {
        void onProgress(double progress);

        void onError(long code, String message);

        void onError(Throwable throwable);

        void onSuccess(String localPath, EncryptedContent encryptedContent, EncryptUrlModel thumbnail);
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public BaseUploadController getController() {
        return controller;
    }

    /**
     * Returns the error name for a path that can't be uploaded, or null when the file is there.
     */
    public String checkFile(String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return "file_path_error";
        }
        if (!FileUtils.isRegularFile(localPath)) {
            return "file_path_not_exist_error";
        }
        return null;
    }

    /**
     * Connection and timeout failures of the uploader (negative codes) are worth another try with
     * a fresh config; the server's own rejections are not.
     */
    public boolean isRetryableError(long errorCode) {
        return errorCode < 0;
    }

    public void uploadImage(String localPath, int actionType, ImageUploadCallback callback) {
        controller.uploadImage(localPath, false, actionType, callback);
    }

    public void uploadAudio(String localPath, ImageUploadCallback callback) {
        controller.uploadAudio(localPath, false, callback);
    }

    public void uploadVideo(String localPath, VideoUploadCallback callback) {
        controller.uploadVideo(localPath, false, callback);
    }
}
