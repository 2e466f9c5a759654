/*
 * Turns a ConfigBuilder into a set of final fields. Plain values are copied at construction, while
 * the five Provider fields wrap the builder itself and read it lazily on each get(). Reassigning a
 * plain builder field after build() is therefore not seen here, but supplier and Flags changes
 * are.
 */
package com.ss.android.ugc.aweme.net2;

import android.app.Application;

import bolts.Task;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Metadata;

@Metadata
public final class Config2 {
   public final Application application;
   public final com.bytedance.ttnet.c_2 httpClient;
   public final com.bytedance.ttnet.b.a_2 netConfig;
   public final int maxRetries;
   public final String baseUrl;
   public final String userAgent;
   public final Executor executor;
   public final String channel;
   public final boolean debug;
   public final List<com.bytedance.retrofit2.intercept.Interceptor> interceptors;
   public final File cacheDir;
   public final long cacheSize;
   public final int maxConcurrency;
   public final Provider<String> tokenProvider;
   public final Provider<Integer> timeoutProvider;
   public final Provider<Boolean> enabledProvider;
   public final Provider<Integer> retryProvider;
   public final Provider<Flags> flags;

   public Config2(ConfigBuilder builder) {
      this.application = builder.application;
      this.httpClient = builder.httpClient;
      this.netConfig = builder.netConfig;
      this.maxRetries = builder.maxRetries;
      this.baseUrl = builder.baseUrl;
      this.userAgent = builder.userAgent;
      Executor executor = builder.executor;
      // A null builder executor falls back to the Bolts background executor.
      if (executor == null) {
         executor = Task.BACKGROUND_EXECUTOR;
      }

      this.executor = executor;
      this.channel = builder.channel;
      this.debug = builder.debug;
      // This is the same list object as the builder's, so addInterceptor calls made after build()
      // still show up here.
      this.interceptors = builder.interceptors;
      this.cacheDir = builder.cacheDir;
      this.cacheSize = builder.cacheSize;
      this.maxConcurrency = builder.maxConcurrency;
      // Each provider holds a reference to the builder, so the builder stays reachable as long as
      // this config does.
      this.tokenProvider = new Config2$TokenProvider(builder);
      this.timeoutProvider = new Config2$TimeoutProvider(builder);
      this.enabledProvider = new Config2$EnabledProvider(builder);
      this.retryProvider = new Config2$RetryCountProvider(builder);
      this.flags = new Config2$FlagsProvider(builder);
   }
}
