/*
 * Declares a single play-stats call that takes an item, a runnable and an error consumer. It also
 * holds the static helper used for Kotlin default arguments: the caller passes a bit mask naming
 * the trailing arguments it left out, and the helper sets those to null before calling the real
 * method. PlayStatsDefault and PlayStatsDelegate implement the interface.
 */
package com.ss.android.ugc.sicily.video.api;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public interface IPlayStats {
   void playStats(SicilyStruct struct, Runnable runnable, Consumer<Throwable> onError);

   @Metadata
   public static final class PlayStatsDefaults {
      public static ChangeQuickRedirect changeQuickRedirect;

      // Applies default arguments: flag bit 2 drops the runnable, bit 4 the error callback.
      public static void playStats$default(IPlayStats stats, SicilyStruct struct, Runnable runnable, Consumer onError, int defaultFlags, Object superMarker) {
         if(!PatchProxy.proxy(new Object[]{stats, struct, runnable, onError, Integer.valueOf(defaultFlags), superMarker}, (Object)null, changeQuickRedirect, true, 68244).isSupported) {
            // A non-null marker means a super call, and this default-argument path refuses it by
            // throwing.
            if(superMarker != null) {
               throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playStats");
            } else {
               // Example: flags 6 has both bits set, so both arguments become null; flags 0 keeps
               // all three. Bit value 1 is never tested, so struct is always passed as given.
               if((defaultFlags & 2) != 0) {
                  runnable = (Runnable)null;
               }

               if((defaultFlags & 4) != 0) {
                  onError = (Consumer)null;
               }

               stats.playStats(struct, runnable, onError);
            }
         }
      }
   }
}
