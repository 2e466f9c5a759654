package com.ss.android.ugc.aweme.im.sdk.chat.setting;

import com.google.gson.annotations.SerializedName;

/**
 * The chat settings the server sends: whether shared-content filtering is on and how many
 * minutes a fetched result stays valid.
 */
public final class RemoteChatSettings {
    @SerializedName("enabled")
    public boolean enabled = true;
    @SerializedName("timeout_minutes")
    public int timeoutMinutes = 30;
}
