package com.bytedance.bdp.appbase.service.protocol.request.entity.http;

import kotlin.Metadata;

/**
 * HTTP 请求回调方法
 */
@Metadata
public interface HttpRequestCallback {
    /**
     * 请求结束
     * @param result 请求结果
     */
    void onRequestFinish(HttpRequestResult result);

    /**
     * 请求被取消
     * @param task 被取消的请求任务
     */
    void onRequestAbort(HttpRequestTask task);
}
