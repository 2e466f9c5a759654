/*
 * Configures the shared list screen for notices. Its data source is a lazily fetched
 * NoticeStateViewModel, its pages are a header with a HelperFragment plus, for the helper notice
 * type with debug enabled, a debug tab, and two footer presenters share the footerContainer slot.
 * Pull-to-refresh follows refreshEnabled rather than the base default. Opening the view also
 * records an analytics click, and toString builds a debug line naming the fragment and activity
 * classes.
 */
package com.ss.android.ugc.sicily.message.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.base.FluentDelegate;
import com.ss.android.ugc.sicily.base.ItemFactoryKt;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice2.NoticeAnalytics;
import com.ss.android.ugc.sicily.message.fragment.NoticeTabFragment;
import com.ss.android.ugc.sicily.message.notice.NoticeDetailFragment;
import com.ss.android.ugc.sicily.message.notice.NoticeFeedFragment;
import com.ss.android.ugc.sicily.message.entry.HelperFragment;
import com.ss.android.ugc.sicily.message.config.DebugConfig;
import com.ss.android.ugc.sicily.message.notice4.NoticeStateViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoticeListFragment extends BaseListFragment<BaseNoticeStructV2> {

    public static ChangeQuickRedirect redirect;

    /**
     * Backs isRefreshable. While it is false, which is a boolean field's starting value,
     * BaseListFragment installs AlwaysScrollUpCallback and skips both stream subscriptions.
     */
    public boolean refreshEnabled;

    /**
     * Separate from the base class field of the same name; this class's findCachedView and
     * clearViewCache use only this map.
     */
    public HashMap viewCache;

    public final Lazy viewModel;

    @Override
    public boolean isRefreshable() {
        return this.refreshEnabled;
    }

    public NoticeListFragment() {
        // Lazily resolves the view model that backs this list
        final class ViewModelInitializer extends Lambda<NoticeStateViewModel> implements Function0<NoticeStateViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final NoticeStateViewModel invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53810);
                if (proxy.isSupported) {
                    return (NoticeStateViewModel) proxy.result;
                }
                // The Lazy stores this result, so later reads of the view model skip this lookup.
                return NoticeListFragment.this.getViewModel(NoticeStateViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        // Created on the first getValue, which getDataSource triggers. LazyThreadSafetyMode.NONE
        // adds no locking, so the first read must come from one thread, such as the main thread in
        // onViewCreated.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53814);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Both presenters are paired with the same container id, footerContainer; listOf returns a
        // read-only list.
        return (List) CollectionsKt.listOf(new Pair[]{TuplesKt.to(Integer.valueOf(R.id.footerContainer), new NoticeFeedFragment()), TuplesKt.to(Integer.valueOf(R.id.footerContainer), new NoticeDetailFragment())});
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, redirect, false, 53819).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Tracked after super.onViewCreated, so it runs whether or not the list is refreshable.
        NoticeAnalytics.INSTANCE.trackOfficialBusinessClick();
    }

    @Override
    public List<ViewItem> getPages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53811);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<ViewItem> list = ItemFactoryKt.appendItem(new ArrayList(), R.layout.me_system_header, R.id.tabLayout, new HelperFragment());
        Bundle arguments = getArguments();
        // Intrinsics.areEqual accepts null, so missing arguments or a missing notice_type simply
        // fail the match. Example: with notice_type "notice_helper" and debug off, the list holds
        // only the header page; with debug on, it holds the header plus the debug tab.
        if (Intrinsics.areEqual((Object) (arguments != null ? arguments.getString("notice_type") : null), (Object) "notice_helper") && DebugConfig.INSTANCE.isDebugEnabled()) {
            ItemFactoryKt.appendItem(list, R.layout.me_notice_helper_debug_tab, R.id.tab, new NoticeTabFragment());
        }
        return list;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53818);
        // Delegates to buildDebugInfo, which uses describe rather than toString for the inner
        // part, so it does not call back into this method.
        return proxy.isSupported ? (String) proxy.result : buildDebugInfo(this);
    }

    public static String buildDebugInfo(NoticeListFragment noticeListFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{noticeListFragment}, null, redirect, true, 53815);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String description = noticeListFragment.describe();
        FragmentActivity activity = noticeListFragment.getActivity();
        // Produces the shape fragment(class name), activity(class name, or null when getActivity
        // returns null), toString(superclass toString).
        return "fragment(" + noticeListFragment.getClass().getName() + "), activity(" + (activity != null ? activity.getClass().getName() : "null") + "), toString(" + description + ")";
    }

    /**
     * Same lookup rules as the base class, but against this class's own map.
     */
    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 53817);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53812).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the superclass toString, giving buildDebugInfo a description that does not recurse
     * into this class's toString.
     */
    public String describe() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53813);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public FluentDelegate<BaseNoticeStructV2> getDataSource() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53816);
        // The view model is cast to FluentDelegate, and reading the Lazy here creates it on first
        // use.
        return proxy.isSupported ? (FluentDelegate) proxy.result : (FluentDelegate) this.viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53820).isSupported) {
            return;
        }
        super.onDestroyView();
        // super.onDestroyView clears the base class map through this override; this call clears
        // this class's map once more.
        clearViewCache();
    }
}
