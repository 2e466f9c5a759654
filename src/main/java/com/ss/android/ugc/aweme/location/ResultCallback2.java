package com.ss.android.ugc.aweme.location;

/**
 * 网络请求回调接口
 */
public interface ResultCallback2 {
    /**
     * 请求成功
     * @param result 响应 body（字符串）
     */
    void onSuccess(String result);

    /**
     * 请求失败
     * @param code 错误码
     * @param msg 错误信息
     */
    void onError(int code, String msg);
}
