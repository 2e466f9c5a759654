/*
 * Predicate testing whether an item's cid equals a fixed cid; the panel uses it after a refresh to
 * check that the comment named by insertCid arrived. Null cids on both sides match.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import com.ss.android.ugc.sicily.comment.api.model.CommentItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CidMatcher extends Lambda implements Function1 {
  public final String cid;

  public CidMatcher(String cid) {
    super(1);
    this.cid = cid;
  }

  @Override
  public Object invoke(Object item) {
    return invoke((CommentItem) item);
  }

  public final boolean invoke(CommentItem item) {
    return Intrinsics.areEqual((Object) item.getCid(), (Object) cid);
  }
}
