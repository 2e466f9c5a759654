/*
 * Applies an action to each node in the Active state among those an unforced walk reaches; TaskNet
 * uses it to cancel nodes when the net is cancelled or fails.
 */
package com.bytedance.wave.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@kotlin.Metadata
public final class NodeActionsKt {

   public static final void forEachCompleted(TaskNet net, Function1<? super TaskNode, Unit> action) {
      TaskNet.forEachNodeDefault(net, false, node -> {
         if (node.getState() instanceof NodeState.Active) {
            action.invoke(node);
         }
         return Unit.INSTANCE;
      }, 1, null);
   }
}
