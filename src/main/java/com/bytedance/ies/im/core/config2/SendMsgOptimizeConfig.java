/*
 * Provides send-message cache parameters, an enable flag and a cache size, loaded once by
 * SendMsgParamsLoader from the experiment manager and cached by a Kotlin lazy holder. The static
 * accessors isSendMsgCacheEnabled and getCacheSize both read through getParams, so whichever runs
 * first triggers the load. Two preset parameter sets are declared as variants, and the nested
 * value class maps to the JSON keys enable and cache_size through Gson.
 */
package com.bytedance.ies.im.core.config2;

import com.bytedance.ies.abmock.annotation.Variant;
import com.google.gson.annotations.SerializedName;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SendMsgOptimizeConfig {
  public static final KProperty[] delegatedProperties = new KProperty[] { Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SendMsgOptimizeConfig.class), "params", "getParams()Lcom/bytedance/ies/im/core/opt/SdkOptionsOptimizeSendMsgExperiment$Params;")) };
  
  public static final SendMsgOptimizeConfig INSTANCE = new SendMsgOptimizeConfig();
  
  @Variant(isDefault = true)
  public static final SendMsgCacheParams defaultParams = new SendMsgCacheParams(false, 10);
  
  @Variant
  public static final SendMsgCacheParams cacheEnabledParams = new SendMsgCacheParams(true, 20);
  
  public static final Lazy lazyParams;
  
  static {
    lazyParams = LazyKt.lazy(SendMsgParamsLoader.INSTANCE);
  }
  
  public static final boolean isSendMsgCacheEnabled() {
    return getParams().useSendMsgCache;
  }
  
  public static final SendMsgCacheParams getParams() {
    return (SendMsgCacheParams)lazyParams.getValue();
  }
  
  public final SendMsgCacheParams getDefaultParams() {
    return defaultParams;
  }
  
  public static final int getCacheSize() {
    return getParams().cacheSize;
  }
  
  public static final class SendMsgCacheParams {
    @SerializedName("enable")
    public final boolean useSendMsgCache;
    
    @SerializedName("cache_size")
    public final int cacheSize;
    
    public SendMsgCacheParams(boolean useSendMsgCache, int cacheSize) {
      this.useSendMsgCache = useSendMsgCache;
      this.cacheSize = cacheSize;
    }
    
    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof SendMsgCacheParams)
          return (this.useSendMsgCache == ((SendMsgCacheParams)obj).useSendMsgCache && this.cacheSize == ((SendMsgCacheParams)obj).cacheSize); 
        return false;
      } 
      return true;
    }
    
    @Override
    public int hashCode() {
      // true hashes as 1 and false as 0; for example (true, 20) gives 1 * 31 + 20 = 51.
      return (this.useSendMsgCache ? 1 : 0) * 31 + this.cacheSize;
    }
    
    @Override
    public String toString() {
      return "Params(useSendMsgCache=" + this.useSendMsgCache + ", cacheSize=" + this.cacheSize + ")";
    }
  }
}
