package com.ss.android.ugc.aweme.location;

import java.util.Map;

/**
 * 提供网络请求接口
 */
public interface HttpClient {

    /**
     * 发送 GET 请求
     *
     * @param url 请求地址
     * @param commonParams 公共参数的 Map
     * @param networkCallback 请求回调
     */
    void get(String url, Map<String, String> commonParams, NetworkCallback networkCallback);

    /**
     * 发送 POST 请求
     *
     * @param url 请求地址
     * @param commonParams 公共参数的 Map
     * @param body POST 请求提交的数据
     * @param resultCallback 请求回调
     */
    void post(String url, Map<String, String> commonParams, String body, ResultCallback2 resultCallback);

   /**
    * 发送二进制 POST 请求
    *
    * @param url 请求地址
    * @param commonParams 公共参数的 Map
    * @param body POST 请求体的二进制
    * @param networkCallback 请求回调
    */
    void postBytes(String url, Map<String, String> commonParams, byte[] body, NetworkCallback networkCallback);


    /**
     * 发送二进制 PUT 请求
     *
     * @param url 请求地址
     * @param commonParams 公共参数的 Map
     * @param body PUT 请求体的二进制
     * @param networkCallback 请求回调
     */
    void putBytes(String url, Map<String, String> commonParams, byte[] body, NetworkCallback networkCallback);
}
