package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A local video to send: the file, its cover, its size, whether it came from the gallery, and
 * what the content check needs (a frame of it and the texts found in it).
 */
public class VideoMessageContent implements Serializable {
    public String videoPath;
    public String thumbnailPath;
    public String checkPic;
    public String srcVideoMD5;
    public ArrayList<String> checkTexts;
    public int fromGallery;
    public int width;
    public int height;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setCheckPic(String checkPic) {
        this.checkPic = checkPic;
    }

    public void setSrcVideoMD5(String srcVideoMD5) {
        this.srcVideoMD5 = srcVideoMD5;
    }

    public void setCheckTexts(ArrayList<String> checkTexts) {
        this.checkTexts = checkTexts;
    }

    public void setFromGallery(int fromGallery) {
        this.fromGallery = fromGallery;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
