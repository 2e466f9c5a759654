package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload;

/**
 * An upload backend. UploadManager hands every image, audio and video upload to one of these.
 */
public abstract class BaseUploadController {
    public abstract void uploadImage(String localPath, boolean forceRemote, int actionType, UploadManager.ImageUploadCallback imageUploadCallback);

    public abstract void uploadAudio(String localPath, boolean forceRemote, UploadManager.ImageUploadCallback imageUploadCallback);

    public abstract void uploadVideo(String localPath, boolean forceRemote, UploadManager.VideoUploadCallback videoUploadCallback);
}
