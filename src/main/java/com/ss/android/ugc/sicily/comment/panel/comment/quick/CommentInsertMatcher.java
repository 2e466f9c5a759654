/*
 * Predicate matching an item whose cid equals the cid carried by a like event; the panel runs it
 * over its paged list to find the comment whose like state changed. The comparison is null-safe,
 * so two null cids match.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.DiggInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentInsertMatcher extends Lambda implements Function1 {
  public final DiggInfo diggInfo;

  public CommentInsertMatcher(DiggInfo diggInfo) {
    super(1);
    this.diggInfo = diggInfo;
  }

  @Override
  public Object invoke(Object item) {
    return invoke((CommentItem) item);
  }

  public final boolean invoke(CommentItem item) {
    return Intrinsics.areEqual((Object) diggInfo.cid, (Object) item.getCid());
  }
}
