/*
 * Serves as the base for comment panel hosts whose input is a CommentRefreshRequest. It hands the
 * base state presenter a CommentPanelViewModel as its input view model. That view model comes from
 * the ViewModelHolder returned by getHelper(), fetched on first use and then reused. Subclasses
 * read it through getPanelViewModel.
 */
package com.ss.android.ugc.sicily.comment.panel.host;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.comment.base.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentPanelViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class CommentPanelBaseFragment extends com.ss.android.ugc.sicily.comment.base.CommentStatePresenter<CommentRefreshRequest> {
    public static ChangeQuickRedirect quickRedirect51;
    /**
     * The lazy is not synchronized and is filled once. The first getPanelViewModel or
     * getInputViewModel call decides which holder supplies the view model.
     */
    public final Lazy panelViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PanelViewModelInitializer());

    @Override
    public CommentInputViewModel<CommentRefreshRequest> getInputViewModel() {
        return getPanelViewModel();
    }


    /**
     * This static accessor lets the inner initializer reach getHelper() on the outer instance.
     */
    public static final ViewModelHolder getViewModelHolder(CommentPanelBaseFragment commentPanelBaseFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentPanelBaseFragment}, null, quickRedirect51, true, 47767);
        return proxy.isSupported ? (ViewModelHolder) proxy.result : commentPanelBaseFragment.getHelper();
    }

    private final class PanelViewModelInitializer extends Lambda<CommentPanelViewModel> implements Function0<CommentPanelViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PanelViewModelInitializer() {
            super(0);
        }

        @Override
        public final CommentPanelViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47764);
            // The holder is asked for the view model by class, so repeated lookups for the same
            // class go through the same holder.
            return proxy.isSupported ? (CommentPanelViewModel) proxy.result : getViewModelHolder(CommentPanelBaseFragment.this).getViewModel(CommentPanelViewModel.class);
        }
    }

    public CommentPanelViewModel getPanelViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect51, false, 47765);
        return (CommentPanelViewModel) (proxy.isSupported ? proxy.result : panelViewModelLazy.getValue());
    }
}
