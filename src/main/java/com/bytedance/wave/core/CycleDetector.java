/*
 * Depth-first search along child edges that sets a shared flag once it meets a node already on the
 * current path. TaskNet.validateGraph calls visit for each top-level node, with one visited set
 * and one path list shared by all of them.
 */
package com.bytedance.wave.core;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@kotlin.Metadata
public final class CycleDetector extends Lambda implements Function3 {
   public final Ref.BooleanRef found;

   @Override
   public Object invoke(Object node, Object visited, Object cycle) {
      this.visit((TaskNode) node, (Set) visited, (LinkedList) cycle);
      return Unit.INSTANCE;
   }

   public final void visit(TaskNode node, Set<TaskNode> visited, LinkedList<TaskNode> cycle) {
      if (!this.found.element) {
         // The path check must come before the visited check, because every node on the path is
         // also in visited and would otherwise be skipped without being flagged. Once found is
         // set, all later calls return at once.
         if (cycle.contains(node)) {
            this.found.element = true;
         } else {
            if (!visited.contains(node)) {
               visited.add(node);
               cycle.add(node);
               Iterator<TaskNode> children = node.dispatcher.children.iterator();

               while (children.hasNext()) {
                  this.visit(children.next(), visited, cycle);
               }

               // Removing the last node on the way back keeps cycle equal to the current path, so
               // a node reached again through a second branch counts as visited, not as a cycle.
               cycle.removeLast();
            }
         }
      }
   }

   public CycleDetector(Ref.BooleanRef found) {
      super(3);
      this.found = found;
   }
}
