/*
 * Drives the load page of the slide detail screen for the slide named by the "sid" argument.
 * shouldHide finds the load page and wires its retry and close actions. It then subscribes to the
 * SicilyUpdater's item-state stream and calls loadSlides, which either shows a cached slide at
 * once while re-checking it or asks the updater to load it. State callbacks switch the load page
 * between its views, hand the loaded item to SlideViewModel and fade the page out. The lazy sid,
 * updater and view model are shared by all steps, and the static accessors let the anonymous
 * listeners reach private members.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.arguments.Countable;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.sicily.base.SicilyBaseFragment;
import com.ss.android.ugc.sicily.cache_api.IExtraCacheService;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager;
import com.ss.android.ugc.sicily.cache_api.ItemState;
import com.ss.android.ugc.sicily.cache_api.LoadRequest;
import com.ss.android.ugc.sicily.cache_api.SicilyUpdater;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.view.SlidesDetailDataLoadPage;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideTracker;
import com.ss.android.ugc.sicily.slides.viewmodel.state.SlideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SlidesLoadPresenter extends SicilyBaseFragment {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * Set in initLoadPage. Every view method dereferences it, so those methods must run after
     * shouldHide has found it.
     */
    public SlidesDetailDataLoadPage loadPage;
    /**
     * Latest fade-out animator, kept so onDetach can cancel it. It stays null until the first
     * fade.
     */
    public Animator fadeAnimator;
    /**
     * Read once. An absent argument becomes an empty string, so readers never get null.
     */
    public final Lazy<String> sid =
            LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    new SidSupplier());
    /**
     * Built on first use from sid and the lifecycle owner, so reading it also resolves sid. NONE
     * mode does no locking, so the first access must come from one thread.
     */
    public final Lazy<SicilyUpdater> updater =
            LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    new UpdaterSupplier());
    /**
     * Resolved through the helper on first use.
     */
    public final Lazy<SlideViewModel> slidesViewModel =
            LazyKt.lazy(LazyThreadSafetyMode.NONE,
                    new SlidesViewModelSupplier());

    final class SidSupplier extends Lambda<String> implements Function0<String> {
        public static ChangeQuickRedirect quickRedirect;

        SidSupplier() {
            super(0);
        }

        @Override
        public final String invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67642);
            if (result.isSupported) {
                return (String) result.result;
            }
            String sid = readArgument(SlidesLoadPresenter.this, "sid");
            return sid == null ? "" : sid;
        }
    }

    final class UpdaterSupplier extends Lambda<SicilyUpdater>
            implements Function0<SicilyUpdater> {
        public static ChangeQuickRedirect quickRedirect;

        UpdaterSupplier() {
            super(0);
        }

        @Override
        public final SicilyUpdater invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67641);
            // Asks the manager for an updater keyed by sid and bound to the same lifecycle owner
            // that observeUpdater later passes to observe.
            return result.isSupported ? (SicilyUpdater) result.result : ISicilyUpdaterManager.Companion.getInstance()
                    .getUpdater(sidOf(SlidesLoadPresenter.this), lifecycleOwnerOf(SlidesLoadPresenter.this));
        }
    }

    final class SlidesViewModelSupplier extends Lambda<SlideViewModel>
            implements Function0<SlideViewModel> {
        public static ChangeQuickRedirect quickRedirect;

        SlidesViewModelSupplier() {
            super(0);
        }

        @Override
        public final SlideViewModel invoke() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67643);
            return result.isSupported ? (SlideViewModel) result.result : presenterOf(SlidesLoadPresenter.this).getViewModel(SlideViewModel.class);
        }
    }

    /**
     * These getters let PatchProxy replace the value. Otherwise they force the lazy field, running
     * its supplier on the first call only.
     */
    private String getSid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67654);
        return (String) (result.isSupported ? result.result : sid.getValue());
    }

    private SicilyUpdater getUpdater() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67665);
        return (SicilyUpdater) (result.isSupported ? result.result : updater.getValue());
    }

    private SlideViewModel getSlidesViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67666);
        return (SlideViewModel) (result.isSupported ? result.result : slidesViewModel.getValue());
    }

    /**
     * The order matters. The load page must exist before state callbacks or loadSlides touch it,
     * and the observer is registered before the first request so the states from that request
     * reach it.
     */
    @Override
    public void shouldHide(Countable bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 67667);
        if (!result.isSupported) {
            super.shouldHide(bundle);
            initLoadPage();
            observeUpdater();
            loadSlides();
        }
    }

    private void initLoadPage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67644);
        if (!result.isSupported) {
            // Cast straight to SlidesDetailDataLoadPage. Every later view call goes through this
            // reference.
            loadPage = (SlidesDetailDataLoadPage) findFluentView(R.id.load_page);
            loadPage.setActionListener(new SlidesDetailDataLoadPage.DataLoadActionListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onRetry() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67639);
                    if (!result.isSupported) {
                        // Retry skips the cache check in loadSlides and always sends a
                        // force-refresh load.
                        SlidesLoadPresenter.requestSlidesOf(SlidesLoadPresenter.this);
                    }
                }

                @Override
                public void onClose() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67638);
                    if (!result.isSupported) {
                        // Close does not finish the activity here. It posts "load_page" to
                        // eventLiveData, and ClosePresenter answers that by finishing the
                        // activity.
                        SlidesLoadPresenter.slidesViewModelOf(SlidesLoadPresenter.this).eventLiveData.setValue("load_page");
                    }
                }
            });
        }
    }

    private void observeUpdater() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67658);
        if (!result.isSupported) {
            // Subscribed with the lifecycle owner from getViewModel(), so LiveData delivers only
            // while that owner is active and drops the observer when it is destroyed.
            getUpdater().observe().observe(getViewModel(), new Observer() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onChanged(Object value) {
                    // The value is cast to ItemState. A null value would make the switch below
                    // throw when it reads itemState.code.
                    onItemStateChanged((ItemState) value);
                }

                public final void onItemStateChanged(ItemState itemState) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{itemState}, this, quickRedirect, false, 67640);
                    if (!result.isSupported) {
                        // Codes other than 0, 1 and 2 are ignored.
                        switch (itemState.code) {
                            case 0:
                                // The loading view appears only while no slide is set. Once the
                                // cached path in loadSlides has set one, the state changes from
                                // its background request do not bring the loading view back.
                                if (slidesViewModelOf(SlidesLoadPresenter.this).slide == null) {
                                    triggerShowLoading(SlidesLoadPresenter.this);
                                }
                                break;
                            case 1:
                                SicilyStruct data = updaterOf(SlidesLoadPresenter.this).getItem();
                                // A missing or deleted item switches to showEmptyState instead of
                                // handing the item on.
                                if (data == null || FeedStructKt.isDeleted(data)) {
                                    triggerShowEmpty(SlidesLoadPresenter.this);
                                } else {
                                    CharSequence imprId = readArgument(SlidesLoadPresenter.this, "impr_id");
                                    // The impr_id backfill runs only when that argument is absent
                                    // or empty.
                                    if (imprId == null || imprId.length() == 0) {
                                        Bundle bundle = fragmentOf(SlidesLoadPresenter.this).getArguments();
                                        // The host fragment's arguments get impr_id from the log
                                        // pb cached under sid and the "slide_page_key" tag that
                                        // every LoadRequest here uses. A missing log pb stores
                                        // null.
                                        if (bundle != null) {
                                            LogPbStruct log = IExtraCacheService.Companion.getInstance().getLogPb(sidOf(SlidesLoadPresenter.this), "slide_page_key");
                                            bundle.putString("impr_id", log == null ? null : log.getImprId());
                                        }
                                        // The tracker re-reads the host fragment's arguments after
                                        // the backfill.
                                        SlideTracker.Companion.obtain(activityOf(SlidesLoadPresenter.this)).readArguments(fragmentOf(SlidesLoadPresenter.this).getArguments());
                                    }
                                    // areEqual is null-safe. Only the "load" status hands the item
                                    // to the view model and dismisses the page; other statuses
                                    // leave the page as it is.
                                    if (Intrinsics.areEqual((Object) itemState.status, (Object) "load")) {
                                        slidesViewModelOf(SlidesLoadPresenter.this).setSlide(data);
                                        triggerDismissLoadPage(SlidesLoadPresenter.this);
                                    }
                                }
                                break;
                            case 2:
                                // As in case 0, the error view appears only while no slide is set.
                                // A failed background request after a cached slide therefore
                                // leaves the content in place.
                                if (slidesViewModelOf(SlidesLoadPresenter.this).slide == null) {
                                    triggerHideLoading(SlidesLoadPresenter.this);
                                }
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses status bar style true while the load page covers the screen. The fade-out end callback
     * switches it back to false.
     */
    private void showLoading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67645);
        if (!result.isSupported) {
            loadPage.showLoading();
            getSlidesViewModel().setStatusBarStyle(getHostActivity(), true);
        }
    }

    /**
     * Switches the page to its error view and uses the same status bar style as showLoading.
     */
    private void hideLoading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67651);
        if (!result.isSupported) {
            loadPage.showError();
            getSlidesViewModel().setStatusBarStyle(getHostActivity(), true);
        }
    }

    /**
     * resetStatus$default with mask 1 uses the default for its first parameter. The page is reset
     * before it fades.
     */
    private void dismissLoadPage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67670);
        if (!result.isSupported) {
            SlidesDetailDataLoadPage.resetStatus$default(loadPage, false, 1, null);
            fadeOutLoadPage();
        }
    }

    private void showEmptyState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67671);
        if (!result.isSupported) {
            loadPage.showContent();
        }
    }

    private void fadeOutLoadPage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67649);
        if (!result.isSupported) {
            // Fades alpha from 1 to 0 over 250 ms. The page stays in the layout until the end
            // callback sets it gone.
            ObjectAnimator animator = ObjectAnimator.ofFloat(loadPage, "alpha", new float[]{1f, 0f});
            animator.setDuration(250);
            animator.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onAnimationEnd(Animator animation) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 67637);
                    if (!result.isSupported) {
                        // Both steps also run when the fade is cancelled, because
                        // Animator.cancel() calls onAnimationEnd as well.
                        slidesViewModelOf(SlidesLoadPresenter.this).setStatusBarStyle(activityOf(SlidesLoadPresenter.this), false);
                        ViewUtilsKt.setGone(loadPageOf(SlidesLoadPresenter.this));
                    }
                }
            });
            animator.start();
            // Only the most recent animator is kept.
            fadeAnimator = animator;
        }
    }

    /**
     * Stops a running fade when the presenter detaches. Through Animator.cancel(), the end
     * callback still runs once, straight away.
     */
    @Override
    public void onDetach() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67656);
        if (!result.isSupported) {
            super.onDetach();
            Animator animator = fadeAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    private void loadSlides() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67660);
        if (!result.isSupported) {
            // sid goes to the view model first, before any cache lookup or request.
            getSlidesViewModel().setSid(getSid());
            SicilyStruct cachedStructure = ISicilyCacheService.Companion.getInstance().get(getSid());
            // On a cache miss the load page is left as it is, and the updater's states drive it
            // from here.
            if (cachedStructure == null) {
                SicilyUpdater sicilyUpdater = getUpdater();
                LoadRequest.Builder builder = new LoadRequest.Builder<>().setTag("slide_page_key");
                Bundle arguments = getHostFragment().getArguments();
                // request_source is passed to setLimit. It is null when the host fragment has no
                // arguments and 0 when the arguments lack the key, since Bundle.getInt defaults to
                // 0.
                sicilyUpdater.load(builder.setLimit(arguments == null ? null : Integer.valueOf(arguments.getInt("request_source"))).build());
            } else if (FeedStructKt.isDeleted(cachedStructure) || cachedStructure.getImage() == null) {
                showEmptyState();
            } else {
                // The cached item is shown at once. A force-refresh "play_check" request with
                // setUseCache(false) then re-checks it, and the page is dismissed without waiting
                // for the result.
                getSlidesViewModel().setSlide(cachedStructure);
                boolean forceRefresh = getBooleanArgument("force_request", false);
                LoadRequest.Builder builder = new LoadRequest.Builder<>().enableForceRefresh().setOperation("play_check").setTag("slide_page_key").setUseCache(false);
                Bundle arguments = getHostFragment().getArguments();
                LoadRequest request = builder.setLimit(arguments == null ? null : Integer.valueOf(arguments.getInt("request_source")))
                        .build();
                // force_request defaults to false. When true, id 0L is passed explicitly; when
                // false, the interface's default fills the id, since mask 1 defaults the first
                // parameter.
                if (forceRefresh) {
                    getUpdater().loadById(0L, request);
                } else {
                    SicilyUpdater.DefaultImpls.loadById(getUpdater(), null, request, 1, null);
                }
                // Dismissed before any state arrives. The case 0 and case 2 callbacks of this
                // request keep the page dismissed, because slide is already set.
                dismissLoadPage();
            }
        }
    }

    /**
     * Retry path used by onRetry. It does no cache lookup, always forces a refresh, and uses the
     * same tag and request_source as loadSlides.
     */
    private void requestSlides() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67650);
        if (!result.isSupported) {
            SicilyUpdater sicilyUpdater = getUpdater();
            LoadRequest.Builder builder = new LoadRequest.Builder<>().setTag("slide_page_key").enableForceRefresh();
            Bundle arguments = getHostFragment().getArguments();
            sicilyUpdater.load(builder.setLimit(arguments == null ? null : Integer.valueOf(arguments.getInt("request_source")))
                    .build());
        }
    }

    /**
     * The static accessors below let the anonymous listeners and lazy suppliers reach private
     * members and host getters. Each one can be replaced by PatchProxy, like the methods it calls.
     */
    public static final FragmentActivity activityOf(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67661);
        return result.isSupported ? (FragmentActivity) result.result : slidesLoadPresenter.getHostActivity();
    }

    public static final Fragment fragmentOf(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67672);
        return result.isSupported ? (Fragment) result.result : slidesLoadPresenter.getHostFragment();
    }

    public static final LifecycleOwner lifecycleOwnerOf(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67669);
        // getViewModel() serves as the LifecycleOwner both for the updater and for observing its
        // state stream.
        return result.isSupported ? (LifecycleOwner) result.result : slidesLoadPresenter.getViewModel();
    }

    public static final String readArgument(SlidesLoadPresenter slidesLoadPresenter, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter, str}, null, quickRedirect, true, 67662);
        return result.isSupported ? (String) result.result : slidesLoadPresenter.getStringArgument(str);
    }

    public static final String sidOf(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67664);
        return result.isSupported ? (String) result.result : slidesLoadPresenter.getSid();
    }

    /**
     * The request and trigger wrappers forward listener callbacks to the private request and view
     * methods.
     */
    public static final void requestSlidesOf(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67647);
        if (!result.isSupported) {
            slidesLoadPresenter.requestSlides();
        }
    }

    public static final void triggerDismissLoadPage(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67648);
        if (!result.isSupported) {
            slidesLoadPresenter.dismissLoadPage();
        }
    }

    public static final void triggerHideLoading(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67659);
        if (!result.isSupported) {
            slidesLoadPresenter.hideLoading();
        }
    }

    public static final void triggerShowEmpty(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67668);
        if (!result.isSupported) {
            slidesLoadPresenter.showEmptyState();
        }
    }

    public static final void triggerShowLoading(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67646);
        if (!result.isSupported) {
            slidesLoadPresenter.showLoading();
        }
    }

    public static final ViewModelHolder presenterOf(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67663);
        return result.isSupported ? (ViewModelHolder) result.result : slidesLoadPresenter.getHelper();
    }

    public static final SlidesDetailDataLoadPage loadPageOf(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67657);
        // Returns the field directly, so the result is null before initLoadPage has run.
        return result.isSupported ? (SlidesDetailDataLoadPage) result.result : slidesLoadPresenter.loadPage;
    }

    public static final SlideViewModel slidesViewModelOf(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67652);
        return result.isSupported ? (SlideViewModel) result.result : slidesLoadPresenter.getSlidesViewModel();
    }

    public static final SicilyUpdater updaterOf(SlidesLoadPresenter slidesLoadPresenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{slidesLoadPresenter}, null, quickRedirect, true, 67655);
        return result.isSupported ? (SicilyUpdater) result.result : slidesLoadPresenter.getUpdater();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
