/*
 * Predicate matching an item whose cid equals the originalCid of a reply delete event; the panel
 * runs it on its expanded list to find the root comment whose reply was deleted. The comparison is
 * null-safe.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyDeleteInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeletedCommentMatcher extends Lambda implements Function1 {
  public final ReplyDeleteInfo info;

  public DeletedCommentMatcher(ReplyDeleteInfo info) {
    super(1);
    this.info = info;
  }

  @Override
  public Object invoke(Object item) {
    return invoke((CommentItem) item);
  }

  public final boolean invoke(CommentItem item) {
    return Intrinsics.areEqual((Object) info.originalCid, (Object) item.getCid());
  }
}
