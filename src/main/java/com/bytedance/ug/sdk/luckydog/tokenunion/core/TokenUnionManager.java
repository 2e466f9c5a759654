/*
 * Holds the token union's life cycle. init keeps the application context, starts the data union
 * with a TokenUnionDataBridge host, stores the options (or defaults) and the old-SDK settings,
 * readies the helpers and reports whether a token exists. The store's enabled flag, which decides
 * whether requests get token params, is recomputed by updateEnabled after init, setEnable, start
 * and stop as isInit AND started AND tokenEnabled. The act token is read from the data union under
 * the key CompatibleTokenHelper holds.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.DataUnion;
import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionConfig;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionInitializer;
import com.bytedance.ug.sdk.luckydog.tokenunion.bridge.TokenUnionDataBridge;
import com.bytedance.ug.sdk.luckydog.tokenunion.config.TokenUnionConfig;
import com.bytedance.ug.sdk.luckydog.tokenunion.config.TokenUnionOptions;
import com.bytedance.ug.sdk.luckydog.tokenunion.helper.CompatibleTokenHelper;
import com.bytedance.ug.sdk.luckydog.tokenunion.helper.TokenUnionCommonStore;
import com.bytedance.ug.sdk.luckydog.tokenunion.utils.TokenUnionLogger;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Life of the token union: init with the host's options, start and stop of the request
 * interception, and the act token. Requests get the token params only while it is initialized,
 * started and enabled.
 */
public class TokenUnionManager {
    public volatile Context context;
    public volatile TokenUnionOptions options;
    public volatile boolean isInit;
    private volatile boolean started;
    /**
     * Starts true, so after init and start the token is on unless setEnable(false) was called.
     */
    private volatile boolean tokenEnabled = true;

    private static final class InstanceHolder {
        private static final TokenUnionManager INSTANCE = new TokenUnionManager();
    }

    public static TokenUnionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private TokenUnionManager() {
    }

    /** Only the first call with a context takes effect. */
    public synchronized void init(Context context, TokenUnionOptions options) {
        if (isInit || context == null) {
            return;
        }
        // Keeping the application context means this process-wide singleton holds no activity
        // alive; the passed context is used only when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DataUnion.init(this.context, new UnionConfig.Builder().setHost(new TokenUnionDataBridge()).config);
        this.options = options != null ? options : new TokenUnionOptions();
        TokenUnionStore.getInstance().commonConfig = this.options.commonConfig;
        CompatibleTokenHelper.getInstance().init(this.context, this.options.commonConfig);
        TokenUnionCommonStore.getInstance().initData();
        // isInit is set only after the helpers are ready, and updateEnabled must follow it so that
        // a start() made before init turns the store on now.
        isInit = true;
        updateEnabled();
        TokenUnionCallbackManager.getInstance().notifyTokenSuccess(!TextUtils.isEmpty(getActToken()));
    }

    public void setEnable(boolean enable) {
        tokenEnabled = enable;
        updateEnabled();
    }

    public void start() {
        started = true;
        TokenUnionInitializer.enableInterceptor();
        TokenUnionInitializer.ensureInstalled();
        updateEnabled();
    }

    public void stop() {
        started = false;
        updateEnabled();
    }

    private void updateEnabled() {
        TokenUnionStore.getInstance().enabled = isInit && started && tokenEnabled;
    }

    public void updateCommonData(JSONObject json) {
        TokenUnionCommonStore.getInstance().updateCommonData(json);
    }

    /** A key is valid unless it is empty or the host's token config lists it as invalid. */
    public boolean checkKeyValid(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String configJson = TokenUnionDependManager.getInstance().getConfig();
        if (TextUtils.isEmpty(configJson)) {
            return true;
        }
        try {
            // A parse failure counts as valid, as does a config without an invalidKeys list.
            // Example: with invalidKeys ["a"], checkKeyValid("a") is false and checkKeyValid("b")
            // is true.
            TokenUnionConfig config = new Gson().fromJson(configJson, TokenUnionConfig.class);
            return config == null || config.invalidKeys == null || !config.invalidKeys.contains(key);
        } catch (Throwable e) {
            TokenUnionLogger.logWarn("TokenUnionManager", e.getLocalizedMessage());
            return true;
        }
    }

    /** The token stored in the data union under the act token key; "" when there is none. */
    public String getActToken() {
        String key = CompatibleTokenHelper.getInstance().actTokenKey;
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String token = DataUnion.getToken(key);
        return token == null ? "" : token;
    }

    public String getActTokenForParams() {
        // Gives "" while the store is disabled, so requests carry no token between stop and the
        // next start, even though getActToken still returns it.
        return TokenUnionStore.getInstance().enabled ? getActToken() : "";
    }
}
