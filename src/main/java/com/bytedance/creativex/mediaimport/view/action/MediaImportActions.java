/*
 * Declares the contract for a media list screen. Callers show or hide it, build a View for a
 * category and index, and subscribe to getEvents for the ListEvent values the list emits.
 * ListEvent is a closed family of event types. Four of them carry no state and are kept as shared
 * singletons. The other three are click events that carry the clicked MediaItem, its position, its
 * SelectionState and, for two of them, a CategoryType. The click events are value classes whose
 * equals, hashCode and toString all cover the same fields, so they can be compared, used as keys
 * or logged by content.
 */
package com.bytedance.creativex.mediaimport.view.action;

import android.view.View;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface MediaImportActions {

  /**
   * Each emission is one ListEvent subclass, so subscribers dispatch on the concrete type.
   */
  Observable<ListEvent> getEvents();

  void show();

  void hide();

  /**
   * Builds the view for one category at the given index; how the index is read is up to the
   * implementation.
   */
  View createView(CategoryType category, int index);

  @Metadata
  public static abstract class ListEvent {

    /**
     * The marker argument is ignored. Every subclass calls this with null, which only delegates to
     * the no-argument constructor.
     */
    public ListEvent(DefaultConstructorMarker marker) {
      this();
    }

    @Metadata
    public static final class ResetEvent extends ListEvent {
      /**
       * Shared instance. ResetEvent does not override equals, so a separately constructed
       * ResetEvent is not equal to INSTANCE; compare by type or against INSTANCE.
       */
      public static final ResetEvent INSTANCE = new ResetEvent();

      public ResetEvent() {
        super(null);
      }
    }

    @Metadata
    public static final class EmptyClickEvent extends ListEvent {
      /**
       * Identity-based like ResetEvent, so equality holds only for the same object.
       */
      public static final EmptyClickEvent INSTANCE = new EmptyClickEvent();

      public EmptyClickEvent() {
        super(null);
      }
    }

    @Metadata
    public static final class ClearEvent extends ListEvent {
      public static final ClearEvent INSTANCE = new ClearEvent();

      public ClearEvent() {
        super(null);
      }
    }

    @Metadata
    public static final class RetryEvent extends ListEvent {
      /**
       * Identity-based like the other stateless events; a second RetryEvent built with new never
       * equals INSTANCE.
       */
      public static final RetryEvent INSTANCE = new RetryEvent();

      public RetryEvent() {
        super(null);
      }
    }

    @Metadata
    public static final class ListItemSelectorClick extends ListEvent {
      /**
       * May be null; equals and hashCode both handle a null item.
       */
      public final MediaItem data;
      public final int position;
      public final SelectionState state;
      public final CategoryType category;

      public ListItemSelectorClick(MediaItem mediaItem, int position, SelectionState selectionState,
          CategoryType categoryType) {
        super(null);
        this.data = mediaItem;
        this.position = position;
        this.state = selectionState;
        this.category = categoryType;
      }

      /**
       * Equal only to another ListItemSelectorClick with equal data, state and category and the
       * same position. Intrinsics.areEqual counts two nulls as equal.
       */
      public boolean equals(Object obj) {
        if (this != obj) {
          if (obj instanceof ListItemSelectorClick) {
            ListItemSelectorClick listItemSelectorClick = (ListItemSelectorClick) obj;
            if (Intrinsics.areEqual(this.data, listItemSelectorClick.data) &&
                this.position == listItemSelectorClick.position &&
                Intrinsics.areEqual(this.state, listItemSelectorClick.state) &&
                Intrinsics.areEqual(this.category, listItemSelectorClick.category)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      /**
       * Folds the fields as ((dataHash*31 + position)*31 + stateHash)*31 + categoryHash, using 0
       * for a null field, so equal events hash alike. For example, all-null fields with position 2
       * give ((0 + 2)*31 + 0)*31 + 0 = 1922.
       */
      public int hashCode() {
        MediaItem mediaItem = this.data;
        int categoryHash = 0;
        int hashCode = ((((mediaItem != null ? mediaItem.hashCode() : 0) * 31) +
            this.position) * 31);
        SelectionState selectionState = this.state;
        int result = (hashCode + (selectionState != null ? selectionState.hashCode() : 0)) * 31;
        CategoryType categoryType = this.category;
        if (categoryType != null) {
          categoryHash = categoryType.hashCode();
        }
        return result + categoryHash;
      }

      /**
       * Renders every field, for example ListItemSelectorClick(data=..., position=3,
       * state=SELECTED, category=...).
       */
      public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ListItemSelectorClick(data=");
        sb.append(this.data);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(")");
        return sb.toString();
      }
    }

    /**
     * Has the same shape as ListItemClick but no category field, so equality and hashing cover
     * only data, position and state.
     */
    @Metadata
    public static final class SelectionItemClick extends ListEvent {
      public final MediaItem data;
      public final int position;
      public final SelectionState state;

      public SelectionItemClick(MediaItem mediaItem, int position, SelectionState selectionState) {
        super(null);
        this.data = mediaItem;
        this.position = position;
        this.state = selectionState;
      }

      public boolean equals(Object obj) {
        if (this != obj) {
          if (obj instanceof SelectionItemClick) {
            SelectionItemClick selectionItemClick = (SelectionItemClick) obj;
            // A null item on both sides still matches, because Intrinsics.areEqual treats two
            // nulls as equal.
            if (Intrinsics.areEqual(this.data, selectionItemClick.data) &&
                this.position == selectionItemClick.position &&
                Intrinsics.areEqual(this.state, selectionItemClick.state)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      /**
       * Uses the same folding as the four-field events without the category step: (dataHash*31 +
       * position)*31 + stateHash.
       */
      public int hashCode() {
        MediaItem mediaItem = this.data;
        int stateHash = 0;
        int hashCode = ((((mediaItem != null ? mediaItem.hashCode() : 0) * 31) +
            this.position) * 31);
        SelectionState selectionState = this.state;
        if (selectionState != null) {
          stateHash = selectionState.hashCode();
        }
        return hashCode + stateHash;
      }

      public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SelectionItemClick(data=");
        sb.append(this.data);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
      }
    }

    /**
     * Has the same fields and equality rules as ListItemSelectorClick. The two types never compare
     * equal because equals checks the class with instanceof, though they hash alike when their
     * fields are identical.
     */
    @Metadata
    public static final class ListItemClick extends ListEvent {
      public final MediaItem data;
      public final int position;
      public final SelectionState state;
      public final CategoryType category;

      public ListItemClick(MediaItem mediaItem, int position, SelectionState selectionState,
          CategoryType categoryType) {
        super(null);
        this.data = mediaItem;
        this.position = position;
        this.state = selectionState;
        this.category = categoryType;
      }

      public boolean equals(Object obj) {
        if (this != obj) {
          if (obj instanceof ListItemClick) {
            ListItemClick listItemClick = (ListItemClick) obj;
            if (Intrinsics.areEqual(this.data, listItemClick.data) &&
                this.position == listItemClick.position &&
                Intrinsics.areEqual(this.state, listItemClick.state) &&
                Intrinsics.areEqual(this.category, listItemClick.category)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      /**
       * Uses the same formula as ListItemSelectorClick, so a selector click and a plain click with
       * identical fields collide in hash tables while staying unequal.
       */
      public int hashCode() {
        MediaItem mediaItem = this.data;
        int categoryHash = 0;
        int hashCode = ((((mediaItem != null ? mediaItem.hashCode() : 0) * 31) +
            this.position) * 31);
        SelectionState selectionState = this.state;
        int result = (hashCode + (selectionState != null ? selectionState.hashCode() : 0)) * 31;
        CategoryType categoryType = this.category;
        if (categoryType != null) {
          categoryHash = categoryType.hashCode();
        }
        return result + categoryHash;
      }

      public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ListItemClick(data=");
        sb.append(this.data);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(")");
        return sb.toString();
      }
    }

    /**
     * The no-argument constructor that the marker constructor delegates to.
     */
    public ListEvent() {
    }
  }
}
