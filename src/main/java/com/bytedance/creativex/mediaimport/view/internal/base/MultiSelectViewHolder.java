/*
 * A base view holder for selectable media items that wires item-view and clear-view clicks to two
 * callbacks. bind lets the subclass draw the item first, then stores the item, its selection state
 * and the multi-select flag, which the click listeners read later. Each listener ignores a click
 * while the holder has no adapter position or no bound item. ItemState describes how an item is
 * drawn, and DefaultItemState is its value form with equality, hashing and masked copy helpers.
 */
package com.bytedance.creativex.mediaimport.view.internal.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.ss.android.ugc.aweme.views.ThrottledClickListener;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class MultiSelectViewHolder<DATA> extends RecyclerView.ViewHolder {
   /**
    * Run on each item-view click with the stored item, the position and the stored selection
    * state.
    */
   public final Function3<DATA, Integer, SelectionState, Unit> primaryAction;
   /**
    * Run on clear-view clicks, and also on item-view clicks when multi-select is off.
    */
   public final Function3<DATA, Integer, SelectionState, Unit> secondaryAction;
   public DATA data;
   /**
    * True until the first bind, which copies it from the item state.
    */
   public boolean supportMultiSelect;
   public SelectionState selectedState;
   public abstract void onBindItem(DATA data, int position, MultiSelectViewHolder.ItemState state);
   /**
    * onBindItem runs before the fields update, so inside it data and selectedState still hold the
    * previous item's values.
    */
   public void bind(DATA model, int position, MultiSelectViewHolder.ItemState state) {
      this.onBindItem(model, position, state);
      this.data = model;
      this.selectedState = state.getSelectedState();
      this.supportMultiSelect = state.isSupportMultiSelect();
   }
   public MultiSelectViewHolder(View itemView, View clearView, Function3<? super DATA, ? super Integer, ? super SelectionState, Unit> primaryAction, Function3<? super DATA, ? super Integer, ? super SelectionState, Unit> secondaryAction) {
      super(itemView);
      this.primaryAction = (Function3<DATA, Integer, SelectionState, Unit>)primaryAction;
      this.secondaryAction = (Function3<DATA, Integer, SelectionState, Unit>)secondaryAction;
      this.selectedState = SelectionState.NON_SELECTED;
      this.supportMultiSelect = true;
      itemView.setOnClickListener(new ThrottledClickListener(400L) {
         @Override
         public void onDebouncedClick(View v) {
            int pos = MultiSelectViewHolder.this.getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, meaning the holder is not tied to a list position,
            // so the click is dropped.
            if (pos != -1) {
               DATA data = MultiSelectViewHolder.this.data;
               // Null before the first bind, so early clicks do nothing.
               if (data != null) {
                  // Passes the state stored at the last bind, not a freshly computed one.
                  MultiSelectViewHolder.this.primaryAction.invoke(data, pos, MultiSelectViewHolder.this.selectedState);
                  // Without multi-select a click also triggers the secondary action.
                  if (!MultiSelectViewHolder.this.supportMultiSelect) {
                     MultiSelectViewHolder.this.secondaryAction.invoke(data, pos, MultiSelectViewHolder.this.selectedState);
                  }
               }

            }
         }
      });
      // The clear view only triggers the secondary action, whatever the multi-select flag is.
      clearView.setOnClickListener(new ThrottledClickListener(400L) {
         @Override
         public void onDebouncedClick(View v) {
            int pos = MultiSelectViewHolder.this.getAdapterPosition();
            if (pos != -1) {
               DATA data = MultiSelectViewHolder.this.data;
               if (data != null) {
                  MultiSelectViewHolder.this.secondaryAction.invoke(data, pos, MultiSelectViewHolder.this.selectedState);
               }

            }
         }
      });
   }
   /**
    * Per-item drawing flags handed to bind; the holder keeps only the selected state and the
    * multi-select flag.
    */
   @Metadata
   public interface ItemState {
      boolean isSelectable();
      boolean isPreselected();
      boolean isPartLoad();
      SelectionState getSelectedState();
      boolean isSupportMultiSelect();
      int getSelectionIndex();
      @Metadata
      public static final class DefaultItemState implements MultiSelectViewHolder.ItemState {
         public final SelectionState selectedState;
         public final int selectionIndex;
         public final boolean isPartLoad;
         public final boolean selectable;
         public final boolean preselected;
         public final boolean supportMultiSelect;
         @Override
         public SelectionState getSelectedState() {
            return this.selectedState;
         }
         @Override
         public int getSelectionIndex()
         {
            return this.selectionIndex;
         }
         @Override
         public boolean isPartLoad()
         {
            return this.isPartLoad;
         }
         @Override
         public boolean isSelectable()
         {
            return this.selectable;
         }
         @Override
         public boolean isPreselected()
         {
            return this.preselected;
         }
         @Override
         public boolean isSupportMultiSelect()
         {
            return this.supportMultiSelect;
         }
         /**
          * Builds a new instance and leaves this one unchanged, since every field is final.
          */
         public final MultiSelectViewHolder.ItemState.DefaultItemState copy(SelectionState selectedState, int selectionIndex, boolean isPartLoad, boolean selectable, boolean preselected, boolean supportMultiSelect) {
            return new MultiSelectViewHolder.ItemState.DefaultItemState(selectedState, selectionIndex, isPartLoad, selectable, preselected, supportMultiSelect);
         }
         // Keeps the current value for each argument whose bit is set in mask.
         public static MultiSelectViewHolder.ItemState.DefaultItemState copy$default(MultiSelectViewHolder.ItemState.DefaultItemState state, SelectionState selectedState, int selectionIndex, boolean isPartLoad, boolean selectable, boolean preselected, boolean supportMultiSelect, int mask, Object unused) {
            // Example: mask 5 keeps selectedState and isPartLoad from state and takes the other
            // four arguments as given.
            if ((mask & 1) != 0) {
               selectedState = state.getSelectedState();
            }

            if ((mask & 2) != 0) {
               selectionIndex = state.getSelectionIndex();
            }

            if ((mask & 4) != 0) {
               isPartLoad = state.isPartLoad();
            }

            if ((mask & 8) != 0) {
               selectable = state.isSelectable();
            }

            if ((mask & 16) != 0) {
               preselected = state.isPreselected();
            }

            if ((mask & 32) != 0) {
               supportMultiSelect = state.isSupportMultiSelect();
            }

            return state.copy(selectedState, selectionIndex, isPartLoad, selectable, preselected, supportMultiSelect);
         }

         @Override
         public String toString() {
            return "Default(selectedState=" + this.getSelectedState() + ", selectionIndex=" + this.getSelectionIndex()
                  + ", isPartLoad=" + this.isPartLoad() + ", selectable=" + this.isSelectable() + ", preselected="
                  + this.isPreselected() + ", supportMultiSelect=" + this.isSupportMultiSelect() + ")";
         }

         @Override
         public int hashCode() {
            SelectionState state = this.getSelectedState();
            // Combines the fields in declaration order with factor 31; a null state counts as 0
            // and each boolean as 1 or 0, matching equals field for field.
            int result = ((state != null ? state.hashCode() : 0) * 31 + this.getSelectionIndex()) * 31;
            result = (result + (this.isPartLoad() ? 1 : 0)) * 31;
            result = (result + (this.isSelectable() ? 1 : 0)) * 31;
            result = (result + (this.isPreselected() ? 1 : 0)) * 31;
            return result + (this.isSupportMultiSelect() ? 1 : 0);
         }

         @Override
         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else {
               if (other instanceof MultiSelectViewHolder.ItemState.DefaultItemState) {
                  MultiSelectViewHolder.ItemState.DefaultItemState otherState = (MultiSelectViewHolder.ItemState.DefaultItemState)other;
                  // Intrinsics.areEqual also treats two null states as equal.
                  if (Intrinsics.areEqual(this.getSelectedState(), otherState.getSelectedState())
                        && this.getSelectionIndex() == otherState.getSelectionIndex()
                        && this.isPartLoad() == otherState.isPartLoad() && this.isSelectable() == otherState.isSelectable()
                        && this.isPreselected() == otherState.isPreselected()
                        && this.isSupportMultiSelect() == otherState.isSupportMultiSelect()) {
                     return true;
                  }
               }

               return false;
            }
         }

         public DefaultItemState(SelectionState selectedState, int selectionIndex, boolean isPartLoad, boolean selectable, boolean preselected, boolean supportMultiSelect) {
            this.selectedState = selectedState;
            this.selectionIndex = selectionIndex;
            this.isPartLoad = isPartLoad;
            this.selectable = selectable;
            this.preselected = preselected;
            this.supportMultiSelect = supportMultiSelect;
         }

         // Uses the default value for each argument whose bit is set in mask.
         public DefaultItemState(SelectionState selectedState, int selectionIndex, boolean isPartLoad, boolean selectable, boolean preselected, boolean supportMultiSelect, int mask, DefaultConstructorMarker marker) {
            // Bits 1 and 2 are not checked, so selectedState and selectionIndex are always taken
            // as given; the defaults are false for isPartLoad and preselected and true for
            // selectable and supportMultiSelect. Example: mask 8 with selectable false still
            // yields selectable true.
            this(selectedState, selectionIndex, (mask & 4) != 0 ? false : isPartLoad, (mask & 8) != 0 ? true : selectable,
                  (mask & 16) != 0 ? false : preselected, (mask & 32) != 0 ? true : supportMultiSelect);
         }
      }
   }
}
