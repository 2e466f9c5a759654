/*
 * Loads further replies under one top-level comment through the fluent Mapper contract:
 * createParam builds a request from the pager and the previous reply response, createResponse
 * fetches it, and toItems wraps each reply. The pager carries the paging state: lastReplyIndex is
 * the cursor for the next request, replyCids go as top ids and pendingCid as insert ids. A fetch
 * updates lastReplyIndex at once on the calling thread. It also posts a ReplyUpdateTask that sets
 * the remaining pager fields on the main thread.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.Mapper;
import com.ss.android.ugc.aweme.view.stub.ThreadHandlers;
import com.ss.android.ugc.sicily.comment.api.CommentApi;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.CommentListResponse;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.comment.api.request.CommentRequestBuilder;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReplyListDataSource implements Mapper {
    static public ChangeQuickRedirect patchRedirect;
    static public final ReplyListDataSource.Companion Companion = new ReplyListDataSource.Companion(null);

    @Override
    public List toItems(Object response) {
        return this.loadReplies((CommentListResponse)response);
    }

    /**
     * Wraps every reply of replyCmtData in a ReplyComment, in server order. Returns null when the
     * response, replyCmtData or its comments list is null.
     */
    public List<CommentItem> loadReplies(CommentListResponse response) {
        ChangeQuickRedirect chr = ReplyListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, chr, false, 47583);

        if (result.isSupported) {
            return (List) result.result;
        }
         else if (response != null) {
            SicilyBffBasicClient.CommentListReplyResponse data = response.replyCmtData;
            if (data != null) {
                Iterable input = (Iterable)data.comments;
                if (input != null) {
                    ArrayList result2 = new ArrayList();
                    Iterator iterator = input.iterator();
                    while (iterator.hasNext()) {
                        CommentStruct comment = (CommentStruct) iterator.next();
                        result2.add(new ReplyComment(comment));
                    }
                    return result2;
                }
            }
        }
        return null;
    }

    @Override
    public Object createParam(Object item, Object response) {
        return buildReplyRequest((CommentItem) item, (CommentListResponse) response);
    }

    @Override
    public Object createResponse(Object item, Object param) {
        return fetchReplies((CommentItem) item, (CommentRequestBuilder) param);
    }


    public CommentListResponse fetchReplies(CommentItem item, CommentRequestBuilder param) {
        ChangeQuickRedirect chr = ReplyListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, param}, this, chr, false, 47582);

        if (result.isSupported) {
            return (CommentListResponse) result.result;
        } else {
            // The reply list is loaded on whatever thread calls createResponse.
            CommentListResponse response = CommentApi.instance.loadReplyList(param);
            SicilyBffBasicClient.CommentListReplyResponse data = response.replyCmtData;
            // Only a pager gets its state updated. The new cursor is written here directly, while
            // the replyCursor and total changes wait for the posted task.
            if (data != null && item instanceof ReplyCommentPager) {
                ((ReplyCommentPager)item).lastReplyIndex = data.cursor;
                ThreadHandlers.instance.getMainHandler().post(new ReplyListDataSource$ReplyUpdateTask(item, data));
            }

            return response;
        }

    }

    /**
     * Returns null when a previous response exists but does not report hasMore as TrueMore, or
     * when the item is not a pager.
     */
    public CommentRequestBuilder buildReplyRequest(CommentItem item, CommentListResponse response) {
        ChangeQuickRedirect chr = ReplyListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, response}, this, chr, false, 47581);

        if (result.isSupported) {
            return (CommentRequestBuilder) result.result;
        } else {
            if (response != null) {
                SicilyBffBasicClient.CommentListReplyResponse data = response.replyCmtData;
                if ((data != null ? data.hasMore : null) != MoreFlag.TrueMore) {
                    return null;
                }
            }

            if (!(item instanceof ReplyCommentPager)) {
                return null;
            } else {
                CommentRequestBuilder builder = CommentRequestBuilder.Companion.ofComment(item.getCid(), item.getAwemeId());
                ReplyCommentPager pager = (ReplyCommentPager)item;
                // The first request, with no previous response, asks for 3 replies and later ones
                // ask for 10. Example: a pager whose lastReplyIndex is, say, 0 first requests 3
                // from cursor 0. If that response has cursor 3 and hasMore TrueMore, the next
                // request asks for 10 from cursor 3.
                return builder.setCursor(pager.lastReplyIndex).setCount(response == null ? 3 : 10)
                        .setTopIds(pager.replyCids).setInsertIds(pager.pendingCid) ;
            }
        }

    }

    /**
     * Empty companion holder; the marker constructor only delegates.
     */
    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
