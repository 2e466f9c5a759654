/*
 * Shows an item's comment count as a label after a fixed prefix and keeps that label current.
 * onPrepareViews looks up the text view. onBind observes count updates from the comment status
 * manager, keyed by this presenter's state id; each new count is written back into the bound
 * struct and the text is redrawn. On each image update the text is redrawn from the item's own
 * statistics. Every method first asks PatchProxy whether a redirect registered through
 * quickRedirect handles the call, and returns early if it does.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.comment.api.CommentStatusManager;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CountInfo;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.CountFormatter;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.slides.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentCountPresenter extends SlidesPresenterBase {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Assigned in onPrepareViews and dereferenced by setCommentText, so no count may be drawn
     * before the views are prepared.
     */
    public SimpleTextView commentTextView;

    @Override
    public void onPrepareViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67461).isSupported) {
            return;
        }
        super.onPrepareViews();
        View findView = findView(R.id.comment_count_view);
        this.commentTextView = (SimpleTextView) findView;
    }

    @Override
    public void onBind() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67466).isSupported) {
            return;
        }
        super.onBind();
        // Wraps getStateId() as a function, so the status manager can read the id when it needs it
        // instead of getting a value fixed at bind time.
        final class StateIdSupplier extends Lambda<String> implements Function0<String> {
            public static ChangeQuickRedirect changeQuickRedirect;

            StateIdSupplier() {
                super(0);
            }

            @Override
            public final String invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67459);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                return CommentCountPresenter.this.getStateId();
            }
        }
        CommentStatusManager.StatusManagerDefaults.observeCountUpdateWithDefaults(ICommentService.Companion.get().getCommentStatusManager(), getLifecycleOwner(), new StateIdSupplier(), false, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                onCountChanged((CountInfo) obj);
            }

            public final void onCountChanged(CountInfo countInfo) {
                if (PatchProxy.proxy(new Object[]{countInfo}, this, changeQuickRedirect, false, 67460).isSupported) {
                    return;
                }
                // The struct may be absent, and then the count is only shown, not stored. When it
                // is present, storing the count keeps the struct's comment count equal to what the
                // label shows.
                SicilyStruct struct = CommentCountPresenter.this.getStruct();
                if (struct != null) {
                    FeedStructKt.setCommentCount(struct, countInfo.count);
                }
                CommentCountPresenter.setCommentTextOf(CommentCountPresenter.this, countInfo.count);
            }
        }, 4, null);
    }

    @Override
    public void onImageUpdated(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 67464).isSupported) {
            return;
        }
        // Mask 1 makes the 0L argument unused, so the count comes from the item's statistics. For
        // example, statistics reporting 42 give the prefix followed by the formatted 42, and
        // missing statistics give 0.
        setCommentTextOf$default(this, 0L, 1, null);
    }

    private final void setCommentText(long j) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, quickRedirect, false, 67465).isSupported) {
            return;
        }
        // The label is the fixed prefix and a space, followed by the formatter's form of j, or its
        // default when it has no form for j.
        StringBuilder sb = new StringBuilder();
        sb.append("评论 ");
        sb.append(CountFormatter.formatOrDefault(j, ""));
        this.commentTextView.setText(sb.toString());
    }

    /**
     * Static bridge that lets the anonymous observer reach the private setter.
     */
    public static final void setCommentTextOf(CommentCountPresenter commentCountPresenter, long j) {
        if (PatchProxy.proxy(new Object[]{commentCountPresenter, Long.valueOf(j)}, null, quickRedirect, true, 67463).isSupported) {
            return;
        }
        commentCountPresenter.setCommentText(j);
    }

    // Bit 0 of the mask: take the count from the item's statistics instead of the argument.
    public static void setCommentTextOf$default(CommentCountPresenter commentCountPresenter, long j, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{commentCountPresenter, new Long(j), Integer.valueOf(i), obj}, null, quickRedirect, true, 67462).isSupported) {
            return;
        }
        // Null statistics and a null count both fall back to 0, so an item without statistics
        // still gets a label.
        if ((i & 1) != 0) {
            AwemeStatisticsStruct statistics = commentCountPresenter.getImage().getStatistics();
            Long commentCount = statistics == null ? null : statistics.getCommentCount();
            j = commentCount == null ? 0L : commentCount.longValue();
        }
        commentCountPresenter.setCommentText(j);
    }
}
