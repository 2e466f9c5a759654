/*
 * Clears a shared flag when a node is not in a TotalFinish state and logs that node's key and
 * state. TaskNet.dispatchEvent sets the flag true, walks the reachable nodes with this checker,
 * and succeeds the net only if the flag stays true.
 */
package com.bytedance.wave.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@kotlin.Metadata
public final class FinishedChecker extends Lambda implements Function1 {
   public final Ref.BooleanRef finished;

   @Override
   public Object invoke(Object node) {
      this.checkFinished((TaskNode) node);
      return Unit.INSTANCE;
   }

   public final void checkFinished(TaskNode node) {
      if (!(node.getState() instanceof NodeState.Finish.TotalFinish)) {
         // The flag is only ever cleared here and never set back, so one unfinished node is enough
         // to make the whole walk report false.
         this.finished.element = false;
         WaveReporter.INSTANCE.logDetail("checkIsTotalFinish false tag:" + node.key + " state:" + node.getState());
      }
   }

   public FinishedChecker(Ref.BooleanRef finished) {
      super(1);
      this.finished = finished;
   }
}
