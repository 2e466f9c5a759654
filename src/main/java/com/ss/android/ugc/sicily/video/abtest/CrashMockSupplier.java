/*
 * Reads the detail_video_crash_mock boolean setting and wraps it as a Kotlin no-argument function.
 * invoke hands the value from readValue back as an Object, so a Lazy in DetailVideoCrashConfig can
 * call it once and keep the result.
 */
package com.ss.android.ugc.sicily.video.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.ConfigManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CrashMockSupplier extends Lambda implements Function0 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final CrashMockSupplier INSTANCE;

   static {
      CrashMockSupplier supplier = new CrashMockSupplier();
      INSTANCE = supplier;
   }

   public CrashMockSupplier() {
      // Arity 0 matches Function0, the no-argument function type.
      super(0);
   }

   @Override
   public Object invoke() {
      // Boxes the primitive result to Boolean because Function0.invoke returns Object, and
      // DetailVideoCrashConfig unboxes it again.
      return readValue();
   }

   public final boolean readValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68227);
      boolean enabled;
      // When the patch proxy reports isSupported, its result replaces the config read entirely.
      if(result.isSupported) {
         enabled = ((Boolean)result.result).booleanValue();
      } else {
         enabled = ConfigManager.getInstance().getBoolean(true, "detail_video_crash_mock", 31744, false);
      }

      return enabled;
   }
}
