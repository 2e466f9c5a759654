package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A sticker/emoji message: the image, its package and its light (animated) variant. */
public class EmojiContent extends BaseContent {
    public long imageId;
    public long packageId;
    public String displayName;
    public UrlModel url;
    public String lightId;
    public String lightIcon;
    public String lightResUrl;
    public int width;
    public int height;
    /** The picked file while the message is being sent; it is shown in place of url. */
    public UrlModel localUrl;
    /** The image's format ("gif", "webp", ...). */
    public String imageType;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public void tryInit() {
        this.msgHint = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_msg_hint_sticker);
    }

    /** The content that sends the emoji as a message of the given type; it shows the animated image when there is one. */
    public static EmojiContent obtain(com.ss.android.ugc.aweme.emoji.model.EmojiModel model, int type) {
        EmojiContent content = new EmojiContent();
        content.imageId = model.getId();
        content.packageId = model.getResourcesId();
        content.displayName = model.getDisplayName();
        content.url = model.getAnimateUrl() != null ? model.getAnimateUrl() : model.getStaticUrl();
        content.width = model.getWidth();
        content.height = model.getHeight();
        content.imageType = model.getAnimateUrl() != null ? model.getAnimateType() : model.getStaticType();
        content.setType(type);
        return content;
    }

    /** The content that sends the emoji as a message of its own sticker type. */
    public static EmojiContent obtain(com.ss.android.ugc.aweme.emoji.model.EmojiModel model) {
        return obtain(model, model.getStickerType());
    }

    public long getImageId() {
        return this.imageId;
    }

    public long getPackageId() {
        return this.packageId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public UrlModel getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public UrlModel getLocalUrl() {
        return this.localUrl;
    }

    public String getImageType() {
        return this.imageType;
    }

    public String getLightId() {
        return this.lightId;
    }

    public void setLightId(String lightId) {
        this.lightId = lightId;
    }

    public String getLightIcon() {
        return this.lightIcon;
    }

    public void setLightIcon(String lightIcon) {
        this.lightIcon = lightIcon;
    }

    public String getLightResUrl() {
        return this.lightResUrl;
    }

    public void setLightResUrl(String lightResUrl) {
        this.lightResUrl = lightResUrl;
    }
}
