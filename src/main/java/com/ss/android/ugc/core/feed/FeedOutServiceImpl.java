/*
 * Implements the feed module's outward service: other modules push events in and observe them back
 * through RxJava subjects held here. insertFeedItem feeds a BehaviorSubject read by observeInsert,
 * onFeedEnd feeds one read by observeFeedEnd on the main thread, and returnPos narrows a
 * process-wide PublishSubject of (tab id, int, int) triples to one tab. It also builds UI pieces:
 * a FeedTabProvider around a data source, and a tab fragment whose arguments carry the tab id.
 * createIFeedOutServicebyMonsterPlugin resolves the service through ServiceLookup, falling back to
 * a lazily created shared instance.
 */
package com.ss.android.ugc.core.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.core.feed.home.FeedTabFragment;
import com.ss.android.ugc.core.feed.home.HomeFeedFragment;
import com.ss.android.ugc.core.feedapi.FeedUiBase;
import com.ss.android.ugc.core.feedapi.IFeedOutService;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.core.feedapi.data.FeedEndEvent;
import com.ss.android.ugc.sicily.common.model.UrlParams;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.common.model.TabExtraKeys;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FeedOutServiceImpl implements IFeedOutService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    /**
     * Static, so every instance and the Companion getter share one stream; a PublishSubject
     * replays nothing, so returnPos subscribers see only triples emitted after they subscribe.
     */
    public static final io.reactivex.subjects.PublishSubject<Triple<String, Integer, Integer>> RETURN_POS = io.reactivex.subjects.PublishSubject.create();

    /**
     * Per instance; a BehaviorSubject replays the latest (tab id, item) pair to each new
     * subscriber, so a late observer still gets the last insertion.
     */
    public final io.reactivex.subjects.BehaviorSubject<Pair<String, SicilyStruct>> insertedItems = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Also replays its latest event, so observers that subscribe after the feed ended still
     * receive it.
     */
    public final io.reactivex.subjects.BehaviorSubject<FeedEndEvent> feedEndSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    public Observable<Pair<String, SicilyStruct>> observeInsert() {
        // Returned without observeOn, unlike observeFeedEnd, so observers run on whichever thread
        // called insertFeedItem.
        return insertedItems;
    }

    @Override
    public Observable<FeedEndEvent> observeFeedEnd() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42077);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // observeOn moves delivery to the Android main thread, so onFeedEnd may be called from any
        // thread while observers can still touch views.
        return this.feedEndSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void startPreload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42074).isSupported) {
            return;
        }
        PreloadConfigHelper preLoadConfigHelper = PreloadConfigHelper.instance;
        if (preLoadConfigHelper.isPreloadEnabled()) {
            HomeFeedRequester.instance.requestRefresh();
        }
    }

    @Override
    public void onFeedEnd(FeedEndEvent feedEndEvent) {
        if (PatchProxy.proxy(new Object[]{feedEndEvent}, this, changeQuickRedirect, false, 42078).isSupported) {
            return;
        }
        this.feedEndSubject.onNext(feedEndEvent);
    }

    @Override
    public void onFeedTabsLoad(List<? extends ItemTab> tabs) {
        if (PatchProxy.proxy(new Object[]{tabs}, this, changeQuickRedirect, false, 42076).isSupported) {
            return;
        }
        FeedReporter.instance.reportChannelTitleShow(tabs);
    }

    @Override
    public FeedUiBase provideFeedUi(FeedDataSource<? extends BaseResponse, ? extends UrlParams> dataSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dataSource}, this, changeQuickRedirect, false, 42079);
        if (result.isSupported) {
            return (FeedUiBase) result.result;
        }
        return new FeedTabProvider(dataSource);
    }

    @Override
    public Fragment provideChannelFragment(ItemTab tab) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 42073);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        Bundle arg = new Bundle();
        arg.putString(TabExtraKeys.instance.getTabIdKey(), tab.id);
        // Both fragment types get the same single argument, the tab id under the key from
        // TabExtraKeys; follow tabs get FeedTabFragment, all others HomeFeedFragment.
        Fragment fragment = tab.isFollowItem() ? new FeedTabFragment() : new HomeFeedFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public Observable<Pair<Integer, Integer>> returnPos(String tabId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 42075);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        final ReturnPosFilter filter = new ReturnPosFilter(tabId);
        // Each call builds a fresh filter for the given tab id and maps matching triples to their
        // last two values; for example ("t1", 3, 120) reaches a returnPos("t1") subscriber as
        // Pair(3, 120) and is dropped for every other tab.
        return RETURN_POS.filter(filter).map(ReturnPosMapper.INSTANCE);
    }

    @Override
    public void insertFeedItem(String tabId, SicilyStruct item) {
        if (PatchProxy.proxy(new Object[]{tabId, item}, this, changeQuickRedirect, false, 42072).isSupported) {
            return;
        }
        insertedItems.onNext(new Pair<>(tabId, item));
    }

    /**
     * Returns the service registered with ServiceLookup when one exists; otherwise creates one
     * FeedOutServiceImpl under a lock on IFeedOutService.class, repeating the null check inside
     * the lock so racing callers share one cached instance.
     */
    public static IFeedOutService createIFeedOutServicebyMonsterPlugin(boolean z) {
        Object obj = ServiceLookup.getService(IFeedOutService.class, z);
        if (obj != null) {
            return (IFeedOutService) obj;
        }
        if (ServiceLookup.cachedFeedOutService == null) {
            synchronized (IFeedOutService.class) {
                if (ServiceLookup.cachedFeedOutService == null) {
                    ServiceLookup.cachedFeedOutService = new FeedOutServiceImpl();
                }
            }
        }
        return (FeedOutServiceImpl) ServiceLookup.cachedFeedOutService;
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        /**
         * Gives callers outside this class the shared RETURN_POS subject; emitting on it is how
         * positions reach returnPos subscribers.
         */
        public final io.reactivex.subjects.PublishSubject<Triple<String, Integer, Integer>> getReturnPos() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42069);
            if (result.isSupported) {
                return (io.reactivex.subjects.PublishSubject) result.result;
            }
            return FeedOutServiceImpl.RETURN_POS;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
