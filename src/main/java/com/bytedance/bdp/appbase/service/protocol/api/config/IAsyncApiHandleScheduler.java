/*
 * Takes the Runnable work that ApiInvokeInfo.triggerAsyncApiHandle hands over for async apis.
 */
package com.bytedance.bdp.appbase.service.protocol.api.config;

import kotlin.Metadata;

@Metadata
public interface IAsyncApiHandleScheduler {

  void scheduleHandle(Runnable task);
}
