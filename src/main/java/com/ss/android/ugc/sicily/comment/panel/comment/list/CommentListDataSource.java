/*
 * Loads the top-level comment list for the current feed item through the Loader2 paging contract:
 * createParam builds a request, fetch runs it, and toItems turns the response into list items.
 * Requests are keyed by the aweme id of the view model's SicilyStruct, or the empty string when it
 * has none. A first load or refresh also sends an insert cid, taken from the view model or else
 * from the most recently posted comment. Its response feeds newInsertIds and the total comment
 * count back on the main thread. Load-more requests continue from the previous response's cursor
 * while it reports more data.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.c.Loader2;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.aweme.view.stub.ThreadHandlers;
import com.ss.android.ugc.sicily.comment.api.CommentApi;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentListResponse;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.comment.api.model.SimpleCommentItem;
import com.ss.android.ugc.sicily.comment.api.request.CommentRequestBuilder;
import com.ss.android.ugc.sicily.comment.repository.CommentStatsRepository;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentPostViewModel;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;
import com.ss.android.ugc.sicily.gateway.sicily.MoreFlag;
import com.ss.android.ugc.sicily.gateway.sicily.ReferenceType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommentListDataSource implements Loader2 {
    public static ChangeQuickRedirect patchRedirect;
    public static final CommentListDataSource.Companion Companion = new CommentListDataSource.Companion(null);

    /**
     * Source of the view model input: the SicilyStruct being viewed and the insert cid.
     */
    public final CommentViewModel commentRepository;
    /**
     * Holds the latest posted comments, consulted and then cleared when building a first-page
     * request.
     */
    public final CommentPostViewModel commentStore;

    private SicilyStruct getSicilyStruct() {
        ChangeQuickRedirect chr = CommentListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, chr, false, 47575);

        if (result.isSupported) {
            return (SicilyStruct) result.result;
        } else {
            return commentRepository.getInput().getSicily();
        }
    }

    /**
     * Key used for every request; a null aweme id becomes "", so the request builders are not
     * handed null.
     */
    private String getSicilyKey() {
        ChangeQuickRedirect chr = CommentListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, chr, false, 47573);

        if (result.isSupported) {
            return (String) result.result;
        } else {
            String key = FeedStructKt.getAwemeId(this.getSicilyStruct());
            return key == null ? "" : key;
        }
    }

    /**
     * Uses the Loader2 default page size; buildRequest sets its own count of 20 independently of
     * this value.
     */
    @Override
    public int getPageSize() {
        ChangeQuickRedirect chr = CommentListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, chr, false, 47578);

        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return Loader2.LoaderDefaults.defaultPageSize(this);
        }
    }

    /**
     * Prefers the insert cid already stored in the view model input. If that is null or empty, it
     * falls back to the latest comment posted for this key, and clearLatestComment is called in
     * that branch whether or not a comment was found. Returns that comment's cid, or null when
     * there is none.
     */
    private String resolveInsertCid() {
        ChangeQuickRedirect chr = CommentListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, chr, false, 47571);

        if (result.isSupported) {
            return (String) result.result;
        } else {
            String id = commentRepository.getInput().getInsertCid();
            if (id != null && id.length() != 0) {
                return id;
            } else {
                CommentStruct comment = commentStore.findLatestComment(this.getSicilyKey());
                commentStore.clearLatestComment();
                return comment != null ? comment.getCid() : null;
            }
        }
    }

    /**
     * Bridges the untyped Loader2 callback to loadComments; a non-null response of another type
     * makes the cast throw.
     */
    @Override
    public List toItems(Object response) {
        return (List) loadComments((CommentListResponse)response);
    }

    public CommentListDataSource(ViewModelHolder source) {
        this.commentRepository = source.getViewModel(CommentViewModel.class);
        this.commentStore = source.getViewModel(CommentPostViewModel.class);
    }

    /**
     * Static accessor that the main-thread Runnable in requestComments uses to reach the private
     * getSicilyStruct.
     */
    public static final SicilyStruct sicilyStructOf(CommentListDataSource source) {
        ChangeQuickRedirect chr = CommentListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, null, chr, true, 47579);

        if (result.isSupported) {
            return (SicilyStruct) result.result;
        } else {
            return source.getSicilyStruct();
        }
    }

    /**
     * Maps firstCmtData.comments to list items according to replyStyle. Returns null when the
     * response, firstCmtData or comments is null, and an empty list for any reply style other than
     * CHILD or REFERENCE.
     */
    public List<CommentItem> loadComments(CommentListResponse response) {
        ChangeQuickRedirect chr = CommentListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, chr, false, 47577);

        if (result.isSupported) {
            return (List) result.result;
        } else {
            ArrayList result2 = null;
            if (response != null) {
                SicilyBffBasicClient.CommentListFirstResponse cmtData = response.firstCmtData;
                if (cmtData != null) {
                    Iterable input = (Iterable)cmtData.comments;
                    if (input != null) {
                        result2 = new ArrayList();
                        switch (cmtData.replyStyle) {
                            // CHILD style keeps each comment on top and wraps it in a
                            // ReplyCommentPager, whose embedded replies CommentListController
                            // later expands into rows.
                            case CHILD:
                                Iterator localIterator1 = input.iterator();
                                while (localIterator1.hasNext()) {
                                    CommentStruct comment = (CommentStruct) localIterator1.next();
                                    result2.add(new ReplyCommentPager(comment));
                                }
                                break;
                            case REFERENCE:
                                // The first reply becomes the top item and the comment it refers to is nested under it.
                                Iterator localIterator2 = input.iterator();
                                while (localIterator2.hasNext()) {
                                    CommentStruct comment2 = (CommentStruct)localIterator2.next();
                                    List replies = comment2.getReplyComment();
                                    if (replies != null) {
                                        CommentStruct sourceC = (CommentStruct) CollectionsKt.getOrNull(replies, 0);
                                        if (sourceC != null) {
                                            ArrayList nestedComments = new ArrayList();
                                            // Clearing the referenced comment's own replies before
                                            // nesting it keeps the pair one level deep; the
                                            // structs are changed in place. Example: comment X
                                            // with replies [Y, Z] becomes item Y with replies [X],
                                            // X now has none, and Z is not listed.
                                            comment2.setReplyComment(null);
                                            nestedComments.add(comment2);
                                            sourceC.setReplyComment(nestedComments);
                                            result2.add(new SimpleCommentItem(sourceC));
                                            continue;
                                        }
                                    }

                                    // A comment with no replies, or whose first reply is null, is
                                    // listed unchanged.
                                    result2.add(new SimpleCommentItem(comment2));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            return result2;
        }
    }

    /**
     * The Loader2 entry points below only cast their untyped arguments and delegate to the typed
     * methods.
     */
    @Override
    public Object createParam(LoadType loadType, Object response) {
        return buildRequest(loadType, (CommentListResponse)response);
    }

    @Override
    public Object fetch(LoadType loadType, Object param) {
        return requestComments(loadType, (CommentRequestBuilder)param);
    }

    @Override
    public Object fetchItem(LoadType loadType, Object params) {
        return wrapCommentItem(loadType, (CommentRequestBuilder)params);
    }

    /**
     * Defers entirely to the Loader2 default fetchItem.
     */
    public CommentItem wrapCommentItem(LoadType loadType, CommentRequestBuilder params) {
        ChangeQuickRedirect chr = CommentListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, params}, this, chr, false, 47572);

        if (result.isSupported) {
            return  (CommentItem) result.result;
        } else {
            return (CommentItem) Loader2.LoaderDefaults.fetchItemDefault(this, loadType, params);
        }
    }

    /**
     * Runs loadFirstList on the calling thread and returns its response at once. The follow-up
     * updates are posted to the main handler, so they happen after this method returns.
     */
    public CommentListResponse requestComments(LoadType loadType, final CommentRequestBuilder param) {
        ChangeQuickRedirect chr = CommentListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, param}, this, chr, false, 47576);

        if (result.isSupported) {
            return (CommentListResponse) result.result;
        } else {
            final CommentListResponse response = CommentApi.instance.loadFirstList(param);
            final SicilyBffBasicClient.CommentListFirstResponse firstCmtData = response.firstCmtData;
            if (firstCmtData != null) {
                ThreadHandlers.instance.getMainHandler().post(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void run() {
                        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47570).isSupported) {
                            // Only first loads and refreshes copy newInsertIds into the view model
                            // input, where resolveInsertCid and CommentListController read the
                            // insert cid.
                            if (loadType == LoadType.INIT || loadType == LoadType.REFRESH) {
                                String id = firstCmtData.newInsertIds;
                                if (id != null) {
                                    commentRepository.getInput().insertCid(id);
                                }

                            }

                            CommentStatsRepository statsRepository = CommentStatsRepository.instance;
                            SicilyStruct sicilyStruct = sicilyStructOf(CommentListDataSource.this);
                            Long totalCount = firstCmtData.total;
                            // A missing total is stored as a count of 0.
                            statsRepository.setCommentCount(sicilyStruct, totalCount != null ? totalCount : 0L);
                        }
                    }
                });
            }

            return response;
        }
    }

    /**
     * Builds the request for a load type, or returns null when no request applies.
     */
    public CommentRequestBuilder buildRequest(LoadType loadType, CommentListResponse response) {
        ChangeQuickRedirect chr = CommentListDataSource.patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loadType, response}, this, chr, false, 47574);

        if (result.isSupported) {
            return (CommentRequestBuilder) result.result;
        } else {
            CommentRequestBuilder request;
            switch (loadType) {
                case INIT:
                case REFRESH:
                    // First pages start at cursor 0, ask for 20 comments and carry the resolved
                    // insert cid.
                    request = CommentRequestBuilder.Companion.ofAwemeId(this.getSicilyKey()).setCursor(0L).setCount(20)
                            .setInsertIds(this.resolveInsertCid());
                    break;
                case LOAD_MORE:
                    if (response != null) {
                        SicilyBffBasicClient.CommentListFirstResponse cmtData = response.firstCmtData;
                        // A further page is built only when the previous response says hasMore is
                        // TrueMore. It resumes at that response's cursor and forwards the hotsoon
                        // filtered count and the hotsoon has-more flag, the flag as its integer
                        // value or null.
                        if (cmtData != null && cmtData.hasMore == MoreFlag.TrueMore) {
                            CommentRequestBuilder builder = CommentRequestBuilder.Companion.ofAwemeId(this.getSicilyKey()).setCursor(cmtData.cursor)
                                    .setCount(20).setHotsoonFilteredCount(cmtData.hotsoonFilteredCount);
                            MoreFlag hsh = cmtData.hotsoonHasMore;
                            Integer data = null;
                            if (hsh != null) {
                                data = hsh.getValue();
                            }
                            request = builder.setHotsoonHasMore(data);
                            return request;
                        }
                    }
                // LOAD_MORE without a previous response, or without more data, falls through to
                // here and yields null, as LOAD_BEFORE always does.
                case LOAD_BEFORE:
                    request = null;
                    break;
                default:
                    // Any other LoadType constant throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }

            return request;
        }
    }

    /**
     * Empty companion holder; the marker constructor just delegates to the no-argument one.
     */
    public final static class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
