/*
 * Shows the comment list panel: it inflates comment_list_panel, adds an input bar page when the
 * request asks for one, and binds three extra presenters. It keeps two lazily built view models: a
 * CommentViewModel that receives each list request, and a CommentPostViewModel that is given the
 * request's sid as its aweme id. createInstance stores the starting request on a CommentViewModel
 * before the fragment exists. onViewCreated then pushes that request's sid, and later dispatch
 * calls forward new requests. View lookups are cached by id, and onDestroyView empties that cache.
 */
package com.ss.android.ugc.sicily.comment.panel.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.comment.R;
import com.ss.android.ugc.sicily.comment.api.PanelType;
import com.ss.android.ugc.sicily.comment.api.listener.CommentListener;
import com.ss.android.ugc.sicily.comment.api.model.CommentListRequest;
import com.ss.android.ugc.sicily.comment.base.CommentInputViewModel;
import com.ss.android.ugc.sicily.comment.base.CommentParamFragment;
import com.ss.android.ugc.sicily.comment.input.panel.InputPanelConfig;
import com.ss.android.ugc.sicily.comment.panel.comment.quick.CommentCountPresenter;
import com.ss.android.ugc.sicily.comment.panel.comment.quick.CommentMobPresenter;
import com.ss.android.ugc.sicily.comment.panel.comment.quick.QuickCommentPanel;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentPostViewModel;
import com.ss.android.ugc.sicily.comment.viewmodel.CommentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class CommentListFragment extends CommentParamFragment<CommentListRequest> implements CommentListener {
    /**
     * In every method that checks it, a PatchProxy result marked as supported is returned in place
     * of running the method's own body.
     */
    public static ChangeQuickRedirect quickRedirect56;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so both values must be read from one
     * thread. Each initializer runs once, on first read, and calls getActivity() at that moment,
     * so the first read must come while the fragment is attached.
     */
    public final Lazy presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresenterInitializer());
    public final Lazy commentViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CommentViewModelInitializer());
    /**
     * Created on the first findCachedView call and emptied by clearViewCache.
     */
    public HashMap viewCache42;

    @Override
    public List<ViewItem> getPages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect56, false, 47468);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // The result is empty when showInputBar is false, and holds one bottom input panel config
        // bound to panel_input_bar when it is true.
        ArrayList arrayList = new ArrayList();
        if (getParam().getShowInputBar()) {
            arrayList.add(new InputPanelConfig(PanelType.COMMENT_LIST_BOTTOM, R.id.panel_input_bar));
        }
        return arrayList;
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect56, false, 47471);
        // Each entry pairs a view id with the presenter bound to it, and CommentMobPresenter is
        // paired with 0 rather than an R.id value. A call that is not proxied builds new presenter
        // instances every time.
        return proxy.isSupported ? (List) proxy.result : CollectionsKt.listOf(TuplesKt.to(Integer.valueOf(R.id.comment_close), new CommentCountPresenter()), TuplesKt.to(Integer.valueOf(R.id.quick_panel), new QuickCommentPanel()), TuplesKt.to(Integer.valueOf(0), new CommentMobPresenter()));
    }


    @Override
    public void dispatch(CommentListRequest commentListRequest) {
        if (!PatchProxy.proxy(new Object[]{commentListRequest}, this, quickRedirect56, false, 47476).isSupported) {
            // The view model receives the whole request first, and then the post view model's
            // aweme id is updated from the same request's sid.
            getCommentViewModel().onDataChanged(commentListRequest);
            getPresenter2().setAwemeId(commentListRequest.getSid());
        }
    }

    /**
     * For a detached fragment, getActivity() is null and the result reads "fragment(<class>),
     * activity(null), toString(<describeFragment>)".
     */
    public static String describeHost(CommentListFragment commentListFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commentListFragment}, null, quickRedirect56, true, 47475);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // describeFragment calls super.toString(), so this method can serve toString without
        // calling itself again.
        String describeFragment = commentListFragment.describeFragment();
        StringBuilder sb = new StringBuilder("fragment(");
        sb.append(commentListFragment.getClass().getName());
        sb.append("), activity(");
        FragmentActivity activity = commentListFragment.getActivity();
        String name = activity != null ? activity.getClass().getName() : null;
        if (name == null) {
            name = "null";
        }
        sb.append(name);
        sb.append("), toString(");
        sb.append(describeFragment);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, quickRedirect56, false, 47478).isSupported) {
            super.onViewCreated(view, bundle);
            // This runs after super.onViewCreated and sets the aweme id from the starting
            // request's sid, so the post view model has it before any dispatch.
            getPresenter2().setAwemeId(getParam().getSid());
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        /**
         * The marker argument is ignored, and this constructor only delegates to the no-argument
         * one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CommentListFragment createInstance(Context context, CommentListRequest request) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, request}, this, changeQuickRedirect, false, 47465);
            if (proxy.isSupported) {
                return (CommentListFragment) proxy.result;
            }
            // The request is stored on the view model obtained from the given context before the
            // fragment is built. No Bundle arguments are set here.
            CommentViewModel.Companion.create(context).setInput(request);
            return new CommentListFragment();
        }
    }

    private final class PresenterInitializer extends Lambda<CommentPostViewModel> implements Function0<CommentPostViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        PresenterInitializer() {
            super(0);
        }

        @Override
        public final CommentPostViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47467);
            // The same getActivity() value is passed to obtain, so this depends on when the lazy
            // is first read.
            return proxy.isSupported ? (CommentPostViewModel) proxy.result : CommentPostViewModel.Companion.obtain(getActivity());
        }
    }

    private final class CommentViewModelInitializer extends Lambda<CommentViewModel> implements Function0<CommentViewModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        CommentViewModelInitializer() {
            super(0);
        }

        @Override
        public final CommentViewModel invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47466);
            return proxy.isSupported ? (CommentViewModel) proxy.result : CommentViewModel.Companion.create(getActivity());
        }
    }

    /**
     * Despite its name, this returns the CommentPostViewModel held in presenterLazy.
     */
    private final CommentPostViewModel getPresenter2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect56, false, 47473);
        return (CommentPostViewModel) (proxy.isSupported ? proxy.result : presenterLazy.getValue());
    }

    @Override
    public CommentInputViewModel<CommentListRequest> getViewModel() {
        // The base class receives the CommentViewModel as its input view model, so this lazy is
        // the one that dispatch feeds.
        return getCommentViewModel();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect56, false, 47474);
        return proxy.isSupported ? (String) proxy.result : describeHost(this);
    }

    public CommentViewModel getCommentViewModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect56, false, 47470);
        return (CommentViewModel) (proxy.isSupported ? proxy.result : commentViewModelLazy.getValue());
    }

    public String describeFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect56, false, 47477);
        // super.toString() is used here because this class's toString is built from this method's
        // result.
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect56, false, 47472);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // A cached null is not kept in effect: on the next call get returns null, so the lookup
        // runs again. When getView() is null, the method returns null and caches nothing.
        if (this.viewCache42 == null) {
            this.viewCache42 = new HashMap();
        }
        View view = (View) this.viewCache42.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        if (getView() == null) {
            return null;
        }
        View findViewById = getView().findViewById(i);
        // An id missing from the hierarchy stores null, and the next call for that id searches the
        // hierarchy again.
        this.viewCache42.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_list_panel;
    }

    @Override
    public void clearViewCache() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect56, false, 47469).isSupported) {
            HashMap hashMap = this.viewCache42;
            if (hashMap != null) {
                hashMap.clear();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect56, false, 47479).isSupported) {
            super.onDestroyView();
            // Clearing after super.onDestroyView means later lookups cannot return views from the
            // destroyed hierarchy; they search the next view instead.
            clearViewCache();
        }
    }
}
