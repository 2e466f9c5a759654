/*
 * Gson fills memberLimit from the "member_limit" key and leaves it null when the key is absent;
 * toString prints that value.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;

/**
 * One member-limit choice.
 */
public final class MemberLimitOption {
    @SerializedName("member_limit")
    public Integer memberLimit;

    @Override
    public String toString() {
        return "MemberLimitOption(memberLimit=" + memberLimit + ")";
    }
}
