/*
 * Main-thread follow-up to a reply page fetch. ReplyListDataSource posts it with the pager and the
 * reply response it just received, and it then writes that response's total into the pager.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

public final class ReplyListDataSource$ReplyUpdateTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Always a ReplyCommentPager when posted by fetchReplies, which checks the type first; run
     * casts without checking.
     */
    public final CommentItem item;
    public final SicilyBffBasicClient.CommentListReplyResponse replyResponse;

    @Override
    public final void run() {
        ChangeQuickRedirect chr = ReplyListDataSource$ReplyUpdateTask.patchRedirect;
        // Sets the pager's replyCursor to 1, then updates its reply total, using 0 when the
        // response has no total.
        if(!PatchProxy.proxy(new Object[0], this, chr, false, 47580).isSupported) {
            ((ReplyCommentPager)this.item).replyCursor = 1;
            ReplyCommentPager pager = (ReplyCommentPager)this.item;
            Long data = this.replyResponse.total;
            pager.updateReplyCommentTotal(data != null?data.longValue():(long)0);
        }
    }

    public ReplyListDataSource$ReplyUpdateTask(CommentItem i, SicilyBffBasicClient.CommentListReplyResponse s) {
        this.item = i;
        this.replyResponse = s;
    }

}
