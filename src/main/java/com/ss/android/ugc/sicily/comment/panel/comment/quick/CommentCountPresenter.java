/*
 * Shows the comment count in the sicily_comment_count view and keeps it current. onInitialized
 * finds the view and fills it from the struct's statistics, and onStructUpdated refills it the
 * same way whenever the struct changes. onStructReady adds two observers. One makes the view's
 * visibility follow the CommentViewModel title-visible value. The other writes count updates from
 * CommentStatsRepository for the current request's sid straight into the text. Every path ends in
 * setCommentCount, which needs commentCountView to have been assigned in onInitialized first.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.comment.api.CommentStatusManager;
import com.ss.android.ugc.sicily.comment.api.model.CountInfo;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.repository.CommentStatsRepository;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.CountFormatter;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentCountPresenter extends BaseCommentPresenter {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Assigned in onInitialized; setCommentCount dereferences it, so a count written before that
     * point has no view to land in.
     */
    public SimpleTextView commentCountView;

    @Override
    public void onStructUpdated() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47543).isSupported) {
            return;
        }
        super.onStructUpdated();
        // Mask 1 makes the 0L argument ignored, so the count is re-read from the updated struct's
        // statistics.
        setCommentCountWithDefault(this, 0L, 1, null);
    }

    @Override
    public void onInitialized() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47540).isSupported) {
            return;
        }
        super.onInitialized();
        // Must run before the setCommentCountWithDefault call below, which writes into this view.
        this.commentCountView = (SimpleTextView) findFluentView(R.id.sicily_comment_count);
        setCommentCountWithDefault(this, 0L, 1, null);
    }

    @Override
    public void onStructReady() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47547).isSupported) {
            return;
        }
        super.onStructReady();
        // Bound to getViewModel() as the lifecycle owner, so delivery follows that owner's
        // lifecycle.
        getCommentViewModel().getTitleVisible().observe(getViewModel(), new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object value) {
                onTitleVisibleChanged((Boolean) value);
            }

            public final void onTitleVisibleChanged(Boolean visible) {
                if (PatchProxy.proxy(new Object[]{visible}, this, quickRedirect, false, 47537).isSupported) {
                    return;
                }
                // Shows the count view when the title is visible and hides it otherwise.
                ViewUtilsKt.setVisible(CommentCountPresenter.accessCommentCountView(CommentCountPresenter.this), visible.booleanValue());
            }
        });
        final class SidProvider extends Lambda<String> implements Function0<String> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47538);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // Reads the sid from the presenter's request param at the moment the provider is
                // invoked, not when the provider is created.
                return CommentCountPresenter.accessData(CommentCountPresenter.this).getSid();
            }

            public SidProvider() {
                super(0);
            }
        }
        // Count changes for that sid go to onCountChanged, which bypasses the struct statistics
        // and writes countInfo.count directly.
        CommentStatusManager.StatusManagerDefaults.observeCountUpdateWithDefaults(CommentStatsRepository.instance, getViewModel(), new SidProvider(), false,
                new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object value) {
                onCountChanged((CountInfo) value);
            }

            public final void onCountChanged(CountInfo countInfo) {
                if (PatchProxy.proxy(new Object[]{countInfo}, this, quickRedirect, false, 47539).isSupported) {
                    return;
                }
                CommentCountPresenter.updateCommentCount(CommentCountPresenter.this, countInfo.count);
            }
        }, 4, null);
    }

    public static final SimpleTextView accessCommentCountView(CommentCountPresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, quickRedirect, true, 47544);
        if (result.isSupported) {
            return (SimpleTextView) result.result;
        }
        return presenter.commentCountView;
    }

    public static final CommentListRequest accessData(CommentCountPresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, quickRedirect, true, 47545);
        if (result.isSupported) {
            return (CommentListRequest) result.result;
        }
        return presenter.getParam();
    }

    private final void setCommentCount(long count) {
        if (PatchProxy.proxy(new Object[]{new Long(count)}, this, quickRedirect, false, 47542).isSupported) {
            return;
        }
        // The count is formatted by CountFormatter.formatOrDefault with an empty-string fallback,
        // then inserted into the comment_count_format string resource.
        this.commentCountView.setText(getHostContext().getString(R.string.comment_count_format, CountFormatter.formatOrDefault(count, "")));
    }

    public static final void updateCommentCount(CommentCountPresenter presenter, long count) {
        if (PatchProxy.proxy(new Object[]{presenter, new Long(count)}, null, quickRedirect, true, 47546).isSupported) {
            return;
        }
        // Static bridge so the anonymous observer can reach the private setCommentCount.
        presenter.setCommentCount(count);
    }

    /* When bit 0 of mask is set, the count is taken from the struct's statistics instead of the argument. */
    public static void setCommentCountWithDefault(CommentCountPresenter presenter, long count, int mask, Object marker) {
        if (PatchProxy.proxy(new Object[]{presenter, new Long(count), new Integer(mask), marker}, null, quickRedirect, true, 47541).isSupported) {
            return;
        }
        // Example: with mask 1 and a struct whose statistics report commentCount 42, the count
        // becomes 42. Missing statistics or a null commentCount gives 0. With mask 0, the passed
        // count is used unchanged.
        if ((mask & 1) != 0) {
            AwemeStatisticsStruct awemeStatisticsStruct = FeedStructKt.getStatistics(presenter.getStruct());
            if (awemeStatisticsStruct != null) {
                Long commentCount = awemeStatisticsStruct.getCommentCount();
                if (commentCount != null) {
                    count = commentCount;
                } else {
                    count = 0L;
                }
            } else {
                count = 0L;
            }
        }
        presenter.setCommentCount(count);
    }
}
