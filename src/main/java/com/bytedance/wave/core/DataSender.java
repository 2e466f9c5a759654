/*
 * Cancels a node with a TaskCauseError wrapping the stored WaveException; the net's failure
 * handler applies it to each reachable node in the Active state.
 */
package com.bytedance.wave.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class DataSender extends Lambda implements Function1 {
   public final WaveException error;

   @Override
   public Object invoke(Object node) {
      this.sendData((TaskNode) node);
      return Unit.INSTANCE;
   }

   public final void sendData(TaskNode node) {
      WaveException error = this.error;
      node.cancel(new TaskCause.TaskCauseError(error));
   }

   public DataSender(WaveException error) {
      super(1);
      this.error = error;
   }
}
