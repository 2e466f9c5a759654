/*
 * Wraps a comment together with the paging state of its replies. The constructor counts the
 * replies already embedded in the struct and compares that count with the struct's reply total to
 * decide whether more can be loaded. It also joins the embedded reply cids into one string.
 * hasMoreReplies and getRemainingReplies compare the current total with replyCount. After
 * updateReplyCommentTotal changes the total, both answers shift while replyCount stays the same.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import java.util.List;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class ReplyCommentPager
  extends BaseCommentItem
{
  public static ChangeQuickRedirect pagerQuickRedirect;
  public volatile long lastReplyIndex;
  public String pendingCid;
  public int replyCount;
  public int replyCursor;
  public final String replyCids;
  
  public ReplyCommentPager(CommentStruct comment)
  {
    super(comment);
    // Must be set before hasMoreReplies is called below, because that method compares the total
    // against it.
    this.replyCount = countReplyComments();
    int cursor;
    // Cursor 0 means more replies remain and -1 means none: 3 embedded of a total of 3 gives -1,
    // while 3 of 10 gives 0.
    if (hasMoreReplies()) {
      cursor = 0;
    } else {
      cursor = -1;
    }
    this.replyCursor = cursor;
    // Index of the last embedded reply, never below 0: three embedded replies give 2, and none
    // gives 0.
    this.lastReplyIndex = Math.max(0, countReplyComments() - 1);
    // comma-separated cids of the embedded reply comments
    List<CommentStruct> replyComments = comment.getReplyComment();
    String cids;
    if (replyComments != null) {
      // A limit of -1 joins every cid with no prefix or postfix, so replies with cids c1, c2 and
      // c3 give c1,c2,c3.
      cids = CollectionsKt.joinToString(replyComments, ",", "", "", -1, "...", CidExtractor.INSTANCE);
    } else {
      cids = null;
    }
    this.replyCids = cids;
  }
  
  private final int countReplyComments()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, pagerQuickRedirect, false, 47032);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    List<CommentStruct> replyComments = getComment().getReplyComment();
    if (replyComments != null) {
      return replyComments.size();
    }
    return 0;
  }
  
  public final boolean hasMoreReplies()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, pagerQuickRedirect, false, 47033);
    if (result.isSupported) {
      return (Boolean)result.result;
    }
    return getTotalReplyCount() > this.replyCount;
  }
  
  public final long getRemainingReplies()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, pagerQuickRedirect, false, 47030);
    if (result.isSupported) {
      return (Long)result.result;
    }
    return getTotalReplyCount() - this.replyCount;
  }
  
  public final long getTotalReplyCount()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, pagerQuickRedirect, false, 47031);
    if (result.isSupported) {
      return (Long)result.result;
    }
    Long total = getComment().getReplyCommentTotal();
    if (total != null) {
      return total.longValue();
    }
    return 0L;
  }
  
  public final void updateReplyCommentTotal(long total)
  {
    if (PatchProxy.proxy(new Object[] { new Long(total) }, this, pagerQuickRedirect, false, 47029).isSupported) {
      return;
    }
    getComment().setReplyCommentTotal(total);
  }
}
