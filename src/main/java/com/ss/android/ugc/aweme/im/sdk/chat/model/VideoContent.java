package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;

/** A video message: the uploaded (encrypted) video and poster, their local files, and play state. */
public class VideoContent extends BaseContent {
    public EncryptedContent video;
    public String localVideo;
    public EncryptUrlModel poster;
    public String localPoster;
    public boolean fromGallery;
    public boolean hasPlayerCached;
    public boolean xAppMsgVideo;
    public int width;
    public int height;

    public EncryptedContent getVideo() {
        return this.video;
    }

    public String getLocalVideo() {
        return this.localVideo;
    }

    public EncryptUrlModel getPoster() {
        return this.poster;
    }

    /** The poster shown for the message; the content holds one uploaded size for every size key. */
    public EncryptUrlModel getDisplayPoster() {
        return this.poster;
    }

    public EncryptUrlModel getDisplayPoster(String size) {
        return this.poster;
    }

    public String getLocalPoster() {
        return this.localPoster;
    }

    public boolean isFromGallery() {
        return this.fromGallery;
    }

    public boolean getHasPlayerCached() {
        return this.hasPlayerCached;
    }

    public void setHasPlayerCached(boolean hasPlayerCached) {
        this.hasPlayerCached = hasPlayerCached;
    }

    public boolean isXAppMsgVideo() {
        return this.xAppMsgVideo;
    }

    public void setXAppMsgVideo(boolean xAppMsgVideo) {
        this.xAppMsgVideo = xAppMsgVideo;
    }
}
