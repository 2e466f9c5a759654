/*
 * A singleton Kotlin function that tests whether a selection observer is a SelectableItemHolder,
 * and VideoMediaGridAdapter hands it to removeObservers. Its test matches ImageHolderPredicate
 * exactly.
 */
package com.bytedance.creativex.mediaimport.view.internal.main;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoHolderPredicate extends Lambda implements Function1 {

  public static final VideoHolderPredicate INSTANCE = new VideoHolderPredicate();

  public final boolean isVideoHolder(
  SelectionObserver<MediaItem, MultiSelectViewHolder.ItemState> holder) {
  return holder instanceof SelectableItemHolder;
}

  @Override
  public Object invoke(Object obj) {
  return Boolean.valueOf(isVideoHolder(
    (SelectionObserver)obj));
}

  /**
   * Declares arity 1 for the Kotlin Lambda base.
   */
  public VideoHolderPredicate() {
    super(1);
  }
}
