package com.bytedance.bdp.appbase.service.protocol.api.entity;

import kotlin.Metadata;

/**
 * Api 执行结果
 * handled    true 表示已处理 , false 表示未处理
 * syncCallbackData 同步  Api 执行结果, 若为异步 Api 将为 null
 **/
@Metadata
public final class ApiInvokeResult {
  public static final Companion Companion = new Companion();

  public final boolean handled;
  /**
   * 同步回调结果 数据
   */
  public final ApiCallbackData syncCallbackData;

  /**
   * 获取同步回调结果 数据
   */
  public final ApiCallbackData getSyncApiCallbackData() {
    return this.syncCallbackData;
  }

  public final boolean isHandle() {
    return this.handled;
  }

  /**
   * handled true with null data marks the async case, as ASYNC_HANDLE does, and handled false with
   * null is NOT_HANDLE. Both fields are final, so these shared constants can be reused.
   */
  public ApiInvokeResult(boolean handled, ApiCallbackData syncCallbackData) {
    this.handled = handled;
    this.syncCallbackData = syncCallbackData;
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }
  }

  /**
   * 表示当前 api 未被处理
   */
  public static final  ApiInvokeResult NOT_HANDLE = new ApiInvokeResult(false,null);

  /**
   * 返回当前结果表示当前 api 会处理并以异步的方式返回结果，异步返回的方式通过 registerAsyncApiCallbackListener
   * 注册 [ApiCallbackListener]回调
   */
  public static final  ApiInvokeResult ASYNC_HANDLE = new ApiInvokeResult(true,null);
}
