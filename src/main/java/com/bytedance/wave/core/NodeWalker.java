/*
 * Recursive walk along child edges that runs an action once per node, with a visited set shared
 * across all starting nodes. Unforced, it skips nodes whose state is not reachable and descends
 * only below nodes in the TotalFinish.Success state. Forced, it visits every node linked from the
 * start, whatever its state.
 */
package com.bytedance.wave.core;

import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class NodeWalker extends Lambda implements Function4 {
   public static final NodeWalker INSTANCE;

   @Override
   public Object invoke(Object node, Object visit, Object isForce, Object action) {
      this.walk((TaskNode) node, (Set) visit, (Boolean) isForce, (Function1) action);
      return Unit.INSTANCE;
   }

   public final void walk(TaskNode node, Set<TaskNode> visit, boolean isForce, Function1<? super TaskNode, Unit> action) {
      if (!visit.contains(node)) {
         if (!isForce) {
            if (!node.getState().reachable) {
               return;
            }
         }

         visit.add(node);
         action.invoke(node);
         if (!isForce) {
            // Example: with A pointing to B, if A is reachable but not yet Success, an unforced
            // walk runs the action on A and leaves B unvisited along this path.
            if (!(node.getState() instanceof NodeState.Finish.TotalFinish.Success)) {
               return;
            }
         }

         Iterator<TaskNode> children = node.dispatcher.children.iterator();

         while (children.hasNext()) {
            this.walk(children.next(), visit, isForce, action);
         }
      }
   }

   static {
      INSTANCE = new NodeWalker();
   }

   public NodeWalker() {
      super(4);
   }
}
