package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;

/** A video message: the uploaded (encrypted) video and poster, their local files, and play state. */
public class VideoContent extends BaseContent {
    public EncryptedContent video;
    public String localVideo;
    public EncryptUrlModel poster;
    public String localPoster;
    /** The local picture the video was checked with, when it has one. */
    public String localCheckPic;
    public boolean fromGallery;
    public boolean hasPlayerCached;
    public boolean xAppMsgVideo;
    public int width;
    public int height;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public void tryInit() {
        this.msgHint = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_msg_hint_video);
    }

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

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** A video message (type 30) of a local video, not yet uploaded. */
        public final VideoContent fromMessageContent(com.ss.android.ugc.aweme.im.sdk.chat.net.progress.VideoMessageContent messageContent) {
            VideoContent content = new VideoContent();
            content.setType(30);
            content.localVideo = messageContent.getVideoPath();
            content.localPoster = messageContent.getThumbnailPath();
            content.fromGallery = messageContent.fromGallery != 0;
            content.width = messageContent.getWidth();
            content.height = messageContent.getHeight();
            return content;
        }

        /** The ext a video message is sent with: its size and whether it came from the gallery. */
        public final java.util.Map<String, String> buildExt(VideoContent content) {
            java.util.Map<String, String> ext = new java.util.HashMap<>();
            ext.put("s:video_width", String.valueOf(content.width));
            ext.put("s:video_height", String.valueOf(content.height));
            ext.put("s:video_from_gallery", content.fromGallery ? "1" : "0");
            return ext;
        }

        /** Null unless the item is a video. */
        public final VideoContent fromMediaItem(com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2 item) {
            if (item == null || item.getType() != com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2.TYPE_VIDEO) {
                return null;
            }
            VideoContent content = new VideoContent();
            content.setType(30);
            content.localVideo = item.getFilePath();
            content.localPoster = item.getThumbnail();
            content.fromGallery = true;
            content.width = item.getWidth();
            content.height = item.getHeight();
            return content;
        }
    }
}
