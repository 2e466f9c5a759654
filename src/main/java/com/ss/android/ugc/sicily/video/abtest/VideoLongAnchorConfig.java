/*
 * Turns the video_long_anchor_show integer into two flags. VideoLongAnchorSupplier reads the
 * integer once and a Lazy caches it. getLongAnchorMode returns the cached number, and
 * isLongAnchorModeA and isLongAnchorModeB each call it and test it, so both flags are decided from
 * the same stored value.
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
public final class VideoLongAnchorConfig {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final VideoLongAnchorConfig instance;
   public static final Lazy modeLazy;

   static {
      VideoLongAnchorConfig config = new VideoLongAnchorConfig();
      instance = config;
      // The lazy is not synchronized: the supplier runs on the first getValue and its result is
      // kept, so later changes to the setting are not picked up.
      modeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, VideoLongAnchorSupplier.INSTANCE);
   }

   public final int getLongAnchorMode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68230);
      int mode;
      if(result.isSupported) {
         mode = ((Integer)result.result).intValue();
      } else {
         // Casting to Number accepts the boxed Integer that VideoLongAnchorSupplier.invoke
         // returns.
         mode = ((Number)modeLazy.getValue()).intValue();
      }

      return mode;
   }

   // Mode 3 enables both A and B.
   public final boolean isLongAnchorModeA() {
      // Returns true for mode 1 or 3; any other value leaves through the early return with false.
      boolean disabled = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68232);
      boolean enabled;
      if(result.isSupported) {
         enabled = ((Boolean)result.result).booleanValue();
      } else {
         int mode = this.getLongAnchorMode();
         // Example: mode 2 fails both tests and returns false early; mode 3 skips the early return
         // and falls through to true.
         if(mode != 1) {
            enabled = disabled;
            if(mode != 3) {
               return enabled;
            }
         }

         enabled = true;
      }

      return enabled;
   }

   public final boolean isLongAnchorModeB() {
      boolean disabled = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68231);
      boolean enabled;
      if(result.isSupported) {
         enabled = ((Boolean)result.result).booleanValue();
      } else {
         int mode = this.getLongAnchorMode();
         // True for mode 2 or 3. For example, mode 1 returns false here while isLongAnchorModeA
         // returns true for it.
         if(mode != 2) {
            enabled = disabled;
            if(mode != 3) {
               return enabled;
            }
         }

         enabled = true;
      }

      return enabled;
   }
}
