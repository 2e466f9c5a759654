/*
 * Carries everything one api call needs: its name, runtime, parameter source, ArrayBuffer flag and
 * two optional async hooks, assembled through the nested Builder. getParam reads single values
 * from invokeParam and coerces numbers to the requested numeric type, while getJsonParams asks it
 * for the full set. For async work, triggerAsyncApiHandle hands a Runnable to the scheduler, and
 * triggerAsyncApiCallback passes result data to the executor and then to the one registered
 * listener. The listener is the only mutable state; it is set by registerAsyncApiCallbackListener
 * and read on each callback trigger.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.service.protocol.api.base.IApiRuntime;
import com.bytedance.bdp.appbase.service.protocol.api.config.IApiInvokeParam;
import com.bytedance.bdp.appbase.service.protocol.api.config.IAsyncApiCallbackExecutor;
import com.bytedance.bdp.appbase.service.protocol.api.config.IAsyncApiHandleScheduler;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * 封装 Api 调用相关信息实体
 * @property apiName api 方法名
 * @property apiRuntime 当前 runtime
 * @property invokeParam api 调用参数
 * @property useArrayBuffer 判断该api是否使用ArrayBuffer
 */
@Metadata
public final class ApiInvokeInfo {
  /**
   * Tag for the type-mismatch error logged by convertParam.
   */
  public final String logTag = "ApiInvokeInfo";

  /**
   * api 方法名
   */
  public final String apiName;
  /**
   * 当前 runtime
   */
  public final IApiRuntime apiRuntime;
  /**
   * ApiInvokeParam 用于获取 api 参数
   */
  public final IApiInvokeParam invokeParam;
  /**
   * 判断该api是否使用ArrayBuffer
   */
  public final boolean useArrayBuffer;

  /**
   * 异步api回调监听器
   */
  public ApiCallbackListener callbackListener;

  /**
   * 异步api工作调度
   */
  public final IAsyncApiHandleScheduler asyncApiHandleScheduler;

  /**
   * 异步api回调调度
   */
  public final IAsyncApiCallbackExecutor asyncApiCallbackExecutor;

  public final String getApiName() {
    return this.apiName;
  }

  public final IApiRuntime getApiRuntime() {
    return this.apiRuntime;
  }

  public final boolean isUseArrayBuffer() {
    return this.useArrayBuffer;
  }

  /**
   * 获取 api 调用 json 参数
   */
  public final SandboxJsonObject getJsonParams() {
    // Delegates on every call, so whether the object is rebuilt or shared depends on the
    // IApiInvokeParam implementation.
    return this.invokeParam.toJson();
  }

  /**
   * Only one listener is kept: a second call replaces the first, and passing null stops listener
   * notification.
   */
  public final void registerAsyncApiCallbackListener(ApiCallbackListener listener) {
    this.callbackListener = listener;
  }

  /**
   * Returns false when no executor was configured, and then the listener is not called either.
   * Otherwise the executor receives the data first, then the listener gets the same object on the
   * calling thread, and true is returned.
   */
  public final boolean triggerAsyncApiCallback(ApiCallbackData callbackData) {
    // Read into a local so the null check and the call use the same value.
    final IAsyncApiCallbackExecutor scheduler = this.asyncApiCallbackExecutor;

    if (scheduler == null) {
      return false;
    }

    scheduler.executeCallback(callbackData);
    final ApiCallbackListener listener = this.callbackListener;
    if (listener != null) {
      listener.onApiCallback(callbackData);
    }

    return true;
  }

  /**
   * Returns false without a scheduler. Only when a scheduler is present is a null runnable
   * rejected, so a null runnable with no scheduler yields false rather than an exception.
   */
  public final boolean triggerAsyncApiHandle(Runnable runnable) {
    final IAsyncApiHandleScheduler scheduler = this.asyncApiHandleScheduler;

    if (scheduler == null) {
      return false;
    }

    if (runnable == null) {
      // Throws NullPointerException, so the scheduler never receives null.
      Intrinsics.throwNpe();
    }

    scheduler.scheduleHandle(runnable);

    return true;
  }

  /**
   * Api 回调监听器，主要供内部实现使用，不建议使用
   */
  @Metadata
  public interface ApiCallbackListener {
    void onApiCallback(ApiCallbackData callbackData);
  }

  /**
   * callbackListener is not set here and stays null until registerAsyncApiCallbackListener is
   * called.
   */
  public ApiInvokeInfo(
    String apiName,
    IApiRuntime apiRuntime,
    IApiInvokeParam invokeParam,
    boolean useArrayBuffer,
    IAsyncApiHandleScheduler asyncApiHandleScheduler,
    IAsyncApiCallbackExecutor asyncApiCallbackExecutor
  ) {
    this.apiName = apiName;
    this.apiRuntime = apiRuntime;
    this.invokeParam = invokeParam;
    this.useArrayBuffer = useArrayBuffer;
    this.asyncApiHandleScheduler = asyncApiHandleScheduler;
    this.asyncApiCallbackExecutor = asyncApiCallbackExecutor;
  }

  /**
   * 通过外部参数获取对应类型的值，类型不一致时尝试转换, 若不存在该值, 返回 null
   */
  public final Object getParam(String key, Class<?> expectClass) {
    // A missing key gives null. A value is returned as is only when its runtime class equals
    // expectClass exactly; a primitive class such as int.class never matches a boxed value, so an
    // Integer 5 requested as int.class goes through convertParam and comes back as 5.
    final Object param = invokeParam.getParam(key);

    if (param != null) {
      // An exact class comparison, not an assignability check: a subclass of expectClass is also
      // sent to convertParam.
      if (!Intrinsics.areEqual(param.getClass(), expectClass)) {
        return convertParam(key, param, expectClass);
      } else {
        return param;
      }
    }

    return null;
  }

