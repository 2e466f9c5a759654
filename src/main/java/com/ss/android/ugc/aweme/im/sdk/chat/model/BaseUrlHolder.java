package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * A content that stands for a media file: its url model and, for voice, its length in
 * milliseconds.
 */
public class BaseUrlHolder extends BaseContent {
    /** The file's url model; "url" itself is the plain url list of the encrypted contents. */
    public UrlModel urlModel;
    @SerializedName("duration")
    public long duration;

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public void tryInit() {
        this.msgHint = AppContextManager.INSTANCE.getApplicationContext().getString(R.string.im_msg_hint_voice);
    }

    public UrlModel getUrl() {
        return this.urlModel;
    }

    public void setUrl(UrlModel urlModel) {
        this.urlModel = urlModel;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
