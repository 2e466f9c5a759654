/*
 * Service entry point for the feed feature: it builds feed UI from a FeedDataSource, supplies
 * channel fragments for tabs, and carries item-insert and feed-end events as RxJava observables.
 * Callers reach an implementation through get() or Companion, and both go through ServiceLocator.
 */
package com.ss.android.ugc.core.feedapi;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feed.FeedOutServiceImpl;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.core.feedapi.data.FeedEndEvent;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.common.model.UrlParams;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface IFeedOutService {
    public static final ServiceLocator Companion = ServiceLocator.instance;

    /**
     * Shortcut for Companion.getInstance().
     */
    static IFeedOutService get() {
        return Companion.getInstance();
    }

    @Metadata
    final class ServiceLocator {
        public static final ServiceLocator instance = new ServiceLocator();
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Unless the PatchProxy redirect answers, this calls
         * FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false) on every call; the method
         * keeps no cached instance itself.
         */
        public final IFeedOutService getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42342);
            if (proxy.isSupported) {
                return (IFeedOutService) proxy.result;
            }
            return FeedOutServiceImpl.createIFeedOutServicebyMonsterPlugin(false);
        }
    }

    FeedUiBase provideFeedUi(FeedDataSource<? extends BaseResponse, ? extends UrlParams> feedDataSource);

    /**
     * Emits String and SicilyStruct pairs, the same shape that insertFeedItem accepts.
     */
    Observable<Pair<String, SicilyStruct>> observeInsert();

    Observable<Pair<Integer, Integer>> returnPos(String str);

    Fragment provideChannelFragment(ItemTab itemTab);

    /**
     * Carries FeedEndEvent values, the same type that onFeedEnd takes.
     */
    Observable<FeedEndEvent> observeFeedEnd();

    void insertFeedItem(String str, SicilyStruct sicilyStruct);

    void startPreload();

    void onFeedTabsLoad(List<? extends ItemTab> list);

    void onFeedEnd(FeedEndEvent feedEndEvent);
}
