/*
 * Maps one fan entry from JSON, prints its uid, nickname and avatar for logs, and converts itself
 * into an IMUser. toImUser copies every field into a fresh IMUser, so later changes to this object
 * do not reach the result.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;

@Metadata
public final class FansUser {
    public static ChangeQuickRedirect redirect;
    @SerializedName("avatar_thumb")
    public UrlModel avatarThumb;
    @SerializedName("contact_name")
    public String contactName;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("remark_name")
    public String remarkName;
    @SerializedName("sec_uid")
    public String secUid;
    @SerializedName("short_id")
    public String shortId;
    @SerializedName("uid")
    public Long uid;
    @SerializedName("unique_id")
    public String uniqueId;

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19924);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "uid " + this.uid + " username " + this.nickname + " avatar " + this.avatarThumb;
    }

    /**
     * Builds a new IMUser on each call. Fields that are null in this object stay unset or null on
     * the user.
     */
    public final IMUser toImUser() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19923);
        if (proxy.isSupported) {
            return (IMUser) proxy.result;
        }
        IMUser user = new IMUser();
        user.setRemarkName(this.remarkName);
        user.setNickName(this.nickname);
        user.setSecUid(this.secUid);
        user.setShortId(this.shortId);
        user.setContactName(this.contactName);
        user.setUniqueId(this.uniqueId);
        user.setAvatarThumb(this.avatarThumb);
        // uid is a boxed Long, so String.valueOf(Object) is used here, and a null uid becomes the
        // four-character text "null" rather than an empty value.
        user.setUid(String.valueOf(this.uid));
        user.setSecUid(this.secUid);
        return user;
    }
}
