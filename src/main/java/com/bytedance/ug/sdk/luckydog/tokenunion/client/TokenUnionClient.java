package com.bytedance.ug.sdk.luckydog.tokenunion.client;

import android.util.Pair;

import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenPairProvider;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionManager;

/**
 * The auth header pair of campaign requests, from the host's token pair provider; null when the
 * host gave none.
 */
public class TokenUnionClient {
    private static final class InstanceHolder {
        private static final TokenUnionClient INSTANCE = new TokenUnionClient();
    }

    public static TokenUnionClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Pair<String, String> getAuthPair(boolean authorize) {
        TokenPairProvider provider = TokenUnionManager.getInstance().options == null ? null : TokenUnionManager.getInstance().options.settings;
        return provider == null ? null : provider.getTokenPair(authorize);
    }
}
