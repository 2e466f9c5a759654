/*
 * Gate with an asynchronous evaluate that judges one item against the full, selected and pending
 * lists plus a selecting flag, and returns a Boolean through its continuation. It also exposes
 * three synchronous flags.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface SelectionGate<DATA> {
     boolean canDeselect();

     boolean canSelect();

     Object evaluate(DATA data, List<? extends DATA> allItems, List<? extends DATA> selectedItems,
         List<? extends DATA> pendingItems, boolean selecting, kotlin.coroutines.Continuation<? super Boolean> continuation);

     boolean isLimitReached();

     @Metadata
     public final class DefaultImpls {
          public static <DATA> boolean canDeselect(SelectionGate<DATA> selectionGate) {
               return true;
          }

          public static <DATA> boolean canSelect(SelectionGate<DATA> selectionGate) {
               return false;
          }

          public static <DATA> boolean isLimitReached(SelectionGate<DATA> selectionGate) {
               return false;
          }
     }
}
