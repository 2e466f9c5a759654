/*
 * Gives comment presenters one lazily resolved CommentViewModel, taken from the presenter's
 * ViewModelHolder, and returns that same instance as the input view model. getCommentViewModel
 * reads the lazy. The lazy's provider reaches the holder through the static accessViewModelHolder
 * bridge, so the holder is first consulted on first use rather than during construction.
 */
package com.ss.android.ugc.sicily.comment.panel.comment.quick;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.base.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.base.CommentStatePresenter;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class BaseCommentPresenter extends CommentStatePresenter<CommentListRequest> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created in the constructor with LazyThreadSafetyMode.NONE: the provider runs on the first
     * getValue, without locking, and its result is kept for every later call.
     */
    public final Lazy commentViewModelLazy;

    @Override
    public CommentInputViewModel getInputViewModel() {
        // Callers asking for the input view model and callers of getCommentViewModel both get the
        // same CommentViewModel instance.
        return getCommentViewModel();
    }

    public BaseCommentPresenter() {
        final class CommentViewModelProvider extends Lambda<CommentViewModel> implements Function0<CommentViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CommentViewModel invoke() {
                // When the PatchProxy hook reports the call as supported, its result is returned
                // and the holder lookup is skipped.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47480);
                if (result.isSupported) {
                    return (CommentViewModel) result.result;
                }
                return BaseCommentPresenter.accessViewModelHolder(BaseCommentPresenter.this).get(CommentViewModel.class);
            }

            public CommentViewModelProvider() {
                super(0);
            }
        }
        // Only the provider is stored here; getViewModelHolder is not called until the lazy is
        // first read.
        this.commentViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CommentViewModelProvider());
    }

    public static final ViewModelHolder accessViewModelHolder(BaseCommentPresenter presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter}, null, quickRedirect, true, 47483);
        if (result.isSupported) {
            return (ViewModelHolder) result.result;
        }
        // Static bridge that the inner provider class uses to reach getViewModelHolder.
        return presenter.getViewModelHolder();
    }

    public CommentViewModel getCommentViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47482);
        return (CommentViewModel) (result.isSupported ? result.result : this.commentViewModelLazy.getValue());
    }
}
