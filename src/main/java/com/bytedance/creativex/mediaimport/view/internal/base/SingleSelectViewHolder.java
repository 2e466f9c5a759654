/*
 * A base view holder for single-selection lists that sends item-view clicks to one handler and
 * clear-view clicks to another. bind lets the subclass draw the item, then stores the item and its
 * data selection state, which both listeners pass on along with the current adapter position. A
 * click is ignored while the holder has no position or nothing has been bound. SingleItemState and
 * its default value class carry the per-item drawing state.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.ss.android.ugc.aweme.views.ThrottledClickListener;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class SingleSelectViewHolder<DATA> extends RecyclerView.ViewHolder {
   public DATA data;
   /**
    * NON_SELECTED until the first bind.
    */
   public SelectionState dataSelectedState;
   public abstract void onBindItem(DATA data, int position, SingleSelectViewHolder.SingleItemState state);
   /**
    * onBindItem runs first, so inside it data and dataSelectedState still hold the previous item's
    * values.
    */
   public void bind(DATA model, int position, SingleSelectViewHolder.SingleItemState state) {
      this.onBindItem(model, position, state);
      this.data = model;
      // Only the data selection state is stored; the selection view state and the partial-load
      // flag are not kept by the holder.
      this.dataSelectedState = state.getDataSelectedState();
   }
   /**
    * Both handlers are captured by the listeners rather than stored in fields.
    */
   public SingleSelectViewHolder(View itemView, View clearView, Function3<? super DATA, ? super Integer, ? super SelectionState, Unit> viewClickHandler, Function3<? super DATA, ? super Integer, ? super SelectionState, Unit> actionClickHandler) {
      super(itemView);
      this.dataSelectedState = SelectionState.NON_SELECTED;
      itemView.setOnClickListener(new ThrottledClickListener(400L) {
         @Override
         public void onDebouncedClick(View v) {
            int pos = SingleSelectViewHolder.this.getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, so the click is dropped.
            if (pos != -1) {
               DATA data = SingleSelectViewHolder.this.data;
               if (data != null) {
                  viewClickHandler.invoke(data, pos, SingleSelectViewHolder.this.dataSelectedState);
               }

            }
         }
      });
      clearView.setOnClickListener(new ThrottledClickListener(400L) {
         @Override
         public void onDebouncedClick(View v) {
            int pos = SingleSelectViewHolder.this.getAdapterPosition();
            if (pos != -1) {
               DATA data = SingleSelectViewHolder.this.data;
               if (data != null) {
                  // Clear-view clicks pass the same stored state as item-view clicks.
                  actionClickHandler.invoke(data, pos, SingleSelectViewHolder.this.dataSelectedState);
               }

            }
         }
      });
   }
   @Metadata
   public interface SingleItemState {
      /**
       * Kept apart from getDataSelectedState; the holder's click handlers receive only the data
       * state.
       */
      SelectionState getSelectionViewState();
      boolean isPartLoad();
      SelectionState getDataSelectedState();
      @Metadata
      public static final class DefaultSingleItemState implements SingleSelectViewHolder.SingleItemState {
         public final SelectionState selectionViewState;
         public final SelectionState dataSelectedState;
         public final boolean isPartLoad;
         @Override
         public SelectionState getSelectionViewState() {
            return this.selectionViewState;
         }
         @Override
         public SelectionState getDataSelectedState()
         {
            return this.dataSelectedState;
         }
         @Override
         public boolean isPartLoad()
         {
            return this.isPartLoad;
         }

         @Override
         public String toString() {
            return "Default(selectionViewState=" + this.getSelectionViewState() + ", dataSelectedState="
                  + this.getDataSelectedState() + ", isPartLoad=" + this.isPartLoad() + ")";
         }

         @Override
         public int hashCode() {
            SelectionState viewState = this.getSelectionViewState();
            // Combines the two states and the flag with factor 31, counting a null state as 0,
            // matching the fields compared in equals.
            int result = (viewState != null ? viewState.hashCode() : 0) * 31;
            SelectionState selectedState = this.getDataSelectedState();
            result = (result + (selectedState != null ? selectedState.hashCode() : 0)) * 31;
            return result + (this.isPartLoad() ? 1 : 0);
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else {
               if (other instanceof SingleSelectViewHolder.SingleItemState.DefaultSingleItemState) {
                  SingleSelectViewHolder.SingleItemState.DefaultSingleItemState otherState = (SingleSelectViewHolder.SingleItemState.DefaultSingleItemState)other;
                  // Intrinsics.areEqual treats two null states as equal.
                  if (Intrinsics.areEqual(this.getSelectionViewState(), otherState.getSelectionViewState())
                        && Intrinsics.areEqual(this.getDataSelectedState(), otherState.getDataSelectedState())
                        && this.isPartLoad() == otherState.isPartLoad()) {
                     return true;
                  }
               }

               return false;
            }
         }

         public DefaultSingleItemState(SelectionState selectionViewState, SelectionState dataSelectedState, boolean isPartLoad) {
            this.selectionViewState = selectionViewState;
            this.dataSelectedState = dataSelectedState;
            this.isPartLoad = isPartLoad;
         }
      }
   }
}
