package com.ss.android.ugc.sicily.message.config2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.c.LoadType;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.BaseNoticeStructV2;
import com.ss.android.ugc.sicily.gateway.sicily.NoticeCountStruct;
import com.ss.android.ugc.sicily.message.repository.SicilyClientProvider;

import java.util.Collections;
import java.util.List;

import kotlin.Metadata;

/**
 * Fetches the notice counts at start and each time the app comes back to the foreground, and
 * hands them to NoticeDotManager. A logged-out user has no counts.
 */
@Metadata
public final class NoticeCountManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeCountManager INSTANCE = new NoticeCountManager();
    public boolean initialized;
    /**
     * The counts of the last fetch, per notice group; empty before it and when logged out.
     */
    public List<NoticeCountStruct> counts = Collections.emptyList();

    public final void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53763).isSupported || this.initialized) {
            return;
        }
        this.initialized = true;
        // 3 is the first activity start, i.e. the app coming to the foreground; the tracker
        // replays its last state, so an app already in front fetches at once.
        ActivityTracker.getInstance().observeCount().filter(state -> state == 3)
                .subscribe(state -> refresh(), Throwable::printStackTrace);
    }

    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53764).isSupported) {
            return;
        }
        if (!AccountProxy2.shared.isLogin()) {
            this.counts = Collections.emptyList();
            NoticeDotManager.INSTANCE.update(this.counts);
            return;
        }
        RxCallAdapter.toObservable(SicilyClientProvider.INSTANCE.invoke().sicilyV1NoticeCount(null, null, null, null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> updateCount(response.noticeCount), Throwable::printStackTrace);
    }

    /**
     * Takes fetched counts, from the count request or from a notice list response, and updates
     * the badge from them.
     */
    public final void updateCount(List<NoticeCountStruct> counts) {
        this.counts = counts != null ? counts : Collections.<NoticeCountStruct>emptyList();
        NoticeDotManager.INSTANCE.update(counts);
    }

    public final List<NoticeCountStruct> getCounts() {
        return this.counts;
    }

    /**
     * Unread notices over all groups of the last fetch.
     */
    public final int getUnreadTotal() {
        int total = 0;
        for (NoticeCountStruct count : this.counts) {
            if (count != null) {
                total += count.getCount();
            }
        }
        return total;
    }

    /**
     * A first or refreshed page of the list has been read, so the counts are fetched again.
     */
    public final void onPageLoaded(List<BaseNoticeStructV2> items, LoadType loadType) {
        if (loadType == LoadType.INIT || loadType == LoadType.REFRESH) {
            refresh();
        }
    }
}
