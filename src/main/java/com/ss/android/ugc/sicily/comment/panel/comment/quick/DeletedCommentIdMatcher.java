/*
 * Predicate matching an item whose cid equals the cid of a reply delete event; the panel applies
 * it inside a root comment's reply sub-list to find the deleted reply. Null cids on both sides
 * count as equal.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyDeleteInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeletedCommentIdMatcher extends Lambda implements Function1 {
  public final ReplyDeleteInfo info;

  public DeletedCommentIdMatcher(ReplyDeleteInfo info) {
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
