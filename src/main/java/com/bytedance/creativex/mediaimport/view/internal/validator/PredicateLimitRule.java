/*
 * A selection gate that limits choices made for items matching a predicate. Items the predicate
 * rejects always pass; matching items pass only while the selected list is shorter than limit.
 * canSelect, canDeselect and isLimitReached use the interface's default behaviour. evaluate never
 * suspends and returns a boxed Boolean directly.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator;

import com.bytedance.creativex.mediaimport.view.internal.SelectionGate;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.functions.Function1;

@Metadata
public class PredicateLimitRule<DATA> implements SelectionGate<DATA> {
   public final int limit;
   public final Function1<DATA, Boolean> predicate;
   public final Function1<Integer, Unit> onLimitReached;

   @Override
   public boolean canDeselect() {
      return SelectionGate.DefaultImpls.canDeselect(this);
   }

   @Override
   public boolean canSelect() {
      return SelectionGate.DefaultImpls.canSelect(this);
   }

   @Override
   public boolean isLimitReached() {
      return SelectionGate.DefaultImpls.isLimitReached(this);
   }

   public PredicateLimitRule(int limit, Function1<? super DATA, Boolean> predicate, Function1<? super Integer, Unit> onLimitReached) {
      this.limit = limit;
      this.predicate = (Function1<DATA, Boolean>) predicate;
      this.onLimitReached = (Function1<Integer, Unit>) onLimitReached;
      // limit must be at least 1, or construction throws IllegalArgumentException.
      if (this.limit <= 0) {
         throw new IllegalArgumentException("Failed requirement.");
      }

   }

   @Override
   public Object evaluate(DATA item, List<? extends DATA> selected, List<? extends DATA> current, List<? extends DATA> all, boolean shouldNotify, Continuation<? super Boolean> continuation) {
      boolean allowed;
      // When the predicate returns false, the item is allowed without looking at the selected
      // list.
      if (!this.predicate.invoke(item)) {
         allowed = true;
      } else if (selected.size() >= this.limit) {
         // The callback fires only when shouldNotify is set, so a silent check still returns false
         // but notifies no one.
         if (shouldNotify) {
            this.onLimitReached.invoke(Boxing.boxInt(selected.size()));
         }

         allowed = false;
      } else {
         allowed = true;
      }

      return Boxing.boxBoolean(allowed);
   }
}
