/*
 * Predicate matching an item whose cid equals the cid of a first-level delete event; the panel
 * searches its expanded list with it to find the item to remove. The comparison is null-safe, so
 * two null cids match.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.FirstDeleteInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentIdMatcher extends Lambda implements Function1 {
  public final FirstDeleteInfo info;

  public CommentIdMatcher(FirstDeleteInfo info) {
    super(1);
    this.info = info;
  }

  @Override
  public Object invoke(Object item) {
    return invoke((CommentItem) item);
  }

  public final boolean invoke(CommentItem item) {
    return Intrinsics.areEqual((Object) info.cid, (Object) item.getCid());
  }
}
