/*
 * Holds the common-parameter response in memory as an ActCommonResp and as the JSON text it came
 * from, with the text persisted in the default PrefsStore. initData must run first: it loads the
 * stored text or, when none is stored, migrates old settings, and leaves an empty response rather
 * than null. updateCommonData then replaces both copies when a response with content arrives,
 * mirrors base and data into CompatibleTokenHelper, and drives the first-success and update
 * notifications through TokenUnionDependManager. cleanCommonParams empties everything and arms the
 * next update notification.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.helper;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.tokenunion.core.LocalTokenSettings;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionDependManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.utils.TokenDataHelper;
import com.bytedance.ug.sdk.luckydog.tokenunion.utils.TokenUnionLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TokenUnionCommonStore {
    /**
     * Set only at the end of initData; until then updateCommonData and cleanCommonParams return
     * without doing anything.
     */
    public volatile boolean initialized;
    public Gson gson = new Gson();
    public volatile com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp commonResp;
    /**
     * The exact text last stored; updateCommonData compares new text against it, so a change is
     * detected by string equality, not by field values.
     */
    public volatile String commonJson;
    /**
     * True until the first update with content, which fires notifyCommonParamsFirstSuccess even
     * when its JSON equals the stored text.
     */
    public volatile boolean firstUpdate = true;
    /**
     * Set when initData finds no content or cleanCommonParams runs; the next update with content
     * fires notifyCommonParamsUpdate and clears it, and ordinary changes while it is false fire no
     * update notification.
     */
    public volatile boolean needsSync;

    public static final class InstanceHolder {
        public static final TokenUnionCommonStore INSTANCE = new TokenUnionCommonStore();
    }

    public static TokenUnionCommonStore getInstance() {
        return TokenUnionCommonStore.InstanceHolder.INSTANCE;
    }

    private TokenUnionCommonStore() {
    }

    public String getActBase() {
        if (commonResp == null) return "";
        return commonResp.actBase;
    }

    public String getActData() {
        if (commonResp == null) return "";
        return commonResp.actData;
    }

    /**
     * @description 获取新版本数据结构
     */
    public List<com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp.ActItem> getActList() {
        // Before initData this returns a fresh empty list; afterwards it returns the response's
        // own list, not a copy.
        if (commonResp == null) {
            return new ArrayList<>();
        }
        return commonResp.actList;

    }

    /**
     * 组装通参
     *
     * @return Map
     */
    public Map<String, String> buildCommonParams() {
        Map<String, String> params = new HashMap<>();
        // act_token is fetched from TokenUnionManager on each call, while act_common is the stored
        // text without parsing.
        params.put("act_token", TokenUnionManager.getInstance().getActTokenForParams());
        params.put("act_common", commonJson);
        return params;
    }

    /**
     * 清除通参数据
     */
    public synchronized void cleanCommonParams() {
        TokenUnionLogger.logWarn("TokenUnionHelper", "cleanCommonParams() on call; mCommonResp == null ? " + (commonResp == null));
        if (!initialized) {
            return;
        }
        if (commonResp == null) {
            return;
        }

        // The existing response is mutated in place, so a list returned earlier by getActList is
        // no longer the current one.
        commonResp.actBase = "";
        commonResp.actData = "";
        commonResp.actList = new ArrayList<>();
        commonResp.enabled = false;
        commonJson = "";
        // Storing the empty string means initData in the next process takes the old-settings
        // migration path again.
        PrefsStore.getDefault().putString(SP_COMMON_KEY, commonJson);
        needsSync = true;
        CompatibleTokenHelper.getInstance().cleanData();
    }

    /**
     * 初始化通参数据
     */
    public synchronized void initData() {
        TokenUnionLogger.logWarn("TokenUnionHelper", "initData() on call; mInitToken = " + initialized);
        if (initialized) {
            return;
        }
        // A missing or empty stored value counts as nothing stored.
        commonJson = PrefsStore.getDefault().getString(SP_COMMON_KEY, "");
        if (TextUtils.isEmpty(commonJson)) {
            // 兼容老数据的逻辑，获取旧的数据
            LocalTokenSettings.Settings oldData = TokenDataHelper.getOldCommonConfig();
            com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp oldRespData = parseOldData(oldData);
            if (oldRespData != null) {
                TokenUnionLogger.logWarn("TokenUnionHelper", "initTokenData() 获取到旧的common数据");
                commonResp = oldRespData;
                try {
                    // The migrated data is written back as JSON so later starts read it from prefs
                    // directly; if serializing fails, commonJson stays empty and nothing is saved.
                    commonJson = gson.toJson(commonResp);
                } catch (Throwable e) {
                    TokenUnionLogger.logWarn("TokenUnionHelper", e.getLocalizedMessage());
                }
                if (!TextUtils.isEmpty(commonJson)) {
                    PrefsStore.getDefault().putString(SP_COMMON_KEY, commonJson);
                }
            }
        } else {
            try {
                // If parsing fails, commonResp stays null and is replaced below by an empty
                // response, while commonJson keeps the unparsed text for the change check.
                commonResp = gson.fromJson(commonJson, com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp.class);
            } catch (Throwable e) {
                TokenUnionLogger.logWarn("TokenUnionHelper", e.getLocalizedMessage());
            }
        }

        if (commonResp == null) {
            TokenUnionLogger.logWarn("TokenUnionHelper", "initTokenData(); initToken finish; data is null; 初始化完成，数据为空");
            // From here on commonResp is never null, so the getters and cleanCommonParams work on
            // an empty object instead.
            commonResp = new com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp();
        }

        // Example: nothing stored and no old settings gives an empty response, so needsSync is set
        // and the first update with content fires both notifications.
        if (!hasContent(commonResp)) {
            needsSync = true;
        }
        initialized = true;

    }

    /**
     * enabled is not considered: a response whose only set field is enabled counts as empty.
     */
    private boolean hasContent(com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp common) {
        return common != null
                && (!TextUtils.isEmpty(common.actBase) || !TextUtils.isEmpty(common.actData) || (common.actList != null && common.actList.size() > 0));
    }

    /**
     * 通过老数据格式拼接 ActCommonResp
     *
     * @param oldData OldData
     * @return ActCommonResp
     */
    private com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp parseOldData(LocalTokenSettings.Settings oldData) {
        // No old settings, or old settings with all three strings empty, means there is nothing to
        // migrate.
        if (oldData == null || (TextUtils.isEmpty(oldData.actBase) && TextUtils.isEmpty(oldData.actData) && TextUtils.isEmpty(oldData.actListJson))) {
            return null;
        }
        com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp oldCommonResp = new com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp();
        TokenUnionLogger.logWarn("TokenUnionHelper", "getCommonRespByOldData() 开始取旧的兼容数据");
        oldCommonResp.actBase = oldData.actBase;
        oldCommonResp.actData = oldData.actData;
        oldCommonResp.enabled = oldData.enabled;
        if (!TextUtils.isEmpty(oldData.actListJson)) {
            List<com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp.ActItem> oldTokenList = new ArrayList<>();
            // A list that fails to parse leaves an empty list, so base and data still migrate.
            try {
                oldTokenList = gson.fromJson(oldData.actListJson, new TypeToken<List<com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp.ActItem>>() {
                }.getType());
            } catch (Throwable e) {
                TokenUnionLogger.logWarn("TokenUnionHelper", e.getLocalizedMessage() + "");
            }
            oldCommonResp.actList = oldTokenList;
        }
        return oldCommonResp;
    }

    /**
     * Prefs key in the default file under which commonJson is stored.
     */
    public static final String SP_COMMON_KEY = "act_common";

    public String getValueByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        List<com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp.ActItem> list = getActList();
        if (list != null && list.size() > 0) {
            // Linear scan; with duplicate keys the first item wins, and null items are skipped.
            for (com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp.ActItem item : list) {
                if (item != null && key.equals(item.key)) {
                    return item.value;
                }
            }
        }
        return "";
    }

    public synchronized void updateCommonData(JSONObject responseJson) {
        TokenUnionLogger.logWarn("TokenUnionHelper", "updateCommonData() on call; mInitToken = mInitToken " + initialized + ", commonResp == null ?" + (responseJson == null));
        if (!initialized) {
            return;
        }
        if (responseJson == null) {
            return;
        }
        String json = responseJson.toString();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp newActCommonResp = null;
        try {
            // A parse failure leaves null, which the hasContent check below rejects.
            newActCommonResp = gson.fromJson(json,
                    com.bytedance.ug.sdk.luckydog.tokenunion.network.ActCommonResp.class);
        } catch (Throwable e) {
            TokenUnionLogger.logWarn("TokenUnionHelper", e.getLocalizedMessage());
        }
        if (!hasContent(newActCommonResp)) {
            TokenUnionLogger.logError("TokenUnionHelper", "updateCommonData() 通参数据都为空，无效数据，返回return");
            return;
        }
        // 兼容新的数据到旧的地方
        if (!TextUtils.isEmpty(json) && !json.equals(commonJson)) {
            TokenUnionLogger.logWarn("TokenUnionHelper", "updateCommonData() 数据发生变化，执行更新数据。update data");
            commonResp = newActCommonResp;
            commonJson = json;
            // 如果发送变化，保存数据
            PrefsStore.getDefault().putString(SP_COMMON_KEY, commonJson);

            TokenUnionLogger.logWarn("TokenUnionHelper", "updateActCommonData() 执行兼容数据更新");
            // CompatibleTokenHelper ignores empty or unchanged values, so an empty actBase or
            // actData in the new response leaves its copy as it was.
            CompatibleTokenHelper.getInstance().updateActBase(commonResp.actBase);

            CompatibleTokenHelper.getInstance().updateActData(commonResp.actData);
        }

        if (firstUpdate) {
            TokenUnionDependManager.getInstance().notifyCommonParamsFirstSuccess();
            firstUpdate = false;
        }

        if (needsSync) {
            TokenUnionDependManager.getInstance().notifyCommonParamsUpdate();
            needsSync = false;
        }
    }
}
