/*
 * Takes async api callback data; ApiInvokeInfo.triggerAsyncApiCallback passes it here before
 * notifying its listener.
 */
package com.bytedance.bdp.appbase.service.protocol.api.config;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData;

import kotlin.Metadata;

/**
 * 用于处理异步api切换线程
 */
@Metadata
public interface IAsyncApiCallbackExecutor {

  void executeCallback(ApiCallbackData callbackData);
}
