/*
 * Holds a shared video message as public fields read through getters. Title is the only field with
 * a setter. tryInit fills the inherited msgHint from the post string resource through the
 * application context.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/** A shared video: its item, author and cover. */
public class ShareAwemeContent extends BaseContent {
    public String itemId;
    public String contentName;
    public String user;
    public String secUid;
    /**
     * An int kind of the shared video, kept as the content delivers it and interpreted by whoever
     * reads it.
     */
    public int awemeType;
    /**
     * Two separate pictures are kept, coverUrl and contentThumb, and each has its own getter.
     */
    public UrlModel coverUrl;
    public UrlModel contentThumb;
    public String title;
    /**
     * Width and height stay 0 when the content carries no size, because the fields have no
     * initializer.
     */
    public int width;
    public int height;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public void tryInit() {
        this.msgHint = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_msg_hint_post);
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getContentName() {
        return this.contentName;
    }

    public String getUser() {
        return this.user;
    }

    public String getSecUid() {
        return this.secUid;
    }

    public int getAwemeType() {
        return this.awemeType;
    }

    public UrlModel getCoverUrl() {
        return this.coverUrl;
    }

    public UrlModel getContentThumb() {
        return this.contentThumb;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * The only way through this API to change a field once the content is built; every other field
     * is written directly.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
