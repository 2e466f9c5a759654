/*
 * Cancels a node with a stored TaskCause; when the net itself is cancelled, it passes that same
 * cause to each reachable Active node.
 */
package com.bytedance.wave.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ResultSender extends Lambda implements Function1 {
   public final TaskCause cause;

   public final void sendResult(TaskNode node) {
      node.cancel(this.cause);
   }

   @Override
   public Object invoke(Object node) {
      this.sendResult((TaskNode) node);
      return Unit.INSTANCE;
   }

   public ResultSender(TaskCause cause) {
      super(1);
      this.cause = cause;
   }
}
