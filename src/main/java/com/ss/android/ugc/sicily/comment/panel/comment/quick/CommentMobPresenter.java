/*
 * Drives the comment exposure tracker from panel and list events. shouldHide registers this object
 * as a lifecycle observer on getViewModel() and subscribes to two LiveEventViewModel keys. The
 * "show_comment_panel" key sets panelVisible and switches the tracker on or off. The
 * "cmt_list_fluent_manager" key subscribes to the list's initial-load stream, so each loading
 * status resets the tracker. onPause and onResume switch the tracker off and on again, but only
 * while panelVisible is true, and onDetach removes the lifecycle observer. The three view models
 * come from the ViewModelHolder through lazies resolved on first use.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.LiveEventViewModel;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.comment.api.model.CommentItem;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentExposureTracker;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentMobPresenter extends SicilyBaseFragment implements LifecycleObserver {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the last value seen on "show_comment_panel". It starts false, so pause and resume
     * change nothing until the panel has been shown.
     */
    public boolean panelVisible;
    public final Lazy dataStoreLazy;
    public final Lazy commentViewModelLazy;
    /**
     * Holds the CommentExposureTracker, read through getCommentPanelViewModel and the
     * accessTracker bridge.
     */
    public final Lazy commentPanelViewModelLazy;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47563).isSupported) {
            return;
        }
        if (this.panelVisible) {
            // Deactivates the tracker while the host is paused. When the panel is hidden, the
            // panel observer has already made the tracker inactive, so it is left alone.
            getCommentPanelViewModel().setActive(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47559).isSupported) {
            return;
        }
        if (this.panelVisible) {
            // Reactivates the tracker on resume only if the panel was visible, restoring the state
            // the panel observer last set.
            getCommentPanelViewModel().setActive(true);
        }
    }

    public CommentMobPresenter() {
        final class LiveEventViewModelProvider extends Lambda<LiveEventViewModel> implements Function0<LiveEventViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final LiveEventViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47549);
                if (result.isSupported) {
                    return (LiveEventViewModel) result.result;
                }
                return CommentMobPresenter.accessViewModelHolder(CommentMobPresenter.this).get(LiveEventViewModel.class);
            }

            public LiveEventViewModelProvider() {
                super(0);
            }
        }
        // Each of the three lazies stores only its provider here. The holder is queried for that
        // class on the first getValue, without locking, and the result is then reused.
        this.dataStoreLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LiveEventViewModelProvider());
        final class CommentViewModelProvider extends Lambda<CommentViewModel> implements Function0<CommentViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CommentViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47554);
                if (result.isSupported) {
                    return (CommentViewModel) result.result;
                }
                return CommentMobPresenter.accessViewModelHolder(CommentMobPresenter.this).get(CommentViewModel.class);
            }

            public CommentViewModelProvider() {
                super(0);
            }
        }
        this.commentViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CommentViewModelProvider());
        final class CommentExposureTrackerProvider extends Lambda<CommentExposureTracker>
                implements Function0<CommentExposureTracker> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CommentExposureTracker invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47548);
                if (result.isSupported) {
                    return (CommentExposureTracker) result.result;
                }
                return CommentMobPresenter.accessViewModelHolder(CommentMobPresenter.this).get(CommentExposureTracker.class);
            }

            public CommentExposureTrackerProvider() {
                super(0);
            }
        }
        this.commentPanelViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CommentExposureTrackerProvider());
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47560).isSupported) {
            return;
        }
        // Undoes the addObserver made in shouldHide before the base detach runs.
        getViewModel().getLifecycle().removeObserver(this);
        super.onDetach();
    }

    public static final CommentExposureTracker accessTracker(CommentMobPresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, quickRedirect, true, 47561);
        if (result.isSupported) {
            return (CommentExposureTracker) result.result;
        }
        // Static bridges like this one let the anonymous observers reach the private getters and
        // the protected holder.
        return presenter.getCommentPanelViewModel();
    }

    public static final CommentViewModel accessCommentViewModel(CommentMobPresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, quickRedirect, true, 47565);
        if (result.isSupported) {
            return (CommentViewModel) result.result;
        }
        return presenter.getCommentViewModel();
    }

    public static final ViewModelHolder accessViewModelHolder(CommentMobPresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, quickRedirect, true, 47556);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        }
        return presenter.getViewModelHolder();
    }

    @Override
    public void shouldHide(Countable countable) {
        if (PatchProxy.proxy(new Object[]{countable}, this, quickRedirect, false, 47555).isSupported) {
            return;
        }
        super.shouldHide(countable);
        // Registers onPause and onResume on the view model's lifecycle; onDetach removes the
        // registration again.
        getViewModel().getLifecycle().addObserver(this);
        getDataStore().observeWithReplay(getViewModel(), "show_comment_panel", true, new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object value) {
                onPanelVisibilityChanged((Boolean) value);
            }

            public final void onPanelVisibilityChanged(Boolean visible) {
                if (PatchProxy.proxy(new Object[]{visible}, this, quickRedirect, false, 47550).isSupported) {
                    return;
                }
                // Intrinsics.areEqual handles null, so false and null both take the hide branch
                // and only an explicit true counts as visible.
                if (Intrinsics.areEqual(visible, Boolean.valueOf(true))) {
                    CommentMobPresenter presenter = CommentMobPresenter.this;
                    presenter.panelVisible = true;
                    // The request is copied from the comment view model's input before
                    // setActive(true), so the tracker already holds the current request when it
                    // becomes active.
                    CommentMobPresenter.accessTracker(presenter)
                            .setRequest(CommentMobPresenter.accessCommentViewModel(CommentMobPresenter.this)
                            .getInput());
                    CommentMobPresenter.accessTracker(CommentMobPresenter.this).setActive(true);
                } else {
                    CommentMobPresenter presenter = CommentMobPresenter.this;
                    presenter.panelVisible = false;
                    CommentMobPresenter.accessTracker(presenter).setActive(false);
                }
            }
        });
        getDataStore().observeWithReplay(getViewModel(), "cmt_list_fluent_manager", true, new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onChanged(Object value) {
                onFluentManagerChanged((FluentList) value);
            }

            public final void onFluentManagerChanged(FluentList<CommentItem, ?, ?> manager) {
                if (PatchProxy.proxy(new Object[]{manager}, this, quickRedirect, false, 47553).isSupported) {
                    return;
                }
                // A null manager is ignored and no subscription is made.
                if (manager != null) {
                    // Only LoadingStatus events from observeInitialLoad pass FluentEventFilter.
                    // The stream goes through applySchedulers, and the resulting subscription is
                    // handed to addDisposable.
                    CommentMobPresenter.this.addDisposable(ViewUtilsKt.applySchedulers(manager.observeInitialLoad()
                            .filter(FluentEventFilter.INSTANCE)).subscribe(new Consumer() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void accept(Object value) {
                            onStatus((StatusType) value);
                        }

                        public final void onStatus(StatusType status) {
                            if (PatchProxy.proxy(new Object[]{status}, this, quickRedirect, false, 47552).isSupported) {
                                return;
                            }
                            // Each loading event resets the tracker once, which includes repeated
                            // loads of the same list.
                            CommentMobPresenter.accessTracker(CommentMobPresenter.this).reset();
                        }
                    }));
                }
            }
        });
    }

    private final LiveEventViewModel getDataStore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47562);
        // Returns the PatchProxy result when supported; otherwise it returns the lazily resolved
        // LiveEventViewModel, created on first call and reused afterwards.
        return (LiveEventViewModel) (result.isSupported ? result.result : this.dataStoreLazy.getValue());
    }

    private final CommentViewModel getCommentViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47557);
        return (CommentViewModel) (result.isSupported ? result.result : this.commentViewModelLazy.getValue());
    }

    private final CommentExposureTracker getCommentPanelViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47558);
        // Same pattern for the exposure tracker, which is shared by onPause, onResume and every
        // observer in shouldHide.
        return (CommentExposureTracker) (result.isSupported ? result.result : this.commentPanelViewModelLazy.getValue());
    }
}
