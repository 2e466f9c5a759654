package com.bytedance.sdk.auth.spi;

import org.json.JSONObject;

/**
 * 请求与响应json的回调
 */
public interface JsonCallback extends AuthPlugin {

    /**
     * 获取请求json
     */
    JSONObject getRequestJson();

    /**
     * 获取响应json
     */
    JSONObject getResponseJson();

    /**
     * 处理平台返回的json
     */
    void handleJson(JSONObject response);

}
