/*
 * Caches the detail_video_crash_mock boolean for the process. The first isCrashMockEnabled call
 * runs CrashMockSupplier through a Kotlin Lazy, and later calls reuse that stored value, so a
 * setting change after the first read is not seen.
 */
package com.ss.android.ugc.sicily.video.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class DetailVideoCrashConfig {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final Lazy enabledLazy;
   public static final DetailVideoCrashConfig instance;

   static {
      DetailVideoCrashConfig config = new DetailVideoCrashConfig();
      instance = config;
      // LazyThreadSafetyMode.NONE does no locking, so the first getValue must not race across
      // threads, or the supplier may run more than once.
      enabledLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, CrashMockSupplier.INSTANCE);
   }

   public final boolean isCrashMockEnabled() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68228);
      boolean enabled;
      if(result.isSupported) {
         enabled = ((Boolean)result.result).booleanValue();
      } else {
         // The cast matches CrashMockSupplier.invoke, which returns a boxed Boolean.
         enabled = ((Boolean)enabledLazy.getValue()).booleanValue();
      }

      return enabled;
   }
}
