/*
 * Forwards every play-stats call to the IPlayStats that PlayStatsImpl.createPlayStats builds. That
 * happens once, when the shared instance is created in the static block.
 */
package com.ss.android.ugc.sicily.video.api;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.PlayStatsImpl;

import kotlin.Metadata;

@Metadata
public final class PlayStatsDelegate implements IPlayStats {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Set once in the constructor and final, so every call made through the shared instance reaches
    * the same implementation.
    */
   public final IPlayStats delegate;
   public static final PlayStatsDelegate instance;

   static {
      PlayStatsDelegate playStats = new PlayStatsDelegate();
      instance = playStats;
   }

   public PlayStatsDelegate() {
      this.delegate = PlayStatsImpl.createPlayStats(false);
   }

   @Override
   public void playStats(SicilyStruct struct, Runnable runnable, Consumer<Throwable> onError) {
      if(!PatchProxy.proxy(new Object[]{struct, runnable, onError}, this, changeQuickRedirect, false, 68246).isSupported) {
         // Arguments pass through unchanged, including any nulls left by the default-argument
         // helper.
         this.delegate.playStats(struct, runnable, onError);
      }
   }
}
