/*
 * Listener registered through TokenUnionFacade.registerCallback, with four methods covering
 * common-parameter arrival and updates, settings results and token readiness.
 */
package com.bytedance.ug.sdk.luckydog.tokenunion.api;

import org.json.JSONObject;

public interface TokenUnionCallback {
    /**
     * 首次获取到通参
     */
    void onCommonPramsFirstSuccess();

    /**
     * 通参有更新
     */
    void onUpdateCommonPrams();

    /**
     * settings返回状态
     */
    void onSettingsStatusCallback(boolean success, JSONObject config);

    /**
     * tokenSDK初始化成功
     */
    void onTokenSuccess(boolean hasValue);
}
