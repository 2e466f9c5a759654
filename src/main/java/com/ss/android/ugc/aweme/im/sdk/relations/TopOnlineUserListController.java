/*
 * Manages a horizontal strip of users shown above a host RecyclerView. It inflates a ViewStub into
 * a TopOnlineRecyclerView, fills it first with placeholder rows, and later replaces them with rows
 * built from a RelationListResponse that arrives through the UserListContract callbacks.
 * showTopList decides once whether to show the strip, based on login, config flags, a count
 * threshold and whether the host list is empty. When ImTaskExecutor is enabled, init and preload
 * coordinate through the synchronized preloaded and pendingInit flags, so the first show runs only
 * after preload has warmed the lazy fields, whichever call comes first. After showing, the
 * controller observes the owner's lifecycle: on resume it either reloads from the presenter, or,
 * within 60 seconds of the last load, reorders or refreshes the current rows in place. Most
 * methods first call PatchProxy.proxy; when the result isSupported, that result is used instead of
 * the method body.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.utils.CollectionUtils;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.FetchSyncConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImExperimentCounter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIntSettingFlag;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStateCodes;
import com.ss.android.ugc.aweme.im.sdk.abtest.ItemWrapConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.OnlineListDividerConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.TopOnlineListConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.UserListFeatureConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.VariantConfig;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.core.ImCallback;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;
import com.ss.android.ugc.aweme.im.sdk.module.session.SessionListUserActiveViewModel;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.DividerItem;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.InviteItem;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.OnlineStatusAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.SpacerItem;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationDiffBase;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationItemA;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationItemE;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationItemD;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.PromotInfo;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationListResponse;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.RelationItemC;
import com.ss.android.ugc.aweme.im.sdk.storage.db.IMUserDatabase;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;
import com.ss.android.ugc.aweme.notice.api.abtest.FollowTabFlags;
import com.ss.android.ugc.aweme.utils.IntentDispatcher;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * showUsers and showLoading are the View2 callbacks, and showTopList passes this object to the
 * presenter's attachView. The lifecycle callbacks arrive only after showTopList has added this
 * object as an observer.
 */
