/*
 * Helpers that turn stored and remote configuration into forms the token union uses. They include
 * one-shot readers for older stored config, converters from string lists to sets of strings or
 * UnionChannel values, and lookups of nested fields under sdk_key_LuckyDog and
 * luckyunion_account_sdk in a settings JSON. The JSON lookups give an empty string instead of
 * throwing.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.utils;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.dataunion.c.UnionChannel;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.LocalTokenSettings;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionStore;
import com.bytedance.ug.sdk.luckydog.tokenunion.helper.PrefsStore;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class TokenDataHelper {
    // 获得的老版本的配置
    public static String getOldConfigStr() {
        // The flag defaults to true, so the first call returns the store's config string and
        // clears the flag; each later call returns an empty string.
        if (PrefsStore.getDefault().getBoolean("need_old_config_str", true)) {
            String configStr = TokenUnionStore.getInstance().getConfigStr();
            PrefsStore.getDefault().putBoolean("need_old_config_str", false);
            return configStr;
        } else {
            return "";
        }
    }

    public static LocalTokenSettings.Settings getOldCommonConfig() {
        // Works like getOldConfigStr with its own flag: the first call returns the store's common
        // config, and later calls return null.
        if (PrefsStore.getDefault().getBoolean("need_old_common_str", true)) {
            LocalTokenSettings.Settings commonConfig = TokenUnionStore.getInstance().commonConfig;
            PrefsStore.getDefault().putBoolean("need_old_common_str", false);
            return commonConfig;
        } else {
            return null;
        }
    }

    public static Set<String> toStringSet(List<String> dst) {
        // Same as toBoeSet without the prefix: null and empty entries are dropped and duplicates
        // collapse.
        return toBoeSet(dst, false);
    }

    public static UnionChannel parseUnionType(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }

        // Matching is exact and case-sensitive, and any other name maps to null.
        switch (type) {
            case "union_clipboard":
                return UnionChannel.UNION_CLIPBOARD;
            case "union_file":
                return UnionChannel.UNION_FILE;
            case "union_activity":
                return UnionChannel.UNION_ACTIVITY;
            case "union_provider":
                return UnionChannel.UNION_PROVIDER;
            case "union_account":
                return UnionChannel.UNION_ACCOUNT;
            default:
                break;
        }

        return null;
    }


    /**
     * Unknown, empty or null names are skipped, so ["union_file", "bogus", "union_file"] gives a
     * one-element set holding UNION_FILE; a null or empty list gives an empty set.
     */
    public static Set<UnionChannel> toUnionTypes(List<String> src) {
        Set<UnionChannel> dst = new HashSet<>();

        if (src == null || src.size() <= 0) {
            return dst;
        }
        for (String type : src) {
            UnionChannel unionType = parseUnionType(type);
            if (unionType != null && !dst.contains(unionType)) {
                dst.add(unionType);
            }
        }

        return dst;
    }


    /**
     * Returns passport_data, read as a string, from under sdk_key_LuckyDog and
     * luckyunion_account_sdk, or an empty string when the config or either parent object is
     * missing.
     */
    public static String getPassportData(JSONObject config) {
        if (null == config) {
            return "";
        }

        try {
            JSONObject luckyDogJSONObject = config.optJSONObject("sdk_key_LuckyDog");
            if (luckyDogJSONObject != null) {
                JSONObject sdkJSONObject = luckyDogJSONObject.optJSONObject("luckyunion_account_sdk");
                if (sdkJSONObject != null) {
                    return sdkJSONObject.optString("passport_data", "");
                }
            }

        } catch (Throwable e) {
            e.getLocalizedMessage();
        }

        return "";
    }


    public static String getInterceptPathPrefixes(JSONObject config, boolean isBlock) {
        if (null == config) {
            return "";
        }

        // isBlock picks block_path_prefix_list over path_prefix_list inside intercept_regulation.
        // The value is returned as one stored string, and any missing level gives an empty string.
        String propName = isBlock ? "block_path_prefix_list" : "path_prefix_list";
        try {
            JSONObject luckyDogJSONObject = config.optJSONObject("sdk_key_LuckyDog");
            if (luckyDogJSONObject != null) {
                JSONObject sdkJSONObject = luckyDogJSONObject.optJSONObject("luckyunion_account_sdk");
                if (sdkJSONObject != null) {
                    JSONObject regulationJSONObject = sdkJSONObject.optJSONObject("intercept_regulation");
                    if (regulationJSONObject != null) {
                        return regulationJSONObject.optString(propName, "");
                    }
                }
            }

        } catch (Throwable e) {
            TokenUnionLogger.logWarn("TokenDataHelper", e.getLocalizedMessage());
        }

        return "";
    }


    /**
     * Example: ["a", "", null, "a"] with isBoe true gives {"boea"}; a null or empty list gives an
     * empty set that can still be added to.
     */
    public static Set<String> toBoeSet(List<String> src, boolean isBoe) {
        HashSet<String> dst = new HashSet<>();
        if (src != null && src.size() > 0) {
            for (String s : src) {
                if (!TextUtils.isEmpty(s)) {
                    // 添加boe前缀
                    if (isBoe) {
                        s = "boe" + s;
                    }
                    dst.add(s);
                }
            }
        }
        return dst;
    }
}
