/*
 * Configures the shared list screen for user notices. The data source is a lazily fetched
 * UserNoticeViewModel, the only page is an interact header holding an InteractFragment, and a
 * NoticeUserFragment presenter fills footerContainer. Pull-to-refresh follows refreshEnabled
 * rather than the base default. The class keeps its own id-to-view cache, cleared when the view is
 * destroyed, and builds the same style of debug toString as NoticeListFragment.
 */
package com.ss.android.ugc.sicily.message.list;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.BasePresenter;
import com.ss.android.ugc.sicily.base.FluentDelegate;
import com.ss.android.ugc.sicily.base.ItemFactoryKt;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.message.R;
import com.ss.android.ugc.sicily.message.notice.NoticeUserFragment;
import com.ss.android.ugc.sicily.message.entry.InteractFragment;
import com.ss.android.ugc.sicily.message.notice4.UserNoticeViewModel;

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
import kotlin.jvm.internal.Lambda;

public final class UserListFragment extends BaseListFragment<UserStruct> {

    public static ChangeQuickRedirect redirect;

    /**
     * Backs isRefreshable. While it is false, BaseListFragment installs AlwaysScrollUpCallback and
     * skips both stream subscriptions.
     */
    public boolean refreshEnabled;

    /**
     * Separate from the base class field of the same name; only this class's findCachedView and
     * clearViewCache touch it.
     */
    public HashMap viewCache;

    public final Lazy viewModel;

    @Override
    public boolean isRefreshable() {
        return this.refreshEnabled;
    }

    public UserListFragment() {
        // Lazily resolves the view model that backs this list
        final class ViewModelInitializer extends Lambda<UserNoticeViewModel> implements Function0<UserNoticeViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final UserNoticeViewModel invoke() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53821);
                if (proxy.isSupported) {
                    return (UserNoticeViewModel) proxy.result;
                }
                // The Lazy keeps this result, so later reads skip the lookup.
                return UserListFragment.this.getViewModel(UserNoticeViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        // LazyThreadSafetyMode.NONE adds no locking; the view model is created on the first
        // getDataSource call, which onViewCreated makes on the main thread.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer());
    }

    @Override
    public List<ViewItem> getPages() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53822);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Unlike NoticeListFragment, no argument or debug flag adds pages; the list always holds
        // just this header page.
        return ItemFactoryKt.appendItem(new ArrayList(), R.layout.me_system_interact_header, R.id.tabLayout, new InteractFragment());
    }

    @Override
    public List<Pair<Integer, BasePresenter>> getExtraItems() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53825);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // mutableListOf returns a list the caller can change, where NoticeListFragment returns a
        // read-only listOf.
        return (List) CollectionsKt.mutableListOf(new Pair[]{TuplesKt.to(Integer.valueOf(R.id.footerContainer), new NoticeUserFragment())});
    }

    public static String buildDebugInfo(UserListFragment userListFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userListFragment}, null, redirect, true, 53829);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String description = userListFragment.describe();
        FragmentActivity activity = userListFragment.getActivity();
        // Example shape: fragment(class name), activity(class name, or null when getActivity
        // returns null), toString(superclass toString).
        return "fragment(" + userListFragment.getClass().getName() + "), activity(" + (activity != null ? activity.getClass().getName() : "null") + "), toString(" + description + ")";
    }

    /**
     * Caches views by id in this class's map; it returns null when the fragment has no view, and
     * an id whose lookup found nothing is searched again next time.
     */
    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 53827);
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
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53823).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Uses the superclass toString so that buildDebugInfo does not recurse through this class's
     * toString.
     */
    public String describe() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53824);
        return proxy.isSupported ? (String) proxy.result : super.toString();
    }

    @Override
    public FluentDelegate<UserStruct> getDataSource() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53826);
        // Reading the Lazy here creates the UserNoticeViewModel on first use, and the value is
        // cast to FluentDelegate.
        return proxy.isSupported ? (FluentDelegate) proxy.result : (FluentDelegate) this.viewModel.getValue();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53830).isSupported) {
            return;
        }
        super.onDestroyView();
        // super.onDestroyView clears the base class map through this override; this call clears
        // this class's map once more.
        clearViewCache();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 53828);
        // Delegates to buildDebugInfo, which reads describe rather than this method, so there is
        // no recursion.
        return proxy.isSupported ? (String) proxy.result : buildDebugInfo(this);
    }
}
