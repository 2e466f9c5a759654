package com.bytedance.ug.sdk.luckydog.tokenunion.core;

import com.bytedance.ug.sdk.luckydog.tokenunion.helper.CompatibleTokenHelper;

/**
 * The act token of this app, for callers outside the token union.
 */
public class TokenInfoProvider {
    private static final class InstanceHolder {
        private static final TokenInfoProvider INSTANCE = new TokenInfoProvider();
    }

    public static TokenInfoProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getToken() {
        return CompatibleTokenHelper.getInstance().getActToken2();
    }
}
