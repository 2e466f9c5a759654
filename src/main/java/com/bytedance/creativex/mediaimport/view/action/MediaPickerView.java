/*
 * Extends the item view contract with a stream of ItemState values. Each value reports one DATA
 * item, its position, its SelectionState and its CategoryType. ItemState has two subtypes,
 * SelectorState and ContentState, with identical fields, so only the subtype tells them apart.
 * Both are value classes whose equals, hashCode and toString read through the getters. The three
 * abstract getters on ItemState let callers read data, position and state without knowing the
 * subtype, but category is declared only on the subtypes.
 */
package com.bytedance.creativex.mediaimport.view.action;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public interface MediaPickerView<DATA> extends MediaItemView<DATA> {

     /**
      * Each emission is a SelectorState or a ContentState; dispatch on the subtype.
      */
     Observable<ItemState<DATA>> getEvents();

     @Metadata
     public static abstract class ItemState<DATA> {

          @Metadata
          public static final class SelectorState<DATA> extends ItemState<DATA> {

               public final DATA data;

               public final int position;

               public final SelectionState state;

               /**
                * Category appears only here and on ContentState, not on ItemState.
                */
               public final CategoryType category;

               @Override
               public DATA getData() {
                    return data;
               }

               @Override
               public int getPosition() {
                    return position;
               }

               @Override
               public SelectionState getState() {
                    return state;
               }

               /**
                * Not declared on ItemState, so callers must cast to the concrete type to read the
                * category.
                */
               public CategoryType getCategory() {
                    return category;
               }

               /**
                * The index argument is stored as position and returned by getPosition.
                */
               public SelectorState(DATA data, int index, SelectionState state,
                    CategoryType category) {
                    super(null);
                    this.data = data;
                    this.position = index;
                    this.state = state;
                    this.category = category;
               }

               @Override
               public boolean equals(Object o) {
                    if (this != o) {
                         if (o instanceof SelectorState) {
                              SelectorState selectorState = (SelectorState) o;
                              // Compares through the getters, and two nulls count as equal. A
                              // ContentState with the same fields is never equal because the
                              // instanceof check fails. The raw cast means DATA type arguments are
                              // not compared.
                              if (Intrinsics.areEqual(getData(), selectorState.getData()) &&
                                      getPosition() == selectorState.getPosition() &&
                                      Intrinsics.areEqual(getState(), selectorState.getState()) &&
                                      Intrinsics.areEqual(getCategory(), selectorState.getCategory())) {
                                   return true;
                              }
                         }
                         return false;
                    }
                    return true;
               }

               @Override
               public int hashCode() {
                    // Computes ((dataHash*31 + position)*31 + stateHash)*31 + categoryHash, with 0
                    // for nulls. ContentState uses the same formula, so equal-field Selector and
                    // Content states share a hash but stay unequal.
                    int hashCode = (getPosition() + ((getData() != null ?
                            getData().hashCode() : 0) * 31)) * 31;
                    int result = (hashCode + (getState() != null ?
                            getState().hashCode() : 0)) * 31;
                    CategoryType category = getCategory();
                    return result + (category != null ? category.hashCode() : 0);
               }

               @Override
               public String toString() {
                    StringBuilder sb = new StringBuilder();
                    // The printed label is Selector, not the class name, for example
                    // Selector(data=x, position=0, state=NON_SELECTED, category=...).
                    sb.append("Selector(data=");
                    sb.append(getData());
                    sb.append(", position=");
                    sb.append(getPosition());
                    sb.append(", state=");
                    sb.append(getState());
                    sb.append(", category=");
                    sb.append(getCategory());
                    sb.append(")");
                    return sb.toString();
               }
          }

          @Metadata
          public static final class ContentState<DATA> extends ItemState<DATA> {

               public final DATA data;

               public final int position;

               public final SelectionState state;

               public final CategoryType category;

               @Override
               public DATA getData() {
                    return data;
               }

               @Override
               public int getPosition() {
                    return position;
               }

               @Override
               public SelectionState getState() {
                    return state;
               }

               public CategoryType getCategory() {
                    return category;
               }

               public ContentState(DATA data, int index, SelectionState state,
                    CategoryType category) {
                    super(null);
                    this.data = data;
                    this.position = index;
                    this.state = state;
                    this.category = category;
               }

               @Override
               public boolean equals(Object o) {
                    if (this != o) {
                         if (o instanceof ContentState) {
                              ContentState contentState = (ContentState) o;
                              if (Intrinsics.areEqual(getData(), contentState.getData()) &&
                                      getPosition() == contentState.getPosition() &&
                                      Intrinsics.areEqual(getState(), contentState.getState()) &&
                                      Intrinsics.areEqual(getCategory(), contentState.getCategory())) {
                                   return true;
                              }
                         }
                         return false;
                    }
                    return true;
               }

               @Override
               public int hashCode() {
                    int hashCode = (getPosition() + ((getData() != null ?
                            getData().hashCode() : 0) * 31)) * 31;
                    int result = (hashCode + (getState() != null ?
                            getState().hashCode() : 0)) * 31;
                    CategoryType category = getCategory();
                    return result + (category != null ? category.hashCode() : 0);
               }

               @Override
               public String toString() {
                    StringBuilder sb = new StringBuilder();
                    // The printed label is Content, not the class name ContentState.
                    sb.append("Content(data=");
                    sb.append(getData());
                    sb.append(", position=");
                    sb.append(getPosition());
                    sb.append(", state=");
                    sb.append(getState());
                    sb.append(", category=");
                    sb.append(getCategory());
                    sb.append(")");
                    return sb.toString();
               }
          }

          /**
           * Abstract accessors that each subtype implements from its own final fields.
           */
          public abstract DATA getData();

          public abstract int getPosition();

          public abstract SelectionState getState();

          /**
           * The marker is ignored. Both subtypes pass null and end up in the no-argument
           * constructor.
           */
          public ItemState(DefaultConstructorMarker marker) {
               this();
          }

          public ItemState() {
          }
     }
}
