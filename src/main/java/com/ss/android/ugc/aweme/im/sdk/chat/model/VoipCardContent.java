/*
 * Call-record card content with a camera flag, a status, a content text and main and sub titles,
 * all read by Gson, plus a newStyle flag. Its message hint joins a call-type label with either
 * both titles or the content text.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.R;

public final class VoipCardContent extends BaseContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("camera_off")
    public int cameraOff;
    /**
     * Unlike the other fields, this one has no SerializedName, and here it is set only through
     * setNewStyle.
     */
    public boolean newStyle;
    @SerializedName("voip_content")
    public String voipContent;
    @SerializedName("voip_main_title")
    public String voipMainTitle;
    @SerializedName("voip_status")
    public int voipStatus;
    @SerializedName("voip_sub_title")
    public String voipSubTitle;

    public final int getCameraOff() {
        return this.cameraOff;
    }

    public final String getContent() {
        return this.voipContent;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
    public String getMsgHint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13675);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Starts from the content text, which is used whenever either title is null or empty.
        String str = this.voipContent;
        CharSequence charSequence = this.voipMainTitle;
        if (charSequence != null && charSequence.length() != 0) {
            CharSequence charSequence2 = this.voipSubTitle;
            if (charSequence2 != null && charSequence2.length() != 0) {
                // When both titles are present they are joined with a full-width comma, so "A" and
                // "B" give "A，B".
                str = this.voipMainTitle + "，" + this.voipSubTitle;
            }
        }
        // cameraOff 0 picks the video-call label and any other value picks the audio-call label. A
        // null text is appended as "", so with cameraOff 1, no titles and null content, the hint
        // is just the audio label.
        return this.cameraOff == 0 ? AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.voip_video_call) + (str != null ? str : "") : AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.voip_audio_call) + (str != null ? str : "");
    }

    public final String getMainTitle() {
        return this.voipMainTitle;
    }

    public final int getStatus() {
        return this.voipStatus;
    }

    public final String getSubTitle() {
        return this.voipSubTitle;
    }

    public final boolean isNewStyle() {
        return this.newStyle;
    }

    public final void setCameraOff(int i) {
        this.cameraOff = i;
    }

    public final void setContent(String str) {
        this.voipContent = str;
    }

    public final void setMainTitle(String str) {
        this.voipMainTitle = str;
    }

    public final void setNewStyle(boolean z) {
        this.newStyle = z;
    }

    public final void setStatus(int i) {
        this.voipStatus = i;
    }

    public final void setSubTitle(String str) {
        this.voipSubTitle = str;
    }
}
