/*
 * A singleton Kotlin function that answers whether a selection observer is a SelectableItemHolder.
 * ImageMediaGridAdapter passes it to removeObservers.
 */
package com.bytedance.creativex.mediaimport.view.internal.main;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageHolderPredicate extends Lambda implements Function1 {

  public static final ImageHolderPredicate INSTANCE = new ImageHolderPredicate();

  public final boolean isImageHolder(
    SelectionObserver<MediaItem, MultiSelectViewHolder.ItemState> holder) {
    return holder instanceof SelectableItemHolder;
  }

  @Override
  public Object invoke(Object obj) {
    return Boolean.valueOf(isImageHolder(
      (SelectionObserver)obj));
  }

  /**
   * Declares arity 1 for the Kotlin Lambda base.
   */
  public ImageHolderPredicate() {
    super(1);
  }
}
