/*
 * Implements IPlayStats with a body that does nothing unless a patch handles the call, so this
 * class never runs the runnable or the error consumer it receives.
 */
package com.ss.android.ugc.sicily.video.api;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public final class PlayStatsDefault implements IPlayStats {
   public static ChangeQuickRedirect changeQuickRedirect;

   @Override
   public void playStats(SicilyStruct struct, Runnable runnable, Consumer<Throwable> onError) {
      if(!PatchProxy.proxy(new Object[]{struct, runnable, onError}, this, changeQuickRedirect, false, 68247).isSupported) {
         // No-op implementation.
         ;
      }
   }
}
