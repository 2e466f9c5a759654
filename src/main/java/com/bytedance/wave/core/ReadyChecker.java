/*
 * Prepares each node during graph validation by resolving its runner, then hands each node that
 * has no children to the end node's waitFor.
 */
package com.bytedance.wave.core;

import com.bytedance.wave.core.TaskNet.Companion.DefaultHolder;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ReadyChecker extends Lambda implements Function1 {
   public final TaskNode root;

   @Override
   public Object invoke(Object node) {
      this.checkReady((TaskNode) node);
      return Unit.INSTANCE;
   }

   public final void checkReady(TaskNode node) {
      node.dispatcher.resolveRunner();
      // every node without children is linked to the end node
      if (!Objects.equals(node.key, DefaultHolder.INSTANCE)) {
         if (node.dispatcher.children.isEmpty()) {
            this.root.waitFor(true, new TaskNode[]{node});
         }
      }
   }

   public ReadyChecker(TaskNode root) {
      super(1);
      this.root = root;
   }
}