  private final Object convertParam(String key, Object param, Class<?> expectClass) {
    // Numbers are narrowed or widened with the Number accessors, so precision can be lost: a
    // Double 3.7 requested as Integer gives 3, and a Long 300 requested as byte gives 44. A Number
    // with a non-numeric expectClass, such as String, drops through and comes back unchanged
    // without a log entry.
    if (param instanceof Number) {
      if (
        Intrinsics.areEqual(expectClass, Integer.class)
          || Intrinsics.areEqual(expectClass, int.class)
      ) {
        return ((Number) param).intValue();
      } else if (
        Intrinsics.areEqual(expectClass, Double.class)
          || Intrinsics.areEqual(expectClass, double.class)
      ) {
        return ((Number) param).doubleValue();
      } else if (
        Intrinsics.areEqual(expectClass, Long.class)
          || Intrinsics.areEqual(expectClass, long.class)
      ) {
        return ((Number) param).longValue();
      } else if (
        Intrinsics.areEqual(expectClass, Float.class)
          || Intrinsics.areEqual(expectClass, float.class)
      ) {
        return ((Number) param).floatValue();
      } else if (
        Intrinsics.areEqual(expectClass, Short.class)
          || Intrinsics.areEqual(expectClass, short.class)
      ) {
        return ((Number) param).shortValue();
      } else if (
        Intrinsics.areEqual(expectClass, Byte.class)
          || Intrinsics.areEqual(expectClass, byte.class)
      ) {
        return ((Number) param).byteValue();
      }
    } else if (!Intrinsics.areEqual(expectClass, Object.class)) {

      // Reached only for a non-Number whose class differs from expectClass when expectClass is not
      // Object; the error is logged but the value is still returned.
      BdpLogger.e(logTag,
        this.apiName +
          " invokeParamTypeInvalid key: " + key +
          " param: " + param +
          " param.class: " + param.getClass() +
          " expectClass: " + expectClass);
    }
    // Callers may therefore get a value whose type differs from expectClass.
    return param;
  }

  /**
   * 用于构建 ApiInvokeInfo
   */
  @Metadata
  public static final class Builder {
    /**
     * Holds the create factory that the static Builder.create forwards to.
     */
    public static final Companion Companion = new Companion();

    /**
     * 构建 ApiInfoBuilder 时必须的参数，其中 apiName 表示即将调用的 api 方法名，apiRuntime 表示当前的 Api 运行时环境，使用 ApiInvoke 的 Service 通过 getApiRuntime() 方法获取
     */
    public final IApiRuntime apiRuntime;
    public final String apiName;
    /**
     * Source that getParam and getJsonParams of the built info read from.
     */
    public final IApiInvokeParam invokeParam;

    /**
     * False unless useArrayBuffer is called.
     */
    public boolean arrayBuffer;

    /**
     * Stays null unless asyncApiConfig sets it; a built info without it makes
     * triggerAsyncApiHandle return false.
     */
    public IAsyncApiHandleScheduler asyncApiHandleScheduler;


    /**
     * Stays null unless asyncApiConfig sets it; without it triggerAsyncApiCallback returns false.
     */
    public IAsyncApiCallbackExecutor asyncApiCallbackExecutor;

    /**
     * Copies the builder's current values into a new ApiInvokeInfo, so later setter calls change
     * only objects built afterwards, and build can be called more than once.
     */
    public final ApiInvokeInfo build() {

      return new ApiInvokeInfo(
        this.apiName,
        this.apiRuntime,
        this.invokeParam,
        this.arrayBuffer,
        this.asyncApiHandleScheduler,
        this.asyncApiCallbackExecutor
      );
    }

    public final ApiInvokeInfo.Builder useArrayBuffer(boolean useArrayBuffer) {
      this.arrayBuffer = useArrayBuffer;

      return this;
    }

    /**
     * Sets both hooks in one call; passing null for either one turns off that async path.
     */
    public final ApiInvokeInfo.Builder asyncApiConfig(IAsyncApiHandleScheduler asyncApiWorkScheduler, IAsyncApiCallbackExecutor asyncApiCallbackExecutor) {
      this.asyncApiHandleScheduler = asyncApiWorkScheduler;
      this.asyncApiCallbackExecutor = asyncApiCallbackExecutor;
      return this;
    }

    public Builder(IApiRuntime apiRuntime, String apiName, IApiInvokeParam invokeParam) {
        this.apiRuntime = apiRuntime;
        this.apiName = apiName;
        this.invokeParam = invokeParam;
    }

    /**
     * Same as calling the constructor, via Companion.create.
     */
    public static final ApiInvokeInfo.Builder create(IApiRuntime apiRuntime, String apiName, IApiInvokeParam invokeParam) {
      return Companion.create(apiRuntime, apiName, invokeParam);
    }

    @Metadata
    public static final class Companion {
      public Companion() {
      }

      public final ApiInvokeInfo.Builder create(IApiRuntime apiRuntime, String apiName, IApiInvokeParam invokeParam) {
        return new ApiInvokeInfo.Builder(apiRuntime, apiName, invokeParam);
      }
    }
  }
}
