package com.ss.android.ugc.aweme.im.sdk.detail.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member limits a group may choose from.
 */
public final class MemberLimitConfig {
    @SerializedName("options")
    public List<MemberLimitOption> options;

    @Override
    public String toString() {
        return "MemberLimitConfig(options=" + options + ")";
    }
}
