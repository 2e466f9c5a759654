/*
 * Predicate that matches the parent of a newly posted reply: an item matches when its cid equals
 * the replyId of the reply's comment. The reply must carry a non-null comment, since it is read on
 * every test.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyIdMatcher extends Lambda implements Function1 {
  public final ReplyComment reply;

  public ReplyIdMatcher(ReplyComment reply) {
    super(1);
    this.reply = reply;
  }

  @Override
  public Object invoke(Object item) {
    return invoke((CommentItem) item);
  }

  public final boolean invoke(CommentItem item) {
    return Intrinsics.areEqual((Object) reply.getComment().getReplyId(), (Object) item.getCid());
  }
}
