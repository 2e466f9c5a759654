package com.ss.android.ugc.aweme.location;

import java.io.InputStream;
import java.util.Map;

/**
 * 网络请求回调接口
 */
public interface NetworkCallback {
    /**
     * 请求成功，返回响应流
     * @param headers 响应 headers
     * @param inputStream 响应 body 二进制流
     */
    void onResponse(Map<String, String> headers, InputStream inputStream);

    /**
     * 请求失败
     * @param code 错误码
     * @param msg 错误信息
     */
    void onError(int code, String msg);
}
