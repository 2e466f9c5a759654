/*
 * Provides a shared list screen whose refresh spinner and error messages follow a data source that
 * subclasses supply through getDataSource. onViewCreated finds the SwipeRefreshLayout and, for
 * refreshable lists, attaches a RefreshListener and hands runWhenReady a task that subscribes to
 * the source's status and request-status streams on the main thread. Status events drive the
 * spinner, and error statuses go to ErrorHandler. Lists that are not refreshable get
 * AlwaysScrollUpCallback instead, so the pull gesture never starts. Most methods first consult
 * PatchProxy and, when it reports the call as supported, return its result instead of running
 * their own body.
 */
package com.ss.android.ugc.sicily.message.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.status.ErrorStatus;
import com.bytedance.ies.fluent.status.LoadingStatus;
import com.bytedance.ies.fluent.status.RequestStatus;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.sicily.base.BaseFragment;
import com.ss.android.ugc.sicily.base.FluentDelegate;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.common.utils.disposable.DisposableExtKt;
import com.ss.android.ugc.sicily.message.R;

import java.util.HashMap;

/**
 * Item is the element type of the data source; for example, NoticeListFragment fixes it to
 * BaseNoticeStructV2.
 */
public abstract class BaseListFragment<Item> extends BaseFragment {

    public static ChangeQuickRedirect redirect;

