/*
 * Eight login channels as enum constants; declaration order fixes each ordinal, from WEIXIN at 0
 * to TRUST_DEVICE at 7.
 */
package com.ss.android.ugc.sicily.account.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LoginType {
    WEIXIN,
    TOUTIAO,
    DOUYIN,
    WEIBO,
    QQ,
    MOBILE,
    ONE_KEY,
    TRUST_DEVICE;

    public static ChangeQuickRedirect changeQuickRedirect;

    LoginType() {
    }
}
