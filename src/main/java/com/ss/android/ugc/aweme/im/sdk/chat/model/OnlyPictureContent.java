/*
 * Holds a picture-only message as public fields read through getters, with no setters here.
 * tryInit fills the inherited msgHint from the same picture string resource that ImageContent
 * uses.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A picture-only message: the uploaded url, the local picture and its compressed copy. */
public class OnlyPictureContent extends BaseContent {
    /**
     * A plain UrlModel, whereas ImageContent keeps its url as an EncryptUrlModel.
     */
    public UrlModel url;
    public String picturePath;
    public String compressPath;
    public boolean sendRaw;
    public int width;
    public int height;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public void tryInit() {
        // The text is read through the application context, so AppContextManager must hold a
        // context before tryInit runs.
        this.msgHint = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_msg_hint_picture);
    }

    public UrlModel getUrl() {
        return this.url;
    }

    public String getPicturePath() {
        return this.picturePath;
    }

    public String getCompressPath() {
        return this.compressPath;
    }

    public boolean isSendRaw() {
        return this.sendRaw;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
