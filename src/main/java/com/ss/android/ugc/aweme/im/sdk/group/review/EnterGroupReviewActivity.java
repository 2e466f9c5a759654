/*
 * Shows the list of pending requests to join groups, with pull-to-refresh and paging. The screen
 * lazily obtains a GroupReviewViewModel scoped to the activity. It forwards swipe-refresh and
 * load-more events to that model and renders three LiveData streams: applyModels, refreshing and
 * loadingMore. They drive the adapter, the footer and a DmtStatusView that shows the loading,
 * empty and error states. Lifecycle callbacks report to ActivityLifecycleTracker before calling
 * super. onCreate and setRequestedOrientation pass through static wrappers that special-case API
 * 26 and finish the activity on IllegalArgumentException. Every method first calls PatchProxy and
 * returns the proxied result or returns early when it reports isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.group.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.sugar.apply.GroupApplyManager;
import com.bytedance.ies.dmt.ui.widget.DmtStatusView;
import com.bytedance.ies.dmt.ui.widget.EmptyStatus;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.ui.widget.refresh.swipe.core.RefreshLayout.RefreshListener;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.common.loadmore.LoadMoreAdapter.LoadMoreListener;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatActivity2;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.views.DoubleBallSwipeRefreshLayout;
import com.ss.android.ugc.image.ImageModuleProvider;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EnterGroupReviewActivity extends ChatActivity2 implements RefreshListener,
        LoadMoreListener {

    public static ChangeQuickRedirect changeQuickRedirect18;
    @Metadata
    public static final class ActivityCompanion {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ActivityCompanion() {
        }

        public ActivityCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Marks every apply record read and zeroes the badge before opening the screen; the null
         * callback means the outcome of markAllRead is not observed here. The event is reported
         * after startActivity is called.
         */
        public final void launch(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 20109).isSupported) {
                return;
            }
            GroupApplyManager.getInstance().markAllRead((ResultCallback2) null);
            ImConfig2.setBadgeCount(0);
            activity.startActivity(new Intent(activity, EnterGroupReviewActivity.class));
            EventReporter.onEventV3("im_enter_apply_enter_group");
        }
    }

    public static final ActivityCompanion companion = new ActivityCompanion(null);

    public EnterGroupReviewAdapter adapter;
    public DmtStatusView statusView;
    public RecyclerView recyclerView;
    public ImTextTitleBar titleBar;
    public DoubleBallSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Resolves the lazy delegate; the first call creates the model through ViewModelProviders
     * bound to this activity, and later calls reuse that same instance.
     */
    private final GroupReviewViewModel getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20124);
        return (GroupReviewViewModel) (result.isSupported ? result.result : viewModel.getValue());
    }

    /**
     * Lazy holder whose initializer is built in the constructor; nothing is created until
     * getViewModel is first called.
     */
    public final Lazy viewModel;

    public EnterGroupReviewActivity() {
        @Metadata
        final class ViewModelInitializer extends Lambda<GroupReviewViewModel> implements Function0<GroupReviewViewModel> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final GroupReviewViewModel invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20115);
                if (result.isSupported) {
                    return (GroupReviewViewModel) result.result;
                }
                // ViewModelProviders keys the instance to this activity, so the same model, with
                // its loaded list, survives recreation after a configuration change.
                return ViewModelProviders.of(EnterGroupReviewActivity.this).get(GroupReviewViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }
    
        @Override
        public void onRefresh() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20126).isSupported) {
                return;
            }
            getViewModel().fetchNewestData();
        }
    
        @Override
        public void onLoadMore() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20139).isSupported) {
                return;
            }
            getViewModel().loadMore();
        }

    public final DoubleBallSwipeRefreshLayout getSwipeRefreshLayout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20123);
        return result.isSupported ? (DoubleBallSwipeRefreshLayout) result.result : swipeRefreshLayout;
    }

    public final EnterGroupReviewAdapter getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20134);
        return result.isSupported ? (EnterGroupReviewAdapter) result.result : adapter;
    }

    public final DmtStatusView getStatusView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20137);
        return result.isSupported ? (DmtStatusView) result.result : statusView;
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20146).isSupported) {
            return;
        }
        super.finish();
        SessionListManager.getInstance();
    }

    /**
     * Configures the empty state (icon, title, description) and the error view; the error view's
     * button runs onRefresh, which makes it a retry after a failed or offline load.
     */
    private final void initStatusView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20127).isSupported) {
            return;
        }
        statusView.setBuilder(
                DmtStatusView.Builder.create(this).useDefaultLoading().setEmptyStatus(
                        new EmptyStatus.Builder(this)
                                .setIcon(2131232462)
                                .setTitle(R.string.im_enter_group_review)
                                .setDescription(2131756448).status
                ).setErrorView(2131232515, R.string.poi_location_error_title, 2131757919, R.string.poi_location_error_button, new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View view2) {
                        if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 20110).isSupported) {
                            return;
                        }
                        onRefresh();
                    }
                })
        );
    }

    /**
     * Static accessor used by the anonymous observers to reach the private getViewModel.
     */
    public static final GroupReviewViewModel viewModelOf(EnterGroupReviewActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect18, true, 20122);
        return result.isSupported ? (GroupReviewViewModel) result.result : activity.getViewModel();
    }

    /**
     * onStop is routed here, so super.onStop runs through onStopTracked; bypassing this path would
     * skip the super call that Android requires.
     */
    public static void stopAndDispatchPreDraw(EnterGroupReviewActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect18, true, 20144).isSupported) {
            return;
        }
        activity.onStopTracked();
        // Flush pending pre-draw listeners once the activity is stopped.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            // Any Throwable from the pre-draw dispatch is swallowed so that it cannot escape
            // onStop.
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Real body of onCreate, reached only through onCreateSafely. The tracker is notified before
     * super.onCreate. The layout must be set before the findViewById calls, and statusView must be
     * assigned before initStatusView uses it.
     */
    public void onCreateInternal(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect18, false, 20132).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        ImLog.logInfo("EnterGroupReviewView","onCreate 1");
        setContentView(2131493222);
        // The IM SDK is initialised before the view model and its data sources are touched below.
        ImSdkCore.ensureInit();
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
        ImLog.logInfo("EnterGroupReviewView","onCreate 2");

        titleBar = (ImTextTitleBar) findViewById(R.id.im_title_bar);
        recyclerView = (RecyclerView) findViewById(R.id.content_recycler);
        swipeRefreshLayout = (DoubleBallSwipeRefreshLayout) findViewById(2131298399);
        statusView = (DmtStatusView) findViewById(R.id.dmt_status_view);

        initStatusView();

        // The adapter and layout manager are attached before the observers below, so the first
        // list delivery has somewhere to render.
        adapter = new EnterGroupReviewAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setLoadMoreListener(this);
        // LiveData delivers only once this activity is at least started, so a value already held
        // by the model does not overwrite the loading state shown below during onCreate.
        getViewModel().applyModels.observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                onListChanged((List) obj);
            }

            public final void onListChanged(List<ApplyModel> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 20111).isSupported) {
                    return;
                }
                String str = "更新 size=" + list.size();
                // An empty list switches the status view to its empty state but still hands the
                // list to the adapter so stale rows are cleared; any other list hides the status
                // overlay and renders the rows.
                if (list != null && list.isEmpty()) {
                    getStatusView().showEmpty(false);
                    getAdapter().setData(list);
                    return;
                }
                getStatusView().reset(true);
                getAdapter().setData(list);
            }
        });
        statusView.showLoading();
        getViewModel().refreshing.observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                onRefreshingChanged((Boolean) obj);
            }

            public final void onRefreshingChanged(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 20112).isSupported) {
                    return;
                }
                ImLog.logInfo("EnterGroupReviewView","refresh " + bool);
                // Only the transition to false is handled; a true value changes nothing here
                // because the swipe layout already shows its own spinner.
                if (Intrinsics.areEqual(bool, Boolean.valueOf(false))) {
                    getSwipeRefreshLayout().setRefreshing(false);
                    if (EnterGroupReviewActivity.viewModelOf(EnterGroupReviewActivity.this).hasMore) {
                        getAdapter().removeFooter();
                    } else {
                        getAdapter().showLoading();
                    }
                }
            }
        });
        getViewModel().loadingMore.observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object obj) {
                onLoadingMoreChanged((Boolean) obj);
            }

            public final void onLoadingMoreChanged(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 20113).isSupported) {
                    return;
                }
                ImLog.logInfo("EnterGroupReviewView","loadMoreIng " + bool);
                // False ends a page load and also stops any swipe spinner; true shows the
                // adapter's waiting footer while the next page loads.
                if (Intrinsics.areEqual(bool, Boolean.valueOf(false))) {
                    getSwipeRefreshLayout().setRefreshing(false);
                    if (EnterGroupReviewActivity.viewModelOf(EnterGroupReviewActivity.this).hasMore) {
                        getAdapter().removeFooter();
                    } else {
                        getAdapter().showLoading();
                    }
                } else {
                    getAdapter().showWaiting();
                }
            }
        });
        // Only the left (back) button is handled and it closes the screen; the other title bar
        // clicks are ignored.
        titleBar.setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20114).isSupported) {
                    return;
                }
                finish();
            }

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onSecondRightClick() {
            }

            @Override
            public void onThirdRightClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
        // When offline, the initial fetch is skipped and the error view is shown instead; its
        // button retries through onRefresh.
        if (!NetworkUtils.isNetworkAvailable(ImageModuleProvider.getAppContext())) {
            statusView.showError(false);
        } else {
            onRefresh();
        }
        ImLog.logInfo("EnterGroupReviewView","onCreate 3");
    }

    /**
     * Target of the setRequestedOrientation override. It calls setRequestedOrientationSuper rather
     * than setRequestedOrientation so that it does not re-enter itself. An
     * IllegalArgumentException finishes the activity unless it is already finishing.
     */
    public static void setOrientationSafely(EnterGroupReviewActivity activity, int i) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(i)}, null, changeQuickRedirect18, true, 20118).isSupported) {
            return;
        }
        try {
            // On API 26 the orientation is left untouched when the helper reports that it needs fixing.
            if (Build.VERSION.SDK_INT != 26 || !ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                activity.setRequestedOrientationSuper(i);
            }
        } catch (IllegalArgumentException e) {
            if (activity.isFinishing()) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Target of onCreate. On API 26, if the helper reports the activity as translucent or
     * floating, fixOrientation runs before the real creation work. An IllegalArgumentException
     * thrown from creation finishes the activity instead of propagating, unless it is already
     * finishing.
     */
    public static void onCreateSafely(EnterGroupReviewActivity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, null, changeQuickRedirect18, true, 20125).isSupported) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.onCreateInternal(bundle);
        } catch (IllegalArgumentException e) {
            if (activity.isFinishing()) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Looks views up by id and caches them in a map that is created on first use. A null lookup
     * result is cached as well, but because the map get returns null again, the view is looked up
     * afresh on each call until it is found.
     */
    @Override
    public View findCachedView(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect18, false, 20128);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public HashMap viewCache;

    /**
     * Direct path to the framework's setRequestedOrientation, bypassing this class's override and
     * the wrapper it calls.
     */
    public void setRequestedOrientationSuper(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect18, false, 20138).isSupported) {
            return;
        }
        super.setRequestedOrientation(i);
    }

    /**
     * Reports the stop to the tracker and then runs the framework's onStop.
     */
    public void onStopTracked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20140).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect18, false, 20117).isSupported) {
            return;
        }
        onCreateSafely(this, bundle);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20130).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20145).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20142).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20119).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect18, false, 20116).isSupported) {
            return;
        }
        stopAndDispatchPreDraw(this);
    }

    @Override
    public void setRequestedOrientation(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect18, false, 20133).isSupported) {
            return;
        }
        setOrientationSafely(this, i);
    }
}
