/*
 * Feeds the token-union service values from SdkConfigManager and server settings. It supplies the
 * device id as actBase, the block list as token keys, the device-model config serialized with Gson
 * as actData, and a fixed set of path prefixes. Posting, string lookups, settings updates and
 * pattern matching are delegated to SdkConfigManager.
 */
package com.bytedance.ug.sdk.luckydog.base.device.adapter;

import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionService;
import com.bytedance.ug.sdk.luckydog.tokenunion.config.TokenUnionConfig;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class TokenUnionApiAdapter implements TokenUnionService {
    @Override
    public String getActBase() {
        return SdkConfigManager.getInstance().getDeviceId();
    }

    @Override
    public String getActToken() {
        return null;
    }

    @Override
    public List<String> getTokenKeys() {
        return SdkConfigManager.getInstance().getBlockList();
    }

    @Override
    public String getActData() {
        // A null config yields "", otherwise the whole config is serialized to JSON.
        TokenUnionConfig config = ServerSettingsHelper.getDeviceModel();
        if (config != null) {
            return new Gson().toJson(config);
        } else {
            return "";
        }
    }

    @Override
    public Set<String> getKeySet() {
        // Builds a new set of six path prefixes on every call, so a caller's changes do not carry
        // over to later calls.
        Set<String> keys = new HashSet<>();
        keys.add("/luckycat/activity");
        keys.add("/luckycat/crossover/v:version/");
        keys.add("/aweme/ughun/");
        keys.add("/aweme/ug/flower/");
        keys.add("/aweme/ug/task/");
        keys.add("/tiger/activity/");
        return keys;
    }

    @Override
    public Set<String> getSettingKeys() {
        return null;
    }

    @Override
    public void post(Runnable runnable) {
        // Hands the runnable to SdkConfigManager.runAfterInit instead of running it here.
        SdkConfigManager.getInstance().runAfterInit(runnable);
    }

    @Override
    public String getStringValue(String key, boolean outer) {
        return SdkConfigManager.getInstance().addCommonParams2(key, outer);
    }

    @Override
    public void onSettingsUpdate(String key, JSONObject jsonObject) {
        SdkConfigManager.getInstance().sendEvent(key, jsonObject);
    }

    @Override
    public void logEvent(int level, String tag, String msg) {

    }

    @Override
    public boolean isSameValue(CharSequence pattern, CharSequence text, boolean outer) {
        return SdkConfigManager.getInstance().matchesFilter(pattern, text, outer);
    }
}
