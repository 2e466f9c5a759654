/*
 * Collects network settings in public mutable fields and setters, and build() turns them into a
 * Config2. Plain fields may be assigned directly, suppliers also have setters, and flags are
 * edited in place through configure. Each Config2 keeps its providers and interceptor list
 * pointing at this builder, so the builder remains live after build(): later supplier, interceptor
 * and flag changes reach every config built from it.
 */
package com.ss.android.ugc.aweme.net2;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ConfigBuilder {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ConfigBuilder.Companion Companion = new ConfigBuilder.Companion(null);
   public final Application application;
   public com.bytedance.ttnet.c_2 httpClient;
   public com.bytedance.ttnet.b.a_2 netConfig;
   public int maxRetries;
   public String baseUrl;
   public String userAgent;
   public Executor executor;
   public com.ss.android.config.GlobalConfig globalConfig;
   public String channel;
   public boolean debug;
   public List<com.bytedance.retrofit2.intercept.Interceptor> interceptors;
   public File cacheDir;
   public long cacheSize;
   public int maxConcurrency;
   public Function0<String> tokenProvider;
   public Function0<Integer> timeoutProvider;
   public Function0<Boolean> enabledProvider;
   public Function0<Integer> retryProvider;
   /**
    * The field is final, so configure mutates this one instance rather than replacing it.
    */
   public final Flags flags;

   /**
    * Defaults are an empty interceptor list, a null token, a timeout of 10, enabled false, retries
    * -1 and a fresh Flags; the executor stays null until Config2 substitutes the Bolts background
    * executor.
    */
   public ConfigBuilder(Application application) {
      this.application = application;
      this.interceptors = new ArrayList<>();
      this.tokenProvider = ConfigBuilder$NullSupplier.INSTANCE;
      this.timeoutProvider = ConfigBuilder$TenSupplier.INSTANCE;
      this.enabledProvider = ConfigBuilder$FalseSupplier.INSTANCE;
      this.retryProvider = ConfigBuilder$MinusOneSupplier.INSTANCE;
      this.flags = new Flags();
   }

   /**
    * Each call returns a new Config2, and all of them share this builder's interceptor list,
    * suppliers and flags; a supported PatchProxy result is returned instead.
    */
   public final Config2 build() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33212);
      return proxyResult.isSupported ? (Config2)proxyResult.result : new Config2(this);
   }

   /**
    * Appends without checking for null or duplicates, and returns this so calls can be chained.
    */
   public final ConfigBuilder addInterceptor(com.bytedance.retrofit2.intercept.Interceptor inter) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inter}, this, changeQuickRedirect, false, 33218);
      if (proxyResult.isSupported) {
         return (ConfigBuilder)proxyResult.result;
      } else {
         this.interceptors.add(inter);
         return this;
      }
   }

   /**
    * Unlike addInterceptor, these setters return nothing, and they leave the field unchanged when
    * PatchProxy reports support.
    */
   public final void setEnabledProvider(Function0<Boolean> provider) {
      if (!PatchProxy.proxy(new Object[]{provider}, this, changeQuickRedirect, false, 33215).isSupported) {
         this.enabledProvider = provider;
      }
   }

   public final void setRetryProvider(Function0<Integer> provider) {
      if (!PatchProxy.proxy(new Object[]{provider}, this, changeQuickRedirect, false, 33213).isSupported) {
         this.retryProvider = provider;
      }
   }

   public final void setTokenProvider(Function0<String> provider) {
      if (!PatchProxy.proxy(new Object[]{provider}, this, changeQuickRedirect, false, 33219).isSupported) {
         this.tokenProvider = provider;
      }
   }

   /**
    * Runs the block at once on the shared Flags instance; the block is not stored, so the
    * configuration happens only when this method is called.
    */
   public final void configure(Function1<? super Flags, Unit> block) {
      if (!PatchProxy.proxy(new Object[]{block}, this, changeQuickRedirect, false, 33216).isSupported) {
         block.invoke(this.flags);
      }
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