public final class TopOnlineUserListController implements LifecycleObserver, UserListContract.View2 {
    /**
     * Passed to PatchProxy.proxy at the top of most methods, together with a fixed id per method.
     * When the returned result isSupported, the method returns that result, or simply returns,
     * without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by every instance. showUsers stores each response here, including
     * null. hideList clears it, and Companion.getLastResponse reads it.
     */
    public static RelationListResponse lastResponse;
    public static final Companion Companion = new Companion(null);
    /**
     * Static lazy, so the edge spacing is computed once and shared by all instances through
     * Companion.getSpacingDp.
     */
    public static final Lazy itemSpacing$delegate = LazyKt.lazy(SpacingDpProvider.INSTANCE);
    public Context context;
    public View containerView;
    public SessionListUserActiveViewModel activeViewModel;
    /**
     * Holds the subscription from the latest loadUsersAsync call; each call overwrites it, and
     * onDestroy disposes whatever is held here.
     */
    public volatile Disposable disposable;
    public LifecycleOwner lifecycleOwner;
    public RecyclerView recyclerView;
    public ViewStub viewStub;
    public TopOnlineRecyclerView topRecyclerView;
    /**
     * Milliseconds from System.currentTimeMillis at the last reload or show. A value of 0 makes
     * isRecentlyRefreshed false, so the next refresh without an explicit flag reloads.
     */
    public long lastRefreshTime;
    /**
     * True from a successful showTopList until hideList. While it is false, refresh only logs, and
     * resume does not clear the highlight.
     */
    public boolean listShown;
    /**
     * Guards initRecyclerView so the ViewStub is inflated at most once; an Android ViewStub cannot
     * be inflated a second time.
     */
    public boolean viewInflated;
    /**
     * init and preload test and set preloaded and pendingInit inside synchronized (this). That
     * locked exchange decides which of the two calls triggers the first show.
     */
    public volatile boolean preloaded;
    public volatile boolean pendingInit;
    /**
     * One adapter per controller, created on first use. preload forces it early and calls
     * initOnlineBoard on it.
     */
    public final Lazy adapterLazy = LazyKt.lazy(ItemListProvider.INSTANCE);
    /**
     * getRefreshListener casts this to UserListContract.Presenter. showTopList uses it for
     * attachView, and refresh and resume use it for loadData.
     */
    public final Lazy refreshListenerLazy = LazyKt.lazy(ViewModelFactory.INSTANCE);
    public final Lazy initialCount$delegate = LazyKt.lazy(ColumnCountProvider.INSTANCE);
    /**
     * The rows currently handed to the adapter. The field is final and is only cleared and
     * refilled, so every getAdapter().setItems call in this class passes this same list object.
     */
    public final List<RelationDiffBase> items = new ArrayList<>();
    /**
     * Holds secUids added by recordShownUids; filterDuplicates drops users whose secUid is already
     * here. Nothing in this class removes entries, not even hideList.
     */
    public final Lazy sentUidsLazy = LazyKt.lazy(StringSetProvider.INSTANCE);
    public final Lazy showListLazy = LazyKt.lazy(FeatureEnabledProvider.INSTANCE);
    /**
     * Pending window in milliseconds, subtracted from elapsed time in sortByPendingTime. That
     * method runs on the computation scheduler when it is reached through loadUsersAsync.
     */
    public final Lazy pendingDelayLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActiveTimeoutProvider.INSTANCE);
    /**
     * Orders only the pending group in sortByPendingTime; leading and trailing rows keep their
     * incoming order.
     */
    public final Lazy comparatorLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, UserActiveTimeComparatorProvider.INSTANCE);
    public final Lazy topListEnabledLazy = LazyKt.lazy(LoginStateProvider.INSTANCE);
    /**
     * These lazies are assigned in the constructor. Those whose initializers need this instance
     * (placeholder rows, layout manager, scroll listener, decoration and layout runnable) are
     * built from local classes there.
     */
    public final Lazy topUserListLazy;
    public final Lazy defaultCountLazy;
    public final Lazy layoutManagerLazy;
    public final Lazy scrollListenerLazy;
    public final Lazy itemDecorationLazy;
    public final Lazy layoutRunnableLazy;

    /**
     * Stores the collaborators before any show attempt, because showTopList, initRecyclerView and
     * the layout manager read them. With ImTaskExecutor enabled, the first show waits for preload:
     * it runs here if preload has already finished, otherwise pendingInit asks preload to post it.
     * With the executor disabled, showTopList decides at once, without warming.
     */
    public final void init(Context context, LifecycleOwner lifecycleOwner, RecyclerView recyclerView, ViewStub viewStub, View containerView) {
        if (PatchProxy.proxy(new Object[]{context, lifecycleOwner, recyclerView, viewStub, containerView}, this, changeQuickRedirect, false, 26433).isSupported) {
            return;
        }
        ImLog.logInfo("IM_TAB_PERF", "TopOnlineUserList init start");
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.recyclerView = recyclerView;
        this.viewStub = viewStub;
        this.containerView = containerView;
        if (ImTaskExecutor.isEnabled()) {
            // Holding the lock makes checking preloaded and setting pendingInit atomic against
            // preload's own locked block. The show therefore runs exactly once, from whichever
            // side comes second.
            synchronized (this) {
                if (preloaded) {
                    applyPendingShow();
                } else {
                    pendingInit = true;
                }
            }
        } else {
            showTopList(null);
        }
        ImLog.logInfo("IM_TAB_PERF", "TopOnlineUserList init end");
    }

    /**
     * A non-null count overrides getDefaultCount; both calls in this class pass null.
     */
    private final boolean showTopList(Integer count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 26412);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int intValue;
        if (count != null) {
            intValue = count;
        } else {
            intValue = getDefaultCount();
        }
        // All gates must hold, and the count must be strictly greater than the variant threshold.
        // For example, a count of 10 with a threshold of 3 passes, while a count of 3 with a
        // threshold of 3 fails and falls through to the log.
        if (isTopListEnabled() && TopOnlineListConfig.INSTANCE.isShowList() && !FollowTabFlags.isLegacyFollowTab()
                && intValue > VariantConfig.INSTANCE.getVariant()) {
            // The host list has to be absent, gone or empty before the top list is shown.
            RecyclerView recyclerView = this.recyclerView;
            boolean hostListFree = recyclerView == null || recyclerView.getVisibility() == View.GONE
                    || recyclerView.getChildCount() == 0;
            // Even when every gate passes, the strip is skipped if the host list has children or
            // the stub is missing. The log below then records each input of the decision.
            if (hostListFree && viewStub != null) {
                // Set before the rest of the setup, so a refresh triggered by the calls below
                // already sees the strip as shown.
                listShown = true;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                if (lifecycleOwner != null) {
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        // This is the only place the observer is added, so
                        // onSessionListFragmentResume and onDestroy fire only for a strip that was
                        // shown.
                        lifecycle.addObserver(this);
                    }
                }
                // Attaches this view to the presenter. Every loadData call in this class happens
                // later, in refresh or on resume.
                getRefreshListener().attachView(this);
                // Starts the 60-second window, so a resume shortly after showing reorders or
                // refreshes the rows instead of reloading.
                lastRefreshTime = System.currentTimeMillis();
                initRecyclerView();
                // Fills the new strip with placeholder rows. getTopUserList returns the same lazy
                // list on every call, so a later show reuses those placeholder objects.
                setItems(getTopUserList());
                SessionListUserActiveViewModel.Companion viewModelCompanion = SessionListUserActiveViewModel.Companion;
                Context context = this.context;
                if (context == null) {
                    // A null context throws TypeCastException here, and any context that is not a
                    // FragmentActivity fails the cast below. The view model is therefore scoped to
                    // that activity.
                    throw new TypeCastException("null cannot be cast to non-null type");
                }
                activeViewModel = viewModelCompanion.get((FragmentActivity) context);
                return true;
            }
        }
        // Reached whenever the strip is not shown. It logs the count, login state, both config
        // flags, the threshold, the host list's visibility and child count, and whether the stub
        // exists.
        StringBuilder builder = new StringBuilder().append("hide top list:fc=").append(intValue).append(", isLogin=")
                .append(AccountServices.getAccountService().userService().isLogin()).append(", ")
                .append("showList=").append(TopOnlineListConfig.INSTANCE.isShowList()).append(", ").append("simplify=")
                .append(!FollowTabFlags.isLegacyFollowTab()).append(", ").append("minValue=")
                .append(VariantConfig.INSTANCE.getVariant()).append(", ").append("visibility=");
        RecyclerView recyclerView = this.recyclerView;
        StringBuilder builder1 = builder.append(recyclerView != null ? Integer.valueOf(recyclerView.getVisibility()) : null).append(", ")
                .append("childCount = ");
        RecyclerView recyclerView2 = this.recyclerView;
        ImLog.logInfo("TopOnlineUserList",
                builder1.append(recyclerView2 != null ? Integer.valueOf(recyclerView2.getChildCount()) : null).append(", ")
                .append("viewStubList not null: ").append(viewStub != null).toString());
        return true;
    }

    @Override
    public void showUsers(RelationListResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26470).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder().append("logid = ");
        Long now = null;
        BaseResponse.ServerTimeExtra extra;
        String logid;
        // Either the response or its extra may be null, so logid and now are logged as null rather
        // than throwing.
        if (response != null && (extra = response.extra) != null) {
            logid = extra.logid;
        } else {
            logid = null;
        }
        StringBuilder builder1 = builder.append(logid).append(", now = ");
        if (response != null) {
            BaseResponse.ServerTimeExtra extra1 = response.extra;
            if (extra1 != null) {
                now = extra1.now;
            }
        }
        ImLog.logInfo("TopOnlineUserList",
                builder1.append(now).append(", localTime = ").append(System.currentTimeMillis()).toString());
        // The static copy is updated before dispatchResponse runs, so Companion.getLastResponse
        // returns this response, even when it is null.
        TopOnlineUserListController.lastResponse = response;
        dispatchResponse(response);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26467).isSupported) {
            return;
        }
        ImLog.logError("TopOnlineUserList", "onListRequestError");
        // Real rows are kept on screen. A null response is dispatched only when there are no rows,
        // or when the first row is a BaseRelation with isSelected set, as placeholder rows are.
        if (!items.isEmpty()) {
            Object first = items.get(0);
            BaseRelation item = (BaseRelation) (!(first instanceof BaseRelation) ? null : first);
            if (item == null || !item.isSelected) {
                return;
            }
        }
        dispatchResponse(null);
    }

    /**
     * True for a row that gets a special wrapper in wrapItems (sub icon, chat room or guide).
     * sortByPendingTime puts such rows in the leading group whatever their active time.
     */
    private final boolean shouldShowItem(BaseRelation item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26462);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean z;
        if (isInvalidUser(item) || shouldShowGuide(item) || item.subIcon != null) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * No request is made for an empty set or when FetchSyncConfig is disabled. Both callbacks only
     * write a log line with the requested ids; the success line also lists each returned user's
     * secUid and follow status, the server logid and the local time.
     */
    private final void fetchUserSync(Set<String> set) {
        if (PatchProxy.proxy(new Object[]{set}, this, changeQuickRedirect, false, 26409).isSupported) {
            return;
        }
        if (!set.isEmpty() && FetchSyncConfig.INSTANCE.isEnabled()) {
            IMUserCache.fetchUserList$default(set, new ImCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(Throwable th) {
                    if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 26374).isSupported) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder().append("fetchUserSync fail: ");
                    Set requestIds = set;
                    ImLog.logInfo("TopOnlineUserList",
                            builder.append(requestIds != null ? requestIds.toString() : null).toString());
                }

                @Override
                public void onResult(ImResponseModel responseModel) {
                    if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 26375).isSupported) {
                        return;
                    }
                    StringBuilder builder = new StringBuilder().append("fetchUserSync success: secUids = ")
                            .append(TopOnlineUserListController.access$describeUsers(TopOnlineUserListController.this, responseModel.users)).append(", ")
                            .append("logId = ");
                    BaseResponse.ServerTimeExtra extra = responseModel.extra;
                    StringBuilder builder1 = builder.append(extra != null ? extra.logid : null)
                            .append(", currentTime = ").append(System.currentTimeMillis()).append(", ")
                            .append("requestIds = ");
                    Set requestIds = set;
                    ImLog.logInfo("TopOnlineUserList",
                            builder1.append(requestIds != null ? requestIds.toString() : null).toString());
                }
            }, false, 4, null);
        }
    }

    /**
     * A non-null bool forces the decision, and null computes it from lastRefreshTime; str appears
     * only in the log. Example: with bool null and the last load 90 seconds ago, the value is
     * false, so a shown strip scrolls to the start, calls loadData and restarts the 60-second
     * window.
     */
    public final void refresh(Boolean bool, String str) {
        if (PatchProxy.proxy(new Object[]{bool, str}, this, changeQuickRedirect, false, 26418).isSupported) {
            return;
        }
        boolean booleanValue;
        if (bool != null) {
            booleanValue = bool;
        } else {
            booleanValue = isRecentlyRefreshed();
        }
        if (!booleanValue && listShown) {
            scrollToTop();
            getRefreshListener().loadData();
            lastRefreshTime = System.currentTimeMillis();
        } else if (listShown) {
            if (UserListFeatureConfig.INSTANCE.isEnabled()) {
                // Exceptions thrown while setting up the reorder are logged here instead of
                // reaching the caller of refresh.
                try {
                    loadUsersAsync();
                } catch (Exception e) {
                    ImLog.logErrorWithTrace("TopOnlineUserList", e);
                }
            } else {
                getAdapter().refreshOnlineStatus();
            }
        }
        ImLog.logInfo("TopOnlineUserList",
                "refresh: " + booleanValue + ", " + listShown + ", " + str);
    }

    /**
     * Setting 0 makes isRecentlyRefreshed false, so the next resume or refresh(null, ...) on a
     * shown strip reloads instead of reordering.
     */
    public final void resetRefreshTime() {
        lastRefreshTime = 0L;
    }

    /**
     * Clears pendingInit first, so calling preload again afterwards does not post another show.
     */
    private final void applyPendingShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26422).isSupported) {
            return;
        }
        pendingInit = false;
        showTopList(null);
    }

    /**
     * Sends the alias of the first item as request_id, or "" when the first item is missing or is
     * not an BaseRelation.
     */
    private final void reportSlideBoard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26465).isSupported) {
            return;
        }
        EventParamsBuilder paramsBuilder = EventParamsBuilder.create();
        List<RelationDiffBase> items = this.items;
        RelationDiffBase firstItem;
        if (items != null) {
            firstItem = CollectionsKt.firstOrNull(items);
        } else {
            firstItem = null;
        }
        BaseRelation item = (BaseRelation) (!(firstItem instanceof BaseRelation) ? null : firstItem);
        String alias;
        if (item == null || (alias = item.alias) == null) {
            alias = "";
        }
        paramsBuilder.appendParam("request_id", alias);
        // Sent from the scroll listener each time the strip's scrolling comes to rest.
        EventReporter.onEvent("slide_online_board", paramsBuilder.params);
    }

    /**
     * Resets all show state. With listShown false, refresh does nothing; the shared lastResponse
     * is dropped; the adapter receives the emptied rows; and lastRefreshTime 0 forces a reload if
     * the strip is shown again. The strip and its container are hidden only when they exist.
     */
    private final void hideList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26447).isSupported) {
            return;
        }
        listShown = false;
        lastResponse = null;
        items.clear();
        getAdapter().setItems(items);
        lastRefreshTime = 0L;
        TopOnlineRecyclerView topRecyclerView = this.topRecyclerView;
        if (topRecyclerView != null) {
            ViewUtils.hide(topRecyclerView);
        }
        View containerView = this.containerView;
        if (containerView != null) {
            ViewUtils.hide(containerView);
        }
    }

    // Builds getInitialCount() + 1 placeholder items.
    private final List<BaseRelation> createPlaceholderItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26442);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<BaseRelation> list = new ArrayList<>();
        int index = 0;
        // The loop is inclusive from 0 to getInitialCount(): a count of 4 gives indices 0 to 4,
        // which is five rows. A negative count skips the loop and returns an empty list.
        int lastIndex = getInitialCount();
        if (lastIndex >= 0) {
            while (true) {
                BaseRelation item = new BaseRelation();
                // isSelected is the flag the rest of the class tests on the first row.
                // buildListItems, showLoading and loadUsersAsync all treat such a list as
                // placeholders.
                item.isSelected = true;
                list.add(item);
                if (index == lastIndex) {
                    return list;
                }
                index++;
            }
        }
        return list;
    }

    private final boolean isRecentlyRefreshed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26471);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Example: if the last load was at 1,000,000 ms, a check at 1,059,999 returns true and a
        // check at 1,060,000 returns false. After hideList or resetRefreshTime it is false for any
        // real clock.
        return System.currentTimeMillis() - lastRefreshTime < 60000L;
    }

    /**
     * Disposes the pending reorder, so its main-thread setItems cannot run after the owner is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26452).isSupported) {
            return;
        }
        Disposable disposable = this.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            Disposable disposable2 = this.disposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
    }

    /**
     * Runs first on every resume, so a strip that is switched off disappears before refresh.
     * Afterwards listShown is false, and the refresh at the end of resume only logs.
     */
    private final void hideIfSwitchOff() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26434).isSupported) {
            return;
        }
        // Hides the list when isShowList() is false or this privateSetting check holds. The values
        // are logged first.
        if (!isShowList() || ActiveStatusManager.isPrivateSetting()) {
            ImLog.logInfo("TopOnlineUserList",
                    "hide list: switch=" + isShowList() + ", privateSetting = "
                    + !ActiveStatusManager.isPrivateSetting());
            hideList();
        }
    }

    /**
     * Sets up the strip once, attaching the layout manager, adapter, scroll listener and
     * decoration before the posted runnable reveals containerView.
     */
    private final void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26431).isSupported) {
            return;
        }
        if (!viewInflated) {
            ViewStub viewStub = this.viewStub;
            if (viewStub != null) {
                // The layout has to be set before inflate, because a ViewStub inflates whatever
                // layout resource it holds at that moment.
                viewStub.setLayoutResource(2131493568);
            }
            ViewStub viewStub2 = this.viewStub;
            View view;
            if (viewStub2 != null) {
                view = viewStub2.inflate();
            } else {
                view = null;
            }
            // If the inflated root is not a TopOnlineRecyclerView, the field stays null and every
            // setup step below is skipped. viewInflated still becomes true, so inflation is not
            // tried again.
            this.topRecyclerView = (TopOnlineRecyclerView) (!(view instanceof TopOnlineRecyclerView) ? null : view);
            TopOnlineRecyclerView topOnlineRecyclerView = this.topRecyclerView;
            if (topOnlineRecyclerView != null) {
                topOnlineRecyclerView.setNestedScrollingEnabled(false);
            }
            TopOnlineRecyclerView topOnlineRecyclerView2 = this.topRecyclerView;
            if (topOnlineRecyclerView2 != null) {
                topOnlineRecyclerView2.setLayoutManager(getLayoutManager());
            }
            TopOnlineRecyclerView topOnlineRecyclerView3 = this.topRecyclerView;
            if (topOnlineRecyclerView3 != null) {
                topOnlineRecyclerView3.setAdapter(getAdapter());
            }
            TopOnlineRecyclerView topOnlineRecyclerView4 = this.topRecyclerView;
            if (topOnlineRecyclerView4 != null) {
                // With a view cache size of zero, rows that scroll off go straight to the recycled
                // pool and are bound again by the adapter when they return.
                topOnlineRecyclerView4.setItemViewCacheSize(0);
            }
            TopOnlineRecyclerView topOnlineRecyclerView5 = this.topRecyclerView;
            if (topOnlineRecyclerView5 != null) {
                topOnlineRecyclerView5.addOnScrollListener(getScrollListener());
            }
            TopOnlineRecyclerView topOnlineRecyclerView6 = this.topRecyclerView;
            if (topOnlineRecyclerView6 != null) {
                topOnlineRecyclerView6.addItemDecoration(getItemDecoration());
            }
            TopOnlineRecyclerView topOnlineRecyclerView7 = this.topRecyclerView;
            if (topOnlineRecyclerView7 != null) {
                // The container is revealed from a posted runnable, so that happens on a later
                // main-thread turn, after this setup has returned.
                topOnlineRecyclerView7.post(getLayoutRunnable());
            }
            viewInflated = true;
        }
    }

    /**
     * Reorders the rows already in the adapter without a network call. It works on a copy of
     * getAdapter().items, so the visible rows stay as they are until the main-thread consumer
     * calls setItems.
     */
    private final void loadUsersAsync() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26410).isSupported) {
            return;
        }
        List list = CollectionsKt.toMutableList((Collection) getAdapter().items);
        // Nothing starts when the adapter has no rows or its first row is a placeholder with
        // isSelected set.
        if (!list.isEmpty()) {
            Object first = CollectionsKt.firstOrNull(list);
            BaseRelation item = (BaseRelation) (!(first instanceof BaseRelation) ? null : first);
            if (item == null || !item.isSelected) {
                // Active times are filled on the calling thread before the observable is built, so
                // the sort on the computation thread reads the values set here.
                fillLastActiveTime(list);
                // sortByPendingTime runs on the computation scheduler inside doOnNext and sorts
                // the emitted list in place. The same list then reaches setItems on the main
                // thread, and errors go to ErrorLogger.
                disposable = Observable.create(new UserListSubscriber(list)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).doOnNext(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object obj) {
                        sortItems((List) obj);
                    }

                    public final void sortItems(List<BaseRelation> list) {
                        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26405).isSupported) {
                            return;
                        }
                        TopOnlineUserListController.access$sortByPendingTime(TopOnlineUserListController.this, list);
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Object obj) {
                        applyItems((List) obj);
                    }

                    public final void applyItems(List<BaseRelation> list) {
                        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26406).isSupported) {
                            return;
                        }
                        TopOnlineUserListController.access$setItems(TopOnlineUserListController.this, list);
                    }
                }, ErrorLogger.INSTANCE);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onSessionListFragmentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26437).isSupported) {
            return;
        }
        hideIfSwitchOff();
        // Computed once, before the forced reload below can update lastRefreshTime. The final
        // refresh therefore takes its branch from the state at the start of this resume.
        boolean recentlyRefreshed = isRecentlyRefreshed();
        if (recentlyRefreshed && listShown) {
            // Inside the 60-second window the adapter's highlight is cleared; after a longer
            // absence it is left for the reload.
            getAdapter().clearHighlight();
        }
        // When the adapter's board-shown flag is true, the strip reloads at once and the flag is
        // reset to false. If recentlyRefreshed was also false, the refresh below calls loadData a
        // second time.
        if (Intrinsics.areEqual(OnlineStatusAdapter.COMPANION.getBoardShown(), Boolean.valueOf(true))) {
            scrollToTop();
            UserListContract.Presenter refreshListener = getRefreshListener();
            if (refreshListener != null) {
                refreshListener.loadData();
            }
            lastRefreshTime = System.currentTimeMillis();
            OnlineStatusAdapter.COMPANION.setBoardShown(Boolean.valueOf(false));
        }
        // The literal "resume" only labels the log line.
        refresh(Boolean.valueOf(recentlyRefreshed), "resume");
    }

    /**
     * Builds the lazies that are bound to this instance. Nothing in the local classes runs until
     * the matching getter is first called.
     */
    public TopOnlineUserListController() {
        final class PlaceholderItemsInitializer extends Lambda<List<BaseRelation>>
                implements Function0<List<BaseRelation>> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final List<BaseRelation> invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26377);
                if (result.isSupported) {
                    return (List) result.result;
                }
                return TopOnlineUserListController.access$createPlaceholderItems(TopOnlineUserListController.this);
            }

            public PlaceholderItemsInitializer() {
                super(0);
            }
        }
        topUserListLazy = LazyKt.lazy(new PlaceholderItemsInitializer());
        defaultCountLazy = LazyKt.lazy(MaxCountProvider.INSTANCE);
        final class LayoutManagerInitializer extends Lambda<LinearLayoutManager> implements Function0<LinearLayoutManager> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final LinearLayoutManager invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26382);
                if (result.isSupported) {
                    return (LinearLayoutManager) result.result;
                }
                Context context = TopOnlineUserListController.access$getContext$p(TopOnlineUserListController.this);
                // Reads the context field only on first use. That happens in initRecyclerView
                // after init has set context, and preload does not touch this lazy.
                return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            }

            public LayoutManagerInitializer() {
                super(0);
            }
        }
        layoutManagerLazy = LazyKt.lazy(new LayoutManagerInitializer());
        final class BoardScrollListener extends RecyclerView.OnScrollListener {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 26385).isSupported) {
                    return;
                }
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the event fires when a scroll comes to
                // rest, not on every scrolled frame.
                if (newState == 0) {
                    TopOnlineUserListController.access$reportSlideBoard(TopOnlineUserListController.this);
                }
            }
        }
        final class ScrollListenerInitializer extends Lambda<BoardScrollListener> implements Function0<BoardScrollListener> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BoardScrollListener invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26386);
                if (result.isSupported) {
                    return (BoardScrollListener) result.result;
                }
                return new BoardScrollListener();
            }

            public ScrollListenerInitializer() {
                super(0);
            }
        }
        scrollListenerLazy = LazyKt.lazy(new ScrollListenerInitializer());
        final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{rect, view, parent, state}, this, changeQuickRedirect, false, 26380).isSupported) {
                    return;
                }
                // Spacing is added only on the outer edges. With five rows, position 0 gets left
                // spacing and position 4 gets right spacing. A single row is position 0 and
                // matches the first branch, so it gets only left spacing.
                if (parent.getChildAdapterPosition(view) == 0) {
                    rect.left = TopOnlineUserListController.Companion.getSpacingDp();
                } else if (parent.getChildAdapterPosition(view)
                        == TopOnlineUserListController.access$getAdapter(TopOnlineUserListController.this).getItemCount() - 1) {
                    rect.right = TopOnlineUserListController.Companion.getSpacingDp();
                }
            }
        }
        final class ItemDecorationInitializer extends Lambda<EdgeSpacingDecoration> implements Function0<EdgeSpacingDecoration> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final EdgeSpacingDecoration invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26381);
                if (result.isSupported) {
                    return (EdgeSpacingDecoration) result.result;
                }
                return new EdgeSpacingDecoration();
            }

            public ItemDecorationInitializer() {
                super(0);
            }
        }
        itemDecorationLazy = LazyKt.lazy(new ItemDecorationInitializer());
        final class LayoutRunnableInitializer extends Lambda<Runnable> implements Function0<Runnable> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Runnable invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26384);
                if (result.isSupported) {
                    return (Runnable) result.result;
                }
                return new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26383).isSupported) {
                            return;
                        }
                        // Reveals the container only after the strip has been set up, then gives
                        // it top and bottom padding of -3 through UIUtils2.
                        View containerView = TopOnlineUserListController.this.containerView;
                        if (containerView != null) {
                            ViewUtils.show(containerView);
                        }
                        UIUtils2.setPadding(TopOnlineUserListController.this.containerView, 0, -3, 0, -3);
                    }
                };
            }

            public LayoutRunnableInitializer() {
                super(0);
            }
        }
        layoutRunnableLazy = LazyKt.lazy(new LayoutRunnableInitializer());
    }

    /**
     * Does nothing until the strip has been inflated.
     */
    public final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26432).isSupported) {
            return;
        }
        TopOnlineRecyclerView topOnlineRecyclerView = this.topRecyclerView;
        if (topOnlineRecyclerView != null) {
            topOnlineRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Forces the lazies and config reads so their cost is paid here instead of in the first show.
     * The hashCode and getter calls only trigger initialization, and their results are discarded.
     * getLayoutManager is left out because its initializer needs the context that init sets.
     */
    public final void preload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26441).isSupported) {
            return;
        }
        ImLog.logInfo("IM_TAB_PERF", "TopOnlineUserList preload start");
        getRefreshListener().hashCode();
        isTopListEnabled();
        getDefaultCount();
        getTopUserList().hashCode();
        items.hashCode();
        getScrollListener().hashCode();
        getItemDecoration().hashCode();
        getLayoutRunnable().hashCode();
        getAdapter().initOnlineBoard();
        TopOnlineListConfig.INSTANCE.hashCode();
        VariantConfig.INSTANCE.getVariant();
        ImIntSettingFlag.instance.isEnabled();
        // Pairs with init's locked block: if init already asked for a show, it is posted to the
        // main looper, so applyPendingShow runs on the main thread whatever thread calls preload.
        synchronized (this) {
            preloaded = true;
            if (pendingInit) {
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26389).isSupported) {
                            return;
                        }
                        TopOnlineUserListController.access$applyPendingShow(TopOnlineUserListController.this);
                    }
                });
            }
        }
        ImLog.logInfo("IM_TAB_PERF", "TopOnlineUserList preload end");
    }

    /**
     * The static access$ methods below let the local and anonymous classes reach private members.
     * Each one only forwards, after the same PatchProxy check.
     */
    public static final void access$applyPendingShow(TopOnlineUserListController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 26459).isSupported) {
            return;
        }
        controller.applyPendingShow();
    }

    public static final List access$createPlaceholderItems(TopOnlineUserListController controller) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 26411);
        if (result.isSupported) {
            return (List) result.result;
        }
        return controller.createPlaceholderItems();
    }

    public static final Context access$getContext$p(TopOnlineUserListController controller) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 26454);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return controller.context;
    }

    public static final OnlineStatusAdapter access$getAdapter(TopOnlineUserListController controller) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 26455);
        if (result.isSupported) {
            return (OnlineStatusAdapter) result.result;
        }
        return controller.getAdapter();
    }

    public static final void access$reportSlideBoard(TopOnlineUserListController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 26456).isSupported) {
            return;
        }
        controller.reportSlideBoard();
    }

    /**
     * Formats users as a list of (secUid, followStatus) pairs for logs, for example [(a, 1), (b,
     * 0)]. A null list gives null.
     */
    private final String describeUsers(List<? extends IMUser> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26424);
        if (result.isSupported) {
            return (String) result.result;
        }
        String description;
        if (list != null) {
            int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(list, 10);
            Collection collection = new ArrayList<>(collectionSizeOrDefault);
            for (IMUser user : list) {
                String secUid = user.getSecUid();
                Integer followStatus = user.getFollowStatus();
                collection.add(new Pair<>(secUid, followStatus));
            }
            description = collection.toString();
        } else {
            description = null;
        }
        return description;
    }

    /**
     * Replaces the rows in place and passes the same items list to the adapter. The argument must
     * be a different object from items, because clear runs before addAll.
     */
    private final void setItems(List<? extends RelationDiffBase> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26463).isSupported) {
            return;
        }
        items.clear();
        items.addAll(list);
        getAdapter().setItems(items);
    }

    /**
     * Keeps, in order, the users whose secUid (null read as "") is not yet in sentUids; a null
     * input gives null. Example: with sentUids {a}, the input [a, b] returns [b]. It does not
     * record anything; recordShownUids does that afterwards.
     */
    private final List<BaseRelation> filterDuplicates(List<BaseRelation> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26466);
        if (result.isSupported) {
            return (List) result.result;
        }
        List filtered;
        if (list != null) {
            Collection collection = new ArrayList<>();
            Iterator<BaseRelation> iterator = list.iterator();
            while (iterator.hasNext()) {
                BaseRelation item = iterator.next();
                Set<String> sentUids = getSentUids();
                String secUid = item.secUid;
                if (secUid == null) {
                    secUid = "";
                }
                if (!sentUids.contains(secUid)) {
                    collection.add(item);
                }
            }
            filtered = CollectionsKt.toMutableList((Collection) (List) collection);
        } else {
            filtered = null;
        }
        return filtered;
    }

    /**
     * Adds every given secUid to sentUids, reading null as "", so later fills skip these users. A
     * null list adds nothing.
     */
    private final void recordShownUids(List<BaseRelation> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26458).isSupported) {
            return;
        }
        if (list != null) {
            for (BaseRelation item : list) {
                Set<String> sentUids = getSentUids();
                String secUid = item.secUid;
                if (secUid == null) {
                    secUid = "";
                }
                sentUids.add(secUid);
            }
        }
    }

    /**
     * Changes the list only when the wrap type is 1. The checks run in a fixed order: sub icon
     * first, then chat room, then guide, and RelationItemD otherwise. An item that matches several
     * gets only the first type.
     */
    private final List<BaseRelation> wrapItems(List<BaseRelation> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26408);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Any other wrap type returns the same list object unchanged. Type 1 returns a new mutable
        // list of wrappers in the same order.
        if (1 == ItemWrapConfig.INSTANCE.getWrapType()) {
            int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(list, 10);
            Collection collection = new ArrayList<>(collectionSizeOrDefault);
            for (BaseRelation item : list) {
                collection.add(item.subIcon != null ? new RelationItemC(item)
                        : isInvalidUser(item) ? new RelationItemA(item)
                        : shouldShowGuide(item) ? new RelationItemE(item)
                        : new RelationItemD(item));
            }
            list = CollectionsKt.toMutableList((Collection) (List) collection);
        }
        return list;
    }

    /**
     * Group conversations keep their existing activeTime. Other rows get their last active time
     * from ActiveStatusManager, or 0 when it has none. A 0 makes the elapsed value in
     * sortByPendingTime large and positive, so such rows trail unless shouldShowItem holds.
     */
    private final void fillLastActiveTime(List<BaseRelation> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26417).isSupported) {
            return;
        }
        for (BaseRelation relation : list) {
            BaseRelation item = !(relation instanceof BaseRelation) ? null : relation;
            if (item != null && !item.isGroupConversation()) {
                ActiveStatusManager activeStatusManager = ActiveStatusManager.INSTANCE;
                String secUid = item.secUid;
                if (secUid == null) {
                    secUid = "";
                }
                Long activeTime = activeStatusManager.getLastActiveTime(secUid);
                item.activeTime = activeTime != null ? activeTime.longValue() : 0L;
            }
        }
    }

    public static final Set access$getSentUids(TopOnlineUserListController controller) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller}, null, changeQuickRedirect, true, 26461);
        if (result.isSupported) {
            return (Set) result.result;
        }
        return controller.getSentUids();
    }

    /**
     * True only for a non-null item that is blocked while ImStateCodes reports one of its three
     * states.
     */
    private final boolean shouldShowGuide(BaseRelation item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26428);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return item != null && item.blocked && ImStateCodes.instance.isFirstSecondOrFourthState();
    }

    /**
     * Hands the response, which may be null, to a LoadUsersTask run through
     * ImTaskExecutor.runDirectly. This method adds no filtering of its own.
     */
    private final void dispatchResponse(RelationListResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 26423).isSupported) {
            return;
        }
        ImTaskExecutor.runDirectly(new LoadUsersTask(this, response)::invoke);
    }

    /**
     * True for a non-null item with a non-zero chatRoomId, and only while ImExperimentCounter is
     * disabled.
     */
    private final boolean isInvalidUser(BaseRelation item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26430);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return item != null && item.chatRoomId != 0L && !ImExperimentCounter.instance.isEnabled();
    }

    // Sorted items first, then items in their pending window, then expired ones and the spacer.
    private final void sortByPendingTime(List<RelationDiffBase> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26426).isSupported) {
            return;
        }
        // With UserListFeatureConfig off, the list keeps its incoming order.
        if (!UserListFeatureConfig.INSTANCE.isEnabled()) {
            return;
        }
        List leadingList = new ArrayList<>();
        List trailingList = new ArrayList<>();
        ArrayList pendingList = new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();
        for (RelationDiffBase relation : list) {
            if (relation instanceof BaseRelation) {
                BaseRelation item = (BaseRelation) relation;
                // Group conversations trail before any time check, so their activeTime, which
                // fillLastActiveTime never sets, plays no part.
                if (item.isGroupConversation()) {
                    trailingList.add(relation);
                    continue;
                }
                // Example with a pending window of 300,000 and now at 1,000,000: an activeTime of
                // 600,000 gives 100,000, which trails; 700,000 gives 0 and 700,400 gives -400,
                // which are both pending; 701,000 gives -1,000, which leads.
                long pendingDelay = currentTimeMillis - item.activeTime - getPendingDelay();
                if (shouldShowItem(item)) {
                    leadingList.add(relation);
                    continue;
                }
                if (pendingDelay > 0L) {
                    trailingList.add(relation);
                    continue;
                }
                // The boundary is strict: a value of exactly -500 stays in the pending group.
                if (pendingDelay < -500L) {
                    leadingList.add(relation);
                    continue;
                }
                pendingList.add(relation);
                continue;
            }
            // The spacer always trails, so it stays after every user row. Other non-BaseRelation
            // rows, such as a promotion or divider, lead.
            if (relation instanceof SpacerItem) {
                trailingList.add(relation);
                continue;
            }
            leadingList.add(relation);
        }
        // The list is refilled in place rather than returned, because doOnNext passes this same
        // list object on to setItems.
        CollectionsKt.sortWith(pendingList, getPendingComparator());
        list.clear();
        list.addAll(leadingList);
        list.addAll(pendingList);
        list.addAll(trailingList);
        if (!pendingList.isEmpty()) {
            ImLog.logInfo("TopOnlineUserList",
                    "currentTime=" + currentTimeMillis + ", pendingList=" + pendingList);
        }
    }

    public static final List access$wrapItems(TopOnlineUserListController controller, List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller, list}, null, changeQuickRedirect, true, 26415);
        if (result.isSupported) {
            return (List) result.result;
        }
        return controller.wrapItems(list);
    }

    public static final String access$describeUsers(TopOnlineUserListController controller, List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller, list}, null, changeQuickRedirect, true, 26469);
        if (result.isSupported) {
            return (String) result.result;
        }
        return controller.describeUsers(list);
    }

    public static final void access$sortByPendingTime(TopOnlineUserListController controller, List list) {
        if (PatchProxy.proxy(new Object[]{controller, list}, null, changeQuickRedirect, true, 26450).isSupported) {
            return;
        }
        controller.sortByPendingTime(list);
    }

    public static final void access$setItems(TopOnlineUserListController controller, List list) {
        if (PatchProxy.proxy(new Object[]{controller, list}, null, changeQuickRedirect, true, 26443).isSupported) {
            return;
        }
        controller.setItems(list);
    }

    private final List<RelationDiffBase> buildListItems(List<BaseRelation> list, PromotInfo promotInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, promotInfo}, this, changeQuickRedirect, false, 26425);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<RelationDiffBase> itemList = new ArrayList<>();
        BaseRelation firstItem;
        boolean placeholder;
        // The placeholder state is read from the first row only; createPlaceholderItems sets
        // isSelected on every row it builds.
        if (list != null && (firstItem = CollectionsKt.firstOrNull(list)) != null) {
            placeholder = firstItem.isSelected;
        } else {
            placeholder = false;
        }
        boolean showPromotion = false;
        // The promotion is shown only when ConversationSettingsManager reports its conversation,
        // keyed from the current user id and promotId, as not visible.
        if (promotInfo != null && !ConversationSettingsManager.getInstance().isConversationVisible(AccountServices.getUserService().getCurUserId() + promotInfo.promotId)) {
            showPromotion = true;
        }
        // A null or empty list with no promotion to show yields only an InviteItem. For example,
        // list null and promotInfo null give [InviteItem], and a non-null but hidden promotion
        // with an empty list gives the same.
        if (!CollectionUtils.isNotEmpty((Collection) list) && !showPromotion) {
            itemList.add(new InviteItem());
        } else {
            if (promotInfo != null && showPromotion) {
                itemList.add(promotInfo);
            }
            // Any non-null promotInfo, even a hidden one, suppresses the divider. Example: three
            // users, no promotInfo, both flags on, not placeholders gives [Divider, u1, u2, u3,
            // Spacer].
            if (promotInfo == null && !placeholder && OnlineListDividerConfig.INSTANCE.isEnabled() && IntentDispatcher.isEnabled()) {
                itemList.add(new DividerItem());
            }
            if (list != null) {
                itemList.addAll(list);
            }
            // Placeholder lists get no spacer, so five placeholders produce exactly five rows.
            if (!placeholder) {
                itemList.add(new SpacerItem());
            }
        }
        return itemList;
    }

    // Tops the list up to 20 users from the local user store.
    private final List<BaseRelation> fillFromSearch(List<BaseRelation> list, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, str}, this, changeQuickRedirect, false, 26427);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A list that already has 20 or more rows is returned untouched.
        if (list.isEmpty() || list.size() < 20) {
            int missingCount = 20 - list.size();
            List foundUsers = null;
            // Needs a non-empty search string. Otherwise foundUsers stays null, filterDuplicates
            // returns null, and an empty list is appended.
            if (1 <= missingCount && 20 >= missingCount && !TextUtils.isEmpty(str)) {
                // The query receives missingCount and str; a null result leaves foundUsers null.
                Iterable iterable = IMUserDatabase.getInstance().queryUsers(null, missingCount, 0, str);
                if (iterable != null) {
                    int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    Collection collection = new ArrayList<>(collectionSizeOrDefault);
                    for (IMUser user : (Iterable<IMUser>) iterable) {
                        // Rows built from the database get activeTime 0, the nickname, and the
                        // first avatar thumbnail URL, or null when there is none.
                        BaseRelation item = new BaseRelation();
                        item.secUid = user.getSecUid();
                        item.activeTime = 0L;
                        item.name = user.getNickName();
                        UrlModel avatarThumb = user.getAvatarThumb();
                        List<String> urlList;
                        String url;
                        if (avatarThumb != null && (urlList = avatarThumb.getUrlList()) != null) {
                            url = CollectionsKt.firstOrNull(urlList);
                        } else {
                            url = null;
                        }
                        item.url = url;
                        collection.add(item);
                    }
                    foundUsers = CollectionsKt.toMutableList((Collection) (List) collection);
                }
            }
            // Duplicates are filtered after the query, so the result can stay below 20. Example:
            // 17 rows give a missingCount of 3; the query returns 3, one of which is already in
            // sentUids, so 2 are added and recorded, giving 19 rows.
            List<BaseRelation> newUsers = filterDuplicates(foundUsers);
            recordShownUids(newUsers);
            // Mutates and returns the caller's list; a null filter result appends nothing.
            list.addAll(newUsers == null ? new ArrayList() : newUsers);
        }
        return list;
    }

    public static final void access$recordShownUids(TopOnlineUserListController controller, List list) {
        if (PatchProxy.proxy(new Object[]{controller, list}, null, changeQuickRedirect, true, 26464).isSupported) {
            return;
        }
        controller.recordShownUids(list);
    }

    public static final void access$fetchUserSync(TopOnlineUserListController controller, Set set) {
        if (PatchProxy.proxy(new Object[]{controller, set}, null, changeQuickRedirect, true, 26420).isSupported) {
            return;
        }
        controller.fetchUserSync(set);
    }

    public static final List access$buildListItems(TopOnlineUserListController controller, List list,
            PromotInfo promotInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller, list, promotInfo}, null, changeQuickRedirect, true, 26449);
        if (result.isSupported) {
            return (List) result.result;
        }
        return controller.buildListItems(list, promotInfo);
    }

    public static final List access$fillFromSearch(TopOnlineUserListController controller, List list, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{controller, list, str}, null, changeQuickRedirect, true, 26457);
        if (result.isSupported) {
            return (List) result.result;
        }
        return controller.fillFromSearch(list, str);
    }

    /**
     * Static shortcut that forwards to Companion.createInstance.
     */
    public static final TopOnlineUserListController createInstance(Context context, LifecycleOwner lifecycleOwner, RecyclerView recyclerView,
            ViewStub viewStub, View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, lifecycleOwner, recyclerView, viewStub, view}, null, changeQuickRedirect, true, 26421);
        if (result.isSupported) {
            return (TopOnlineUserListController) result.result;
        }
        return Companion.createInstance(context, lifecycleOwner, recyclerView, viewStub, view);
    }

    /**
     * Static shortcut that forwards to Companion.isTopListAllowed.
     */
    public static final boolean isTopListAllowed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26429);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return Companion.isTopListAllowed();
    }

    /**
     * Each getter below returns the PatchProxy result when it isSupported, and otherwise the lazy
     * value, which is created on first access.
     */
    private final OnlineStatusAdapter getAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26444);
        return (OnlineStatusAdapter) (result.isSupported ? result.result : adapterLazy.getValue());
    }

    private final UserListContract.Presenter getRefreshListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26453);
        return (UserListContract.Presenter) (result.isSupported ? result.result : refreshListenerLazy.getValue());
    }

    /**
     * The highest placeholder index; createPlaceholderItems builds one more row than this value.
     */
    private final int getInitialCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26416);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) initialCount$delegate.getValue()).intValue();
    }

    private final Set<String> getSentUids() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26440);
        return (Set) (result.isSupported ? result.result : sentUidsLazy.getValue());
    }

    private final boolean isShowList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26435);
        return (Boolean) (result.isSupported ? result.result : showListLazy.getValue());
    }

    /**
     * Window in milliseconds used by sortByPendingTime to split rows into leading, pending and
     * trailing groups.
     */
    private final int getPendingDelay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26448);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) pendingDelayLazy.getValue()).intValue();
    }

    private final Comparator<BaseRelation> getPendingComparator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26436);
        return (Comparator) (result.isSupported ? result.result : comparatorLazy.getValue());
    }

    private final boolean isTopListEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26414);
        return (Boolean) (result.isSupported ? result.result : topListEnabledLazy.getValue());
    }

    /**
     * Returns the same placeholder list on every call once the lazy has been built.
     */
    private final List<BaseRelation> getTopUserList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26438);
        return (List) (result.isSupported ? result.result : topUserListLazy.getValue());
    }

    /**
     * The count showTopList compares against the variant threshold when no count is passed.
     */
    private final int getDefaultCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26419);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return ((Number) defaultCountLazy.getValue()).intValue();
    }

    private final LinearLayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26413);
        return (LinearLayoutManager) (result.isSupported ? result.result : layoutManagerLazy.getValue());
    }

    private final RecyclerView.OnScrollListener getScrollListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26446);
        return (RecyclerView.OnScrollListener) (result.isSupported ? result.result : scrollListenerLazy.getValue());
    }

    private final RecyclerView.ItemDecoration getItemDecoration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26460);
        return (RecyclerView.ItemDecoration) (result.isSupported ? result.result : itemDecorationLazy.getValue());
    }

    private final Runnable getLayoutRunnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26468);
        return (Runnable) (result.isSupported ? result.result : layoutRunnableLazy.getValue());
    }

    /**
     * Has no body, so a hide-loading call from the presenter changes nothing in the strip.
     */
    @Override
    public void hideLoading() {}

    /**
     * Static-style entry points shared by all instances: creating controllers, reading the last
     * response, and reading the edge spacing.
     */
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {}

        /**
         * Returns the response most recently stored by showUsers on any instance, or null after
         * hideList.
         */
        public final RelationListResponse getLastResponse() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26368);
            if (result.isSupported) {
                return (RelationListResponse) result.result;
            }
            return TopOnlineUserListController.lastResponse;
        }

        /**
         * Applies the same two config checks as showTopList, without the login, count and
         * host-list checks. createInstance uses it to avoid building a controller that could never
         * show.
         */
        public final boolean isTopListAllowed() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26369);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return TopOnlineListConfig.INSTANCE.isShowList() && !FollowTabFlags.isLegacyFollowTab();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns null when context or viewStub is null or the config disallows the strip.
         * Otherwise init runs before the controller is returned, so with ImTaskExecutor disabled
         * the show decision has already been made. A non-null result does not mean the strip is
         * visible.
         */
        public final TopOnlineUserListController createInstance(Context context, LifecycleOwner lifecycleOwner, RecyclerView recyclerView,
                ViewStub viewStub, View view) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context, lifecycleOwner, recyclerView, viewStub, view}, this, changeQuickRedirect, false,
                    26370);
            if (result.isSupported) {
                return (TopOnlineUserListController) result.result;
            }
            if (context != null && viewStub != null && isTopListAllowed()) {
                TopOnlineUserListController controller = new TopOnlineUserListController();
                controller.init(context, lifecycleOwner, recyclerView, viewStub, view);
                return controller;
            }
            return null;
        }

        /**
         * Reads the shared static lazy, so every instance and decoration gets the same edge
         * spacing.
         */
        public final int getSpacingDp() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26366);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return ((Number) TopOnlineUserListController.itemSpacing$delegate.getValue()).intValue();
        }
    }
}
