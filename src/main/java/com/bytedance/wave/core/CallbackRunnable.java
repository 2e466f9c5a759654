/*
 * Runs a stored action with the HappenTime taken when TaskNet.postOn queued it, so the action sees
 * when it was posted rather than when it runs.
 */
package com.bytedance.wave.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@kotlin.Metadata
public final class CallbackRunnable implements Runnable {
   public final Function1<? super HappenTime, Unit> action;
   public final HappenTime time;

   @Override
   public final void run() {
      this.action.invoke(this.time);
   }

   public CallbackRunnable(Function1<? super HappenTime, Unit> action, HappenTime time) {
      this.action = action;
      this.time = time;
   }
}
