package com.ss.android.ugc.aweme.utils;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * What an avatar with verify badges shows of a user: the avatar, and the user's verification
 * (custom, enterprise, Weibo, and its type: 2 organization, 3 talent).
 */
public class UserVerify {
    private final UrlModel avatarThumb;
    private final String customVerify;
    private final String enterpriseVerifyReason;
    private final String weiboVerify;
    private final Integer verificationType;

    public UserVerify(UrlModel avatarThumb, String customVerify, String enterpriseVerifyReason, String weiboVerify, Integer verificationType) {
        this.avatarThumb = avatarThumb;
        this.customVerify = customVerify;
        this.enterpriseVerifyReason = enterpriseVerifyReason;
        this.weiboVerify = weiboVerify;
        this.verificationType = verificationType;
    }

    public UrlModel getAvatarThumb() {
        return avatarThumb;
    }

    public String getCustomVerify() {
        return customVerify;
    }

    public String getEnterpriseVerifyReason() {
        return enterpriseVerifyReason;
    }

    public String getWeiboVerify() {
        return weiboVerify;
    }

    public Integer getVerificationType() {
        return verificationType;
    }
}
