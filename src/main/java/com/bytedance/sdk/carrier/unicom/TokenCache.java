package com.bytedance.sdk.carrier.unicom;

import android.text.TextUtils;

/**
 * A provider's cached phone number and login token. The token is valid until its deadline.
 */
public class TokenCache {
    public String phone;
    public String accessToken;
    public long deadline;

    public boolean isExpired() {
        return TextUtils.isEmpty(accessToken) || System.currentTimeMillis() >= deadline;
    }

    public void setToken(String token, long deadline) {
        this.accessToken = token;
        this.deadline = deadline;
    }

    public void clear() {
        phone = null;
        accessToken = null;
        deadline = 0L;
    }

    /**
     * Drops a token whose deadline has passed, so that only a live token is kept.
     */
    public void refresh() {
        if (isExpired()) {
            accessToken = null;
            deadline = 0L;
        }
    }
}
