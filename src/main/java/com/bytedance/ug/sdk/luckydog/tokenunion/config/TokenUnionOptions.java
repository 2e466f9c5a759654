/*
 * Carries what a caller hands to the token-union setup: a service listener, a token pair provider,
 * two feature switches and a local settings object. Builder writes straight into one
 * TokenUnionOptions created along with it. Each setter returns the builder for chaining, and the
 * finished object is read from the public options field, since there is no build method.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.config;

import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenPairProvider;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionService;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.LocalTokenSettings;

public class TokenUnionOptions {
    public TokenUnionService listener;
    public TokenPairProvider settings;
    public boolean enableTokenCheck;
    public boolean enableRefresh;
    public LocalTokenSettings.Settings commonConfig;

    public static class Builder {
        /**
         * Created once per Builder and shared by every setter, so setters called after options has
         * been read still change that same object.
         */
        public TokenUnionOptions options = new TokenUnionOptions();

        public Builder setSettings(TokenPairProvider settings) {
            options.settings = settings;
            return this;
        }

        public Builder setEnableRefresh(boolean enableRefresh) {
            options.enableRefresh = enableRefresh;
            return this;
        }

        public Builder setListener(TokenUnionService listener) {
            options.listener = listener;
            return this;
        }

        public Builder setCommonConfig(LocalTokenSettings.Settings commonConfig) {
            options.commonConfig = commonConfig;
            return this;
        }

        public Builder setEnableTokenCheck(boolean enableTokenCheck) {
            options.enableTokenCheck = enableTokenCheck;
            return this;
        }
    }
}
