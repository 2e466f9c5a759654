/*
 * Holds the Gson-mapped content of a chat room invite: cover image, hint, room id, subtitle and
 * title. getMsgHint is the only method routed through the hotfix redirect, and it supplies a
 * localized default string when no hint is present. The remaining getters and setters read and
 * write fields directly with no checks, so any value, null included, is stored as given.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;

public class ChatRoomInviteContent extends BaseContent {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("cover_url")
    public UrlModel coverUrl;
    @SerializedName("hint")
    public String hint;
    /**
     * A primitive long, so an invite whose JSON lacks room_id leaves roomId at 0.
     */
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("title")
    public String title;

    @Override
    public String getMsgHint() {
        // If the redirect handles the call, its result is cast to String and returned instead of
        // the hint logic below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13676);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The hint is read once into a local so the null check and the return see the same value.
        String hint = this.hint;
        // Fall back to the default invite hint text when none was sent
        if (hint == null) {
            // Only null triggers this lookup; an empty hint string is returned as is. The default
            // text comes from the application context's string resources.
            return AppContextManager.INSTANCE.getApplicationContext().getString(R.string.chat_room_invite_hint);
        }
        return hint;
    }

    public UrlModel getCoverUrl() {
        return this.coverUrl;
    }

    public String getHint() {
        return this.hint;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCoverUrl(UrlModel urlModel) {
        this.coverUrl = urlModel;
    }

    /**
     * Setting null here makes getMsgHint return the default text, while getHint still returns
     * null.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
