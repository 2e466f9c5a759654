package com.ss.android.ugc.aweme.im.sdk.chat.model;

import java.util.List;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;

/** A picture message: the uploaded (encrypted) url, the local picture and its compressed copy, and how it is sent. */
public class ImageContent extends BaseContent {
    public EncryptUrlModel url;
    public String picturePath;
    public String compressPath;
    public List<String> checkPics;
    public boolean sendRaw;
    public Long encodeTime;
    public int width;
    public int height;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public void tryInit() {
        this.msgHint = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_msg_hint_picture);
    }

    public EncryptUrlModel getUrl() {
        return this.url;
    }

    /** The uploaded picture's urls of that size ("medium", ...; "" the origin), each with its secret key. */
    public UrlModel getUrl(String size) {
        return EncryptUrlModel.convert(this.url, size);
    }

    public void setUrl(EncryptUrlModel url) {
        this.url = url;
    }

    /** The uploaded picture, the origin, whose url lists are built from its oid. */
    public EncryptUrlModel getOriginUrl() {
        return this.url;
    }

    public String getPicturePath() {
        return this.picturePath;
    }

    public String getCompressPath() {
        return this.compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public List<String> getCheckPics() {
        return this.checkPics;
    }

    public void setCheckPics(List<String> checkPics) {
        this.checkPics = checkPics;
    }

    public boolean isSendRaw() {
        return this.sendRaw;
    }

    /** A picture message for the given local picture, of type 27 as MessageUtils maps it. */
    public static ImageContent obtain(com.ss.android.ugc.aweme.im.sdk.chat.input.permission.EmojiAddParamsFactory params) {
        ImageContent content = new ImageContent();
        content.setType(27);
        content.picturePath = params.getPath();
        content.width = params.getWidth();
        content.height = params.getHeight();
        content.checkPics = params.checkTexts;
        return content;
    }

    /**
     * The file a picture message uploads: the compressed copy, or the picture itself when sent raw
     * or not compressed.
     */
    public static java.util.List<com.bytedance.im.core.model.MessageAttachment> obtainAttachmentList(ImageContent content) {
        String path = !content.isSendRaw() && content.getCompressPath() != null && content.getCompressPath().length() > 0
                ? content.getCompressPath() : content.getPicturePath();
        com.bytedance.im.core.model.MessageAttachment attachment = new com.bytedance.im.core.model.MessageAttachment();
        attachment.setLocalPath(path);
        attachment.setType("image");
        attachment.setDisplayType(content.isSendRaw() ? "origin" : "compressed");
        attachment.setLength(path != null ? new java.io.File(path).length() : 0);
        attachment.setIndex(0);
        java.util.List<com.bytedance.im.core.model.MessageAttachment> attachments = new java.util.ArrayList<>();
        attachments.add(attachment);
        return attachments;
    }

    public void setSendRaw(boolean sendRaw) {
        this.sendRaw = sendRaw;
    }

    public void setEncodeTime(Long encodeTime) {
        this.encodeTime = encodeTime;
    }
}
