/*
 * Drives the comment control of a slide: it shows the comment count, opens the comment input panel
 * on a tap, and shares values through a LiveEventViewModel. onPrepareViews finds the count text
 * and the action button, wires the click and publishes the comment event extras. onBind observes
 * count updates keyed by the state id. onImageUpdated publishes the current struct and redraws the
 * count from the item's statistics. Two view models are built lazily on first use. A tap does
 * nothing further when isScreenOutWithComments reports the screen-out state with a cached comment
 * list. Each method first lets a PatchProxy redirect through quickRedirect handle the call.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.cache.Cache2;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.comment.api.CommentStatusManager;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentInputRequest;
import com.ss.android.ugc.sicily.comment.api.model.CountInfo;
import com.ss.android.ugc.sicily.common.ui.text.SimpleTextView;
import com.ss.android.ugc.sicily.common.utils.CountFormatter;
import com.ss.android.ugc.sicily.gateway.sicily.AwemeStatisticsStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideOffsetViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentPresenter extends SlidesPresenterBase {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Both lazies use LazyThreadSafetyMode.NONE, so initialization is unsynchronized and the
     * getters expect calls from one thread. Each lazy builds its view model on first access and
     * returns that same instance afterwards.
     */
    public final Lazy serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LiveEventInit());
    public final Lazy statusViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SlideOffsetInit());
    /**
     * Assigned in onPrepareViews and dereferenced by setCommentCount, so count updates must come
     * after view preparation.
     */
    public SimpleTextView commentCountView;

    @Override
    public void onPrepareViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67426).isSupported) {
            return;
        }
        super.onPrepareViews();
        View findView = findView(R.id.comment_count_text);
        this.commentCountView = (SimpleTextView) findView;
        View findView2 = findView(R.id.comment_action_button);
        findView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // isInputBlocked is not a pure check. In the screen-out state with cached comments
                // it also posts the title label, and then the panel is not opened.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 67421).isSupported || CommentPresenter.isInputBlocked(CommentPresenter.this)) {
                    return;
                }
                ICommentService commentService = ICommentService.Companion.get();
                Context context = CommentPresenter.getContextOf(CommentPresenter.this);
                SicilyStruct struct = CommentPresenter.this.getStruct();
                // The request wraps the bound struct and carries the comment event extras as built
                // at tap time. The panel opens in the host context.
                CommentInputRequest commentInputRequest = new CommentInputRequest(struct);
                commentService.showInputPanel(context, commentInputRequest.mobExtra(CommentPresenter.this.getSlidesViewModel().buildCommentEvent()));
            }
        });
        // Stored once per view preparation, so readers of this key see the event extras as they
        // were built at that moment, not at a later tap.
        getStatusService().putValue("outer_input_bar_mob_extra", getSlidesViewModel().buildCommentEvent());
    }

    @Override
    public void onBind() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67438).isSupported) {
            return;
        }
        super.onBind();
        final class StateIdSupplier extends Lambda<String> implements Function0<String> {
            public static ChangeQuickRedirect changeQuickRedirect;

            StateIdSupplier() {
                super(0);
            }

            @Override
            public final String invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67423);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                return CommentPresenter.this.getStateId();
            }
        }
        // Unlike CommentCountPresenter's observer, this one only redraws the label and leaves the
        // struct's own count unchanged.
        CommentStatusManager.StatusManagerDefaults.observeCountUpdateWithDefaults(ICommentService.Companion.get().getCommentStatusManager(), getLifecycleOwner(), new StateIdSupplier(), false, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                onCountChanged((CountInfo) obj);
            }

            public final void onCountChanged(CountInfo countInfo) {
                if (PatchProxy.proxy(new Object[]{countInfo}, this, changeQuickRedirect, false, 67424).isSupported) {
                    return;
                }
                CommentPresenter.setCommentCountOf(CommentPresenter.this, countInfo.count);
            }
        }, 4, null);
    }

    // In the "screen_out" state with a non-empty list the tap is consumed and posted as "cmt_title".
    private final boolean isScreenOutWithComments() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67430);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // A missing commentBinding is treated like an empty list: the method returns false and
        // posts nothing.
        Cache2 cachedItemList = getMusicViewModel().commentBinding != null ? getMusicViewModel().commentBinding.getList() : null;
        if (cachedItemList != null && cachedItemList.size() > 0) {
            String screenState = getStatusViewModel().getScreenState();
            // areEqual handles null, so a null screen state simply fails the match.
            if (Intrinsics.areEqual((Object) "screen_out", (Object) screenState)) {
                getMusicViewModel().labelData.setValue("cmt_title");
                return true;
            }
        }
        return false;
    }

    /**
     * Static bridges let the anonymous click listener and the lazy initializers reach the host's
     * getters.
     */
    public static final Context getContextOf(CommentPresenter commentPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentPresenter}, null, quickRedirect, true, 67427);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return commentPresenter.getHostContext();
    }

    public static final ViewModelHolder getServiceProviderOf(CommentPresenter commentPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentPresenter}, null, quickRedirect, true, 67432);
        if (proxy.isSupported) {
            return (ViewModelHolder) proxy.result;
        }
        return commentPresenter.getHelper();
    }

    private final void setCommentCount(long j) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, quickRedirect, false, 67431).isSupported) {
            return;
        }
        // Zero and negative counts show the fixed label instead of a number. For example, 0 shows
        // the label and 1500 shows CountFormatter's form of 1500.
        this.commentCountView.setText(j > 0 ? CountFormatter.formatCount(j) : "评论");
    }

    @Override
    public void onImageUpdated(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 67429).isSupported) {
            return;
        }
        // Publishes the current struct on every image update, before the label is redrawn, so
        // readers of this key follow the item being shown.
        getStatusService().putValue("current_sicily", getStruct());
        // Mask 1 discards the 0L and reads the count from the item's statistics.
        setCommentCountOf$default(this, 0L, 1, null);
    }

    public static final boolean isInputBlocked(CommentPresenter commentPresenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentPresenter}, null, quickRedirect, true, 67434);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return commentPresenter.isScreenOutWithComments();
    }

    public static final void setCommentCountOf(CommentPresenter commentPresenter, long j) {
        if (PatchProxy.proxy(new Object[]{commentPresenter, Long.valueOf(j)}, null, quickRedirect, true, 67437).isSupported) {
            return;
        }
        commentPresenter.setCommentCount(j);
    }

    // Bit 0 of the mask: take the count from the item's statistics instead of the argument.
    public static void setCommentCountOf$default(CommentPresenter commentPresenter, long j, int i, Object obj) {
        if (PatchProxy.proxy(new Object[]{commentPresenter, new Long(j), Integer.valueOf(i), obj}, null, quickRedirect, true, 67436).isSupported) {
            return;
        }
        if ((i & 1) != 0) {
            AwemeStatisticsStruct statistics = commentPresenter.getImage().getStatistics();
            Long commentCount = statistics == null ? null : statistics.getCommentCount();
            // Null statistics or a null count become 0, which setCommentCount turns into the fixed
            // label.
            j = commentCount != null ? commentCount : 0L;
        }
        commentPresenter.setCommentCount(j);
    }

    private final LiveEventViewModel getStatusService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67435);
        if (proxy.isSupported) {
            return (LiveEventViewModel) proxy.result;
        }
        return (LiveEventViewModel) this.serviceLazy.getValue();
    }

    private final SlideOffsetViewModel getStatusViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67433);
        if (proxy.isSupported) {
            return (SlideOffsetViewModel) proxy.result;
        }
        return (SlideOffsetViewModel) this.statusViewModelLazy.getValue();
    }

    final class LiveEventInit extends Lambda<LiveEventViewModel> implements Function0<LiveEventViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LiveEventInit() {
            super(0);
        }

        @Override
        public final LiveEventViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67422);
            if (proxy.isSupported) {
                return (LiveEventViewModel) proxy.result;
            }
            // Resolved by class from the helper's ViewModelHolder on the first access to
            // serviceLazy.
            return CommentPresenter.getServiceProviderOf(CommentPresenter.this).get(LiveEventViewModel.class);
        }
    }

    final class SlideOffsetInit extends Lambda<SlideOffsetViewModel> implements Function0<SlideOffsetViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SlideOffsetInit() {
            super(0);
        }

        @Override
        public final SlideOffsetViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67425);
            if (proxy.isSupported) {
                return (SlideOffsetViewModel) proxy.result;
            }
            // Obtained from the companion with the host context on the first access to
            // statusViewModelLazy.
            return SlideOffsetViewModel.Companion.obtain(CommentPresenter.getContextOf(CommentPresenter.this));
        }
    }
}
