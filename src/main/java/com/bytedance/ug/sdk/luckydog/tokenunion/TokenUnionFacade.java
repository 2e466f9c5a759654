/*
 * Static entry points for the token-union SDK that keep no state of their own: each method
 * forwards one call to TokenUnionManager, TokenUnionCallbackManager, TokenUnionCommonStore,
 * TokenUnionReporter or DataUnion. Reads of stored values (getValueByKey, getCommonParams) go
 * straight to TokenUnionCommonStore. Setup, lifecycle, key checks and data updates go through
 * TokenUnionManager instead.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion;

import android.content.Context;

import com.bytedance.ug.sdk.luckydog.dataunion.DataUnion;
import com.bytedance.ug.sdk.luckydog.tokenunion.api.TokenUnionCallback;
import com.bytedance.ug.sdk.luckydog.tokenunion.config.TokenUnionOptions;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionCallbackManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionManager;
import com.bytedance.ug.sdk.luckydog.tokenunion.helper.TokenUnionCommonStore;
import com.bytedance.ug.sdk.luckydog.tokenunion.network.TokenUnionReporter;

import java.util.Map;

import org.json.JSONObject;

public class TokenUnionFacade {

    /**
     * 设置是否可用
     */
    public static void setTokenEnabled(boolean enable) {
        TokenUnionManager.getInstance().setEnable(enable);
    }

    /**
     * 设置SDK初始化参数
     */
    public static void init(Context context, TokenUnionOptions options) {
        TokenUnionManager.getInstance().init(context, options);
    }

    /**
     * 监听callback
     */
    public static void registerCallback(TokenUnionCallback callback) {
        TokenUnionCallbackManager.getInstance().registerCallback(callback);
    }

    /**
     * 主动补充不能提前获取的数据
     */
    public static void updateCommonData(JSONObject json) {
        TokenUnionManager.getInstance().updateCommonData(json);
    }

    /**
     * 检测比较是否有效的key
     *
     * @param key String
     * @return boolean, true:有效，false:无效
     */
    public static boolean checkKeyValid(String key) {
        return TokenUnionManager.getInstance().checkKeyValid(key);
    }

    /**
     * 获取key对应的value
     *
     * @param key String
     * @return String
     */
    public static String getValueByKey(String key) {
        // Scans the stored act list for the first item whose key matches; an empty key, an empty
        // list or no match yields the empty string.
        return TokenUnionCommonStore.getInstance().getValueByKey(key);
    }

    /**
     * 启动TokenUnion
     */
    public static void startTokenUnion() {
        TokenUnionManager.getInstance().start();
    }

    /**
     * 结束TokenUnion
     */
    public static void stopTokenUnion() {
        TokenUnionManager.getInstance().stop();
    }

    /**
     * 获取通参
     */
    public static Map<String, String> getCommonParams() {
        // The map always has exactly two entries, act_token and act_common; act_common is the
        // stored JSON text, which is null before the store's initData runs and empty after
        // cleanCommonParams.
        return TokenUnionCommonStore.getInstance().buildCommonParams();
    }

    /**
     * 手动上报接口
     */
    public static void reportParams(Map<String, String> params) {
        TokenUnionReporter.report(params);
    }

    /**
     * 初始化DataUnion
     */
    public static void initDataUnion() {
        // Whatever the method name says, the only work done here is DataUnion.flush().
        DataUnion.flush();
    }
}
