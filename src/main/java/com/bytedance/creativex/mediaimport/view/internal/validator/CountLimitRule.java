/*
 * A selection check that caps how many items may be selected. It compares the size of the selected
 * list with a positive limit and reports the count through a callback once the cap is met;
 * otherwise it returns the default result. It does not read the all and pending lists or the
 * continuation, so the check finishes without suspending.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator;

import com.bytedance.creativex.mediaimport.view.internal.SelectionChecker;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.functions.Function1;

@Metadata
public class CountLimitRule<DATA> implements SelectionChecker<DATA> {
   public final int limit;
   public final Function1<Integer, Unit> onLimitReached;

   public CountLimitRule(int limit, Function1<? super Integer, Unit> onLimitReached) {
      this.limit = limit;
      this.onLimitReached = (Function1<Integer, Unit>) onLimitReached;
      // Limits of zero or below throw IllegalArgumentException at construction, so limit is at
      // least 1 in every instance.
      if (this.limit <= 0) {
         throw new IllegalArgumentException("Failed requirement.");
      }

   }

   @Override
   public Object check(List<? extends DATA> all, List<? extends DATA> selected, List<? extends DATA> pending, Continuation<? super SelectionChecker.SelectionResult> continuation) {
      SelectionChecker.SelectionResult result;
      // The comparison is >=, so with limit 3 the third selected item already fires the callback
      // and yields of(true).
      if (selected.size() >= this.limit) {
         // The callback receives the real selected count, which can be above limit if the list was
         // already over it: for example, 5 with limit 3.
         this.onLimitReached.invoke(Boxing.boxInt(selected.size()));
         result = SelectionChecker.SelectionResult.Companion.of(true);
      } else {
         // The default result is returned only while the selected list is shorter than limit.
         result = SelectionChecker.SelectionResult.Companion.getDefault();
      }

      return result;
   }
}