    /**
     * Returned by getLayoutId. The layout must contain a SwipeRefreshLayout with id refreshLayout,
     * because onViewCreated casts that view and calls it with no null check.
     */
    public final int layoutRes = R.layout.me_fragment_notice_2;
    /**
     * This is the default answer of isRefreshable; the subclasses shown override isRefreshable
     * with their own flag and do not read this field.
     */
    public final boolean refreshable = true;
    /**
     * Null until onViewCreated assigns it; startRefresh checks for null, while the stream
     * consumers read it through getRefreshLayout without a check and are only subscribed from
     * onViewCreated, after the assignment.
     */
    public SwipeRefreshLayout refreshLayout;
    public final String tag;
    /**
     * Lazily created by findCachedView and emptied in onDestroyView.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    public boolean isRefreshable() {
        return this.refreshable;
    }

    public BaseListFragment() {
        // getClass returns the runtime class, so a NoticeListFragment instance gets the tag
        // "NoticeListFragment", not "BaseListFragment".
        this.tag = getClass().getSimpleName();
    }

    /**
     * Starts a refresh from code rather than from the gesture. It does nothing before
     * onViewCreated has set refreshLayout; otherwise it marks the data source loading, as
     * RefreshListener does on a pull, and then shows the spinner.
     */
    public final void startRefresh() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53802).isSupported || this.refreshLayout == null) {
            return;
        }
        getDataSource().setLoading(true);
        this.refreshLayout.setRefreshing(true);
    }

    /**
     * Static accessor that the anonymous stream consumers use to reach refreshLayout.
     */
    public static final SwipeRefreshLayout getRefreshLayout(BaseListFragment baseListFragment) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseListFragment}, null, redirect, true, 53807);
        if (proxy.isSupported) {
            return (SwipeRefreshLayout) proxy.result;
        }
        return baseListFragment.refreshLayout;
    }

    /**
     * Both subscriptions observe on the Android main thread because their consumers touch views
     * and the context. Each subscription is passed to addToContainer together with dataSource.
     */
    private final void subscribe(final FluentDelegate<Item> dataSource) {
        if (PatchProxy.proxy(new Object[]{dataSource}, this, redirect, false, 53809).isSupported) {
            return;
        }
        if (isRefreshable()) {
            DisposableExtKt.addToContainer(dataSource.getStatusStream().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<StatusType>() {
                public static ChangeQuickRedirect redirect;

                @Override
                public final void accept(StatusType statusType) {
                    if (PatchProxy.proxy(new Object[]{statusType}, this, redirect, false, 53793).isSupported) {
                        return;
                    }
                    // Trace: a non-loading status while the spinner shows hides it, and a
                    // LoadingStatus whose request type is REFRESH while the spinner is hidden
                    // shows it. Any other loading status leaves the spinner as it is.
                    if ((!(statusType instanceof LoadingStatus)) && BaseListFragment.getRefreshLayout(BaseListFragment.this).isRefreshing()) {
                        BaseListFragment.getRefreshLayout(BaseListFragment.this).setRefreshing(false);
                    } else if ((statusType instanceof LoadingStatus) && statusType.getRequestType() == LoadType.REFRESH && !BaseListFragment.getRefreshLayout(BaseListFragment.this).isRefreshing()) {
                        BaseListFragment.getRefreshLayout(BaseListFragment.this).setRefreshing(true);
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                public static ChangeQuickRedirect redirect;

                @Override
                public final void accept(Throwable throwable) {
                    PatchProxy.proxy(new Object[]{throwable}, this, redirect, false, 53794);
                }
            }), dataSource);
        }
        DisposableExtKt.addToContainer(dataSource.getRequestStatusStream().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<RequestStatus<Object>>() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void accept(RequestStatus<Object> requestStatus) {
                if (PatchProxy.proxy(new Object[]{requestStatus}, this, redirect, false, 53795).isSupported) {
                    return;
                }
                // A null event gives a null status, which fails the instanceof check below and is
                // ignored.
                StatusType statusType = requestStatus != null ? requestStatus.statusType : null;
                if (statusType instanceof ErrorStatus) {
                    ErrorHandler errorHandler = ErrorHandler.instance;
                    Context context = BaseListFragment.this.getContext();
                    // The error is shown only while getContext returns a context and the status
                    // carries a throwable; otherwise it is dropped without a message.
                    if (context != null) {
                        Throwable th = ((ErrorStatus) statusType).throwable;
                        if (th != null) {
                            errorHandler.showError(context, th);
                        }
                    }
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void accept(Throwable throwable) {
                PatchProxy.proxy(new Object[]{throwable}, this, redirect, false, 53796);
            }
        }), dataSource);
    }

    /**
     * Static bridge so the Runnable in onViewCreated can call the private instance subscribe.
     */
    public static final void subscribe(BaseListFragment baseListFragment, FluentDelegate fluentDelegate) {
        if (PatchProxy.proxy(new Object[]{baseListFragment, fluentDelegate}, null, redirect, true, 53808).isSupported) {
            return;
        }
        baseListFragment.subscribe(fluentDelegate);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, redirect, false, 53805).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // The cast throws ClassCastException if the view with this id is not a SwipeRefreshLayout.
        View findViewById = view.findViewById(R.id.refreshLayout);
        this.refreshLayout = (SwipeRefreshLayout) findViewById;
        // A list that is not refreshable gets only the callback that blocks the pull gesture and
        // then returns early. It attaches no listener and subscribes to neither stream, so its
        // request errors do not reach ErrorHandler either.
        if (!isRefreshable()) {
            SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
            swipeRefreshLayout.setOnChildScrollUpCallback(AlwaysScrollUpCallback.INSTANCE);
            return;
        }
        final FluentDelegate<Item> dataSource = getDataSource();
        SwipeRefreshLayout swipeRefreshLayout2 = this.refreshLayout;
        swipeRefreshLayout2.setOnRefreshListener(new RefreshListener(dataSource));
        // Subscribing is not done here directly; it is deferred to the Runnable handed to
        // runWhenReady.
        getDataSource().runWhenReady(new Runnable() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, redirect, false, 53799).isSupported) {
                    return;
                }
                BaseListFragment baseListFragment = BaseListFragment.this;
                BaseListFragment.subscribe(baseListFragment, baseListFragment.getDataSource());
            }
        });
    }

    /**
     * onViewCreated, the Runnable and startRefresh each call this anew, so the instance that is
     * subscribed and the one that is set loading match only if every call returns the same object.
     */
    public abstract FluentDelegate<Item> getDataSource();

    /**
     * Looks a view up once per id and then serves it from viewCache. It returns null without
     * caching when the fragment has no view. A null findViewById result is stored but read back as
     * a miss, so that id is searched again on the next call.
     */
    @Override
    public View findCachedView(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 53804);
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
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53803).isSupported) {
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 53806).isSupported) {
            return;
        }
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView, so a recreated view hierarchy is never
        // served views cached from the old one.
        clearViewCache();
    }
}
