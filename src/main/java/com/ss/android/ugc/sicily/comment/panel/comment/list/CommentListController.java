/*
 * Removes duplicate comments from each page the paging chain delivers by remembering, in seenCids,
 * every comment id it has let through. It also adds the ids from post results, which arrive
 * through an observer registered in the constructor. An INIT or REFRESH load clears that memory so
 * a fresh list starts empty. For each new top-level ReplyCommentPager it also expands the replies
 * embedded in it into ReplyComment rows placed right after it. Any item whose id matches the view
 * model's insert cid is flagged deleted. The filtered list then goes to chain.proceed.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.list;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.api.model.CommentListResponse;
import com.ss.android.ugc.sicily.comment.api.model.ReplyComment;
import com.ss.android.ugc.sicily.comment.api.model.ReplyCommentPager;
import com.ss.android.ugc.sicily.comment.api.request.CommentBuilder;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentPostViewModel;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;
import com.ss.android.ugc.sicily.gateway.sicily.CommentStruct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CommentListController implements Interceptor<CommentItem, CommentListResponse> {
    static public ChangeQuickRedirect patchRedirect;
    /**
     * Ids already emitted or posted. It is a LinkedHashSet, so lookups are constant time and
     * insertion order is kept; a repeated id simply fails the contains check.
     */
    public final Set<String> seenCids;
    public final CommentViewModel repository;

    public CommentListController(ViewModelHolder source) {
        this.repository = source.getViewModel(CommentViewModel.class);
        this.seenCids = new LinkedHashSet<>();

        // Each post result adds the new comment's cid to seenCids, so when the server later
        // returns that comment in a page it is skipped instead of shown twice.
        CommentPostViewModel.observePostResults$default(source.getViewModel(CommentPostViewModel.class), source.getLifecycleOwner(), CommentListController$1.INSTANCE, false, new Observer() {
            @Override
            public void onChanged(Object o2) {
                Pair o = (Pair)o2;
                this.addCid(o);
            }

            public final void addCid(Pair<CommentBuilder, CommentStruct> result) {
                if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 47566).isSupported) {
                    seenCids.add(result.getSecond().getCid());
                }
            }

			public static ChangeQuickRedirect patchRedirect;
        }, 4, null);
    }

    @Override
    public List<CommentItem> intercept(Interceptor.Chain<CommentItem,CommentListResponse> chain) {
        ChangeQuickRedirect chr = CommentListController.patchRedirect;
        // When the hotfix hook reports isSupported, its result replaces the whole body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, chr, false, 47567);

        if (result.isSupported) {
            return (List) result.result;
        } else {
            LoadType loadType = chain.getLoadType();
            // Only a fresh load resets the seen ids; LOAD_MORE keeps them, so a comment repeated
            // on a later page is dropped.
            if (LoadType.INIT == loadType || LoadType.REFRESH == loadType) {
                seenCids.clear();
            }

            ArrayList result2 = new ArrayList();
            Iterable input = chain.getItems();
            if (input != null) {
                Iterator localIterator1 = input.iterator();
                while (localIterator1.hasNext()) {

                    CommentItem item = (CommentItem) localIterator1.next();
                    String insertCid = repository.getInput().getInsertCid();
                    String cid = item.getCid();
                    // An item already seen is skipped together with its embedded replies, because
                    // the reply scan sits inside this check. Example: after a first page with
                    // pager A holding replies B and C, seenCids is {A, B, C}; if A comes back on
                    // the next page, nothing from it is added.
                    if (!seenCids.contains(cid)) {
                        seenCids.add(cid);
                        if (Intrinsics.areEqual(item.getCid(), insertCid)) {
                            item.setDeleted(true);
                        }

                        result2.add(item);
                        if (item instanceof ReplyCommentPager) {
                            ReplyCommentPager pager = (ReplyCommentPager) item;
                            Iterable input2 = pager.getComment().getReplyComment();
                            if (input2 != null) {
                                Iterator localIterator2 = input2.iterator();
                                while (localIterator2.hasNext()) {

                                    CommentStruct comment = (CommentStruct) localIterator2.next();
                                    String cid2 = comment.getCid();
                                    if (!seenCids.contains(cid2)) {
                                        seenCids.add(cid2);
                                        ReplyComment reply = new ReplyComment(comment);
                                        // Besides flagging the reply, the pager records its id in
                                        // pendingCid, which ReplyListDataSource sends as insert
                                        // ids when it requests more replies for this pager.
                                        if (Intrinsics.areEqual(cid2, insertCid)) {
                                            pager.pendingCid = cid2;
                                            reply.setDeleted(true);
                                        }

                                        result2.add(reply);
                                    }

                                }

                            }
                        }

                    }
                }

            }

            // The filtered list, which is empty when chain.getItems() is null, is passed to
            // chain.proceed and its result returned.
            return chain.proceed(result2);
        }
    }
}
