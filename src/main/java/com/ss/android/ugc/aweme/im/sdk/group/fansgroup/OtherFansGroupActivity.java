/*
 * Shows another user's fan groups in a list. onCreate goes through onCreateSafely to
 * onCreateInternal, which sets the layout, observes four LiveData fields of an activity-scoped
 * OtherFansGroupViewModel, wires the title bar and list, and logs an enter event. Each onResume
 * then asks the view model to fetch the groups for the sec uid taken from the intent. The view
 * model's loading, list, error and empty states drive the progress bar, the adapter contents,
 * toasts and an empty-state layout. Views, view model and adapter sit in lazy delegates resolved
 * on first use, so nothing that reads a view may run before setContentView.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.helios.sdk.utils.ActivityLifecycleTracker;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.gyf.barlibrary.ImmersionBar;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.BaseActivity;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.adapter.OtherFansGroupAdapter;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.GroupInfo;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.viewmodel.OtherFansGroupViewModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.sicily.compat.ActivityOrientationHelper;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Every method, including those of the inner classes, first calls PatchProxy.proxy and, when the
 * returned result is supported, returns that result or returns early instead of running its own
 * body.
 */
@Metadata
public final class OtherFansGroupActivity extends BaseActivity {
    /**
     * Passed to each PatchProxy.proxy call in this class; each inner class holds its own field of
     * the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder with no members beyond its constructors; nothing in this class reads it.
     */
    public static final OtherFansGroupActivity.Companion companion = new OtherFansGroupActivity.Companion((DefaultConstructorMarker) null);
    /**
     * Created on the first findCachedView call and maps a view id to the view found for it.
     */
    public HashMap viewCache;
    /**
     * Each delegate runs its initializer once, on the first getValue, and returns that same object
     * afterwards. The view delegates go through findCachedView, so they give usable views only
     * after setContentView in onCreateInternal.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy((Function0) (new OtherFansGroupActivity.ViewModelInitializer()));
    public final Lazy progressBar$delegate = LazyKt.lazy((Function0) (new OtherFansGroupActivity.ProgressBarInitializer()));
    public final Lazy recyclerView$delegate = LazyKt.lazy((Function0) (new OtherFansGroupActivity.RecyclerViewInitializer()));
    public final Lazy titleBar$delegate = LazyKt.lazy((Function0) (new OtherFansGroupActivity.TitleBarInitializer()));
    public final Lazy adapter$delegate = LazyKt.lazy((Function0) (new OtherFansGroupActivity.AdapterInitializer()));

    /**
     * Yields the activity-scoped view model, built by ViewModelInitializer on the first call.
     */
    private final OtherFansGroupViewModel getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19666);
        return (OtherFansGroupViewModel) (result.isSupported ? result.result : this.viewModel$delegate.getValue());
    }

    private final ProgressBar getProgressBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19664);
        return (ProgressBar) (result.isSupported ? result.result : this.progressBar$delegate.getValue());
    }

    private final RecyclerView getRecyclerView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19669);
        return (RecyclerView) (result.isSupported ? result.result : this.recyclerView$delegate.getValue());
    }

    private final ImTextTitleBar getTitleBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19674);
        return (ImTextTitleBar) (result.isSupported ? result.result : this.titleBar$delegate.getValue());
    }

    private final OtherFansGroupAdapter getFansGroupAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19654);
        return (OtherFansGroupAdapter) (result.isSupported ? result.result : this.adapter$delegate.getValue());
    }

    /**
     * These static accessors let the anonymous observers and listeners reach the private lazy
     * getters of the enclosing activity.
     */
    public static final ProgressBar access$getProgressBar(OtherFansGroupActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 19672);
        if (result.isSupported) {
            return (ProgressBar) result.result;
        }
        return activity.getProgressBar();
    }

    public static final OtherFansGroupAdapter access$getFansGroupAdapter(OtherFansGroupActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 19667);
        if (result.isSupported) {
            return (OtherFansGroupAdapter) result.result;
        }
        return activity.getFansGroupAdapter();
    }

    public static final OtherFansGroupViewModel access$getViewModel(OtherFansGroupActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 19656);
        if (result.isSupported) {
            return (OtherFansGroupViewModel) result.result;
        }
        return activity.getViewModel();
    }

    /**
     * Runs after observeViewModel in onCreateInternal. That order holds because LiveData delivers
     * values only once the activity is started, and by then the adapter set here is attached.
     */
    private final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19648).isSupported) {
            return;
        }
        this.getRecyclerView().setAdapter(this.getFansGroupAdapter());
        this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        Intent intent = this.getIntent();
        if (intent != null) {
            CharSequence userName = intent.getStringExtra("from_user_name");
            // A missing or empty user name keeps the title from the layout.
            if (userName != null && userName.length() > 0) {
                // Formats a string resource with the user name as its argument.
                this.getTitleBar().setTitle(this.getString(2131756147, userName));
            }
        }

        // Only the left button acts, by closing the activity; center, menu, search and right
        // clicks do nothing.
        this.getTitleBar().setOnTitlebarClickListener(new ImTextTitleBar.TitleBarClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19638).isSupported) {
                    return;
                }
                OtherFansGroupActivity.this.finish();
            }

            @Override
            public void onCenterClick() {
            }

            @Override
            public void onMenuClick() {
            }

            @Override
            public void onSearchClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    /**
     * Registers the four observers, then copies the intent extras the view model needs:
     * from_user_id, follow_status and previous_page.
     */
    private final void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19655).isSupported) {
            return;
        }
        // Each observer is bound to this activity's lifecycle, so it stops on destroy and gets the
        // latest value when the activity starts.
        this.getViewModel().loadingState.observe(this, new Observer() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                this.handleChanged((Boolean) value);
            }

            public final void handleChanged(Boolean loading) {
                if (PatchProxy.proxy(new Object[]{loading}, this, changeQuickRedirect, false, 19639).isSupported) {
                    return;
                }
                // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
                if (!loading) {
                    OtherFansGroupActivity.access$getProgressBar(OtherFansGroupActivity.this).setVisibility(View.GONE);
                } else {
                    OtherFansGroupActivity.access$getProgressBar(OtherFansGroupActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });
        this.getViewModel().fansGroupList.observe(this, new Observer() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                this.handleChanged((List) value);
            }

            // Each new list replaces the adapter's items and attaches a fresh click listener that
            // forwards item clicks to the view model's onViewClick. The adapter is then registered
            // as the view model's listener.
            public final void handleChanged(List<GroupInfo> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19641).isSupported) {
                    return;
                }
                OtherFansGroupActivity.access$getFansGroupAdapter(OtherFansGroupActivity.this).replaceItems(list);
                OtherFansGroupAdapter adapter = OtherFansGroupActivity.access$getFansGroupAdapter(OtherFansGroupActivity.this);
                adapter.setClickListener(new View.OnClickListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19640).isSupported) {
                            return;
                        }
                        OtherFansGroupActivity.access$getViewModel(OtherFansGroupActivity.this).onViewClick(view);
                    }
                });
                // Registered again on every list emission, but the lazy delegate hands back the
                // same adapter each time.
                OtherFansGroupActivity.access$getViewModel(OtherFansGroupActivity.this).setListener(adapter);
            }
        });
        this.getViewModel().errorState.observe(this, new Observer() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                this.handleChanged((Boolean) value);
            }

            public final void handleChanged(Boolean failed) {
                if (PatchProxy.proxy(new Object[]{failed}, this, changeQuickRedirect, false, 19642).isSupported) {
                    return;
                }
                // Only true shows the failure toast; false changes nothing on screen.
                if (failed) {
                    DmtToast.makeText(OtherFansGroupActivity.this, 2131756131).show();
                }
            }
        });
        this.getViewModel().emptyState.observe(this, new Observer() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(Object value) {
                this.handleChanged((Boolean) value);
            }

            public final void handleChanged(Boolean empty) {
                if (PatchProxy.proxy(new Object[]{empty}, this, changeQuickRedirect, false, 19643).isSupported) {
                    return;
                }
                // True shows a toast and reveals the empty-state layout; false hides that layout
                // again.
                if (empty) {
                    DmtToast.makeText(OtherFansGroupActivity.this, 2131756121).show();
                    ((RelativeLayout) OtherFansGroupActivity.this.findCachedView(2131297870)).setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) OtherFansGroupActivity.this.findCachedView(2131297870)).setVisibility(View.GONE);
                }
            }
        });
        OtherFansGroupViewModel viewModel = this.getViewModel();
        Intent intent = this.getIntent();
        // Null when the activity has no intent or the extra is absent.
        viewModel.fromUserId = intent != null ? intent.getStringExtra("from_user_id") : null;
        OtherFansGroupViewModel statusViewModel = this.getViewModel();
        Intent statusIntent = this.getIntent();
        // With an intent but no follow_status extra, getIntExtra gives 0; the value is null only
        // when there is no intent.
        statusViewModel.followStatus = statusIntent != null ? Integer.valueOf(statusIntent.getIntExtra("follow_status", 0)) : null;
        OtherFansGroupViewModel pageViewModel = this.getViewModel();
        Intent pageIntent = this.getIntent();
        String previousPage;
        // A missing intent or missing previous_page extra both fall back to an empty string, so
        // setEnterFrom never gets null.
        if (pageIntent == null || (previousPage = pageIntent.getStringExtra("previous_page")) == null) {
            previousPage = "";
        }

        pageViewModel.setEnterFrom(previousPage);
    }

    /**
     * Logs the page entry. It reads enter_from, a different extra from the previous_page value
     * handed to the view model.
     */
    private final void sendEnterEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19660).isSupported) {
            return;
        }
        Intent intent = this.getIntent();
        String fromUserId = intent != null ? intent.getStringExtra("from_user_id") : null;
        Intent statusIntent = this.getIntent();
        Integer followStatus;
        if (statusIntent != null) {
            followStatus = statusIntent.getIntExtra("follow_status", 0);
        } else {
            followStatus = null;
        }

        Intent enterIntent = this.getIntent();
        String enterFrom = enterIntent != null ? enterIntent.getStringExtra("enter_from") : null;
        // A null follow status becomes 0, so the tracker always gets an int; the user id and
        // enter_from value may still be null.
        ImEventTracker.logEnterFansGroupPage(fromUserId, followStatus != null ? followStatus.intValue() : 0, enterFrom);
    }

    @Override
    public int getStatusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19661);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Resolves the same color resource that setStatusBarColor applies.
        return this.getResources().getColor(R.color.status_bar_bg);
    }

    /**
     * Order matters: the tracker and super.onCreate run first, and setContentView must precede
     * observeViewModel and initViews because their lazy view lookups need the inflated layout.
     */
    public void onCreateInternal(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 19659).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityCreated(this, bundle);
        super.onCreate(bundle);
        this.setContentView(2131493160);
        this.observeViewModel();
        this.initViews();
        this.sendEnterEvent();
    }

    /**
     * An IllegalArgumentException from the orientation fix or from onCreateInternal finishes the
     * activity instead of propagating. The isFinishing check skips a second finish.
     */
    public static void onCreateSafely(OtherFansGroupActivity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, null, changeQuickRedirect, true, 19675).isSupported) {
            return;
        }
        try {
            // API 26 needs the helper's fix before creation for the activities it flags
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                ActivityOrientationHelper.fixOrientation(activity);
            }
            activity.onCreateInternal(bundle);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 19650).isSupported) {
            return;
        }
        // All creation goes through the static wrapper, so every such exception is caught in one
        // place.
        onCreateSafely(this, bundle);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19658).isSupported) {
            return;
        }
        // Each lifecycle override tells ActivityLifecycleTracker before calling the superclass.
        ActivityLifecycleTracker.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19673).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityPaused(this);
        super.onPause();
    }

    /**
     * Runs on every resume, so the groups are fetched again each time the page comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19671).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityResumed(this);
        super.onResume();
        // When logged out, the spinner is hidden, a toast is shown and no fetch starts. The logged
        // value is always false here.
        if (!ImUserUtils.isLogin()) {
            ImLog.logInfo("OtherFansGroupActivity", "AppUtil.isLogin() " + ImUserUtils.isLogin());
            this.getProgressBar().setVisibility(View.GONE);
            DmtToast.makeText(this, 2131756665).show();
            return;
        }
        Intent intent = this.getIntent();
        if (intent != null) {
            String secUid = intent.getStringExtra("from_user_sec_uid");
            // A null sec uid falls through to the error log with no fetch, leaving the progress
            // bar as it was.
            if (secUid != null) {
                this.getViewModel().fetchOtherFansGroup(secUid);
                return;
            }
        }

        ImLog.logError("OtherFansGroupActivity", "the user secId is Null");
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19651).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStarted(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19649).isSupported) {
            return;
        }
        // super.onStop is reached through onStopSafely and then stopTracking, not called here
        // directly.
        onStopSafely(this);
    }

    /**
     * Stops tracking and runs super.onStop first, then forces one pre-draw dispatch on the decor
     * view when the optimizer has a context.
     */
    public static void onStopSafely(OtherFansGroupActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 19653).isSupported) {
            return;
        }
        activity.stopTracking();
        // Flush pending pre-draw listeners once stopped; failures are ignored
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void setStatusBarColor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19670).isSupported) {
            return;
        }
        // fitsSystemWindows(true) pads the content so it is not drawn under the colored status
        // bar.
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).fitsSystemWindows(true).init();
    }

    /**
     * Example: the first call for an id runs findViewById and stores the view; the second returns
     * the stored one. A null result is stored too, but get then returns null, so that lookup
     * repeats on each call.
     */
    public View findCachedView(int viewId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 19657);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 19662).isSupported) {
            return;
        }
        // Every orientation request passes through the static wrapper below.
        setOrientationSafely(this, orientation);
    }

    /**
     * On API 26 a request for an activity the helper flags is dropped without effect. An
     * IllegalArgumentException from the request finishes the activity.
     */
    public static void setOrientationSafely(OtherFansGroupActivity activity, int orientation) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(orientation)}, null, changeQuickRedirect, true, 19652).isSupported) {
            return;
        }
        try {
            // On API 26 the orientation is left unchanged for activities the helper flags
            if (Build.VERSION.SDK_INT == 26 && ActivityOrientationHelper.isTranslucentOrFloating(activity)) {
                return;
            }
            activity.superSetOrientation(orientation);
        } catch (IllegalArgumentException e) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Gives static onStopSafely access to super.onStop, which a static method cannot call itself.
     */
    public void stopTracking() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19665).isSupported) {
            return;
        }
        ActivityLifecycleTracker.onActivityStopped(this);
        super.onStop();
    }

    /**
     * Gives setOrientationSafely access to the superclass call; calling setRequestedOrientation
     * here instead would loop back into the wrapper.
     */
    public void superSetOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 19668).isSupported) {
            return;
        }
        super.setRequestedOrientation(orientation);
    }

    /**
     * Lazy initializer that builds the list adapter bound to this activity; the delegate calls it
     * once.
     */
    @Metadata
    final class AdapterInitializer extends Lambda<OtherFansGroupAdapter> implements Function0<OtherFansGroupAdapter> {
        public ChangeQuickRedirect changeQuickRedirect;

        AdapterInitializer() {
            super(0);
        }

        @Override
        public final OtherFansGroupAdapter invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19637);
            if (result.isSupported) {
                return (OtherFansGroupAdapter) result.result;
            }
            OtherFansGroupActivity activity = OtherFansGroupActivity.this;
            return new OtherFansGroupAdapter(activity);
        }
    }

    /**
     * Lazy initializer that finds the title bar by its id through the view cache.
     */
    @Metadata
    final class TitleBarInitializer extends Lambda<ImTextTitleBar> implements Function0<ImTextTitleBar> {
        public ChangeQuickRedirect changeQuickRedirect;

        TitleBarInitializer() {
            super(0);
        }

        @Override
        public final ImTextTitleBar invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19646);
            if (result.isSupported) {
                return (ImTextTitleBar) result.result;
            }
            return (ImTextTitleBar) OtherFansGroupActivity.this.findCachedView(R.id.im_title_bar);
        }
    }

    /**
     * Lazy initializer that finds the list view by its resource id through the view cache.
     */
    @Metadata
    final class RecyclerViewInitializer extends Lambda<RecyclerView> implements Function0<RecyclerView> {
        public ChangeQuickRedirect changeQuickRedirect;

        RecyclerViewInitializer() {
            super(0);
        }

        @Override
        public final RecyclerView invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19644);
            if (result.isSupported) {
                return (RecyclerView) result.result;
            }
            return (RecyclerView) OtherFansGroupActivity.this.findCachedView(2131298213);
        }
    }

    /**
     * Lazy initializer that finds the progress bar by its resource id through the view cache.
     */
    @Metadata
    final class ProgressBarInitializer extends Lambda<ProgressBar> implements Function0<ProgressBar> {
        public ChangeQuickRedirect changeQuickRedirect;

        ProgressBarInitializer() {
            super(0);
        }

        @Override
        public final ProgressBar invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19645);
            if (result.isSupported) {
                return (ProgressBar) result.result;
            }
            return (ProgressBar) OtherFansGroupActivity.this.findCachedView(2131298323);
        }
    }

    /**
     * Lazy initializer that gets the view model from ViewModelProviders, which returns the same
     * instance for this activity across configuration changes.
     */
    @Metadata
    final class ViewModelInitializer extends Lambda<OtherFansGroupViewModel> implements Function0<OtherFansGroupViewModel> {
        public ChangeQuickRedirect changeQuickRedirect;

        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final OtherFansGroupViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19647);
            if (result.isSupported) {
                return (OtherFansGroupViewModel) result.result;
            }
            return ViewModelProviders.of(OtherFansGroupActivity.this).get(OtherFansGroupViewModel.class);
        }
    }

    /**
     * Has only a no-argument constructor and an overload that ignores its marker argument and
     * delegates to it.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
