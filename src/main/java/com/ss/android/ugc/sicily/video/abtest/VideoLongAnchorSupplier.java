/*
 * Reads the video_long_anchor_show integer and exposes it as a no-argument Kotlin function, so the
 * Lazy in VideoLongAnchorConfig can call invoke once and cache the boxed result.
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
public final class VideoLongAnchorSupplier extends Lambda implements Function0 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final VideoLongAnchorSupplier INSTANCE;

   static {
      VideoLongAnchorSupplier supplier = new VideoLongAnchorSupplier();
      INSTANCE = supplier;
   }

   public VideoLongAnchorSupplier() {
      // Arity 0 declares that the lambda takes no arguments, matching Function0.
      super(0);
   }

   @Override
   public Object invoke() {
      // Autoboxes the int to Integer; VideoLongAnchorConfig reads it back through Number.intValue.
      return readValue();
   }

   public final int readValue() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68229);
      int mode;
      // A supported patch result bypasses the config read.
      if(result.isSupported) {
         mode = ((Integer)result.result).intValue();
      } else {
         mode = ConfigManager.getInstance().getInt(true, "video_long_anchor_show", 31744, 0);
      }

      return mode;
   }
}
