package com.ss.android.ugc.sicily.message.config2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.message.repository.SicilyClientProvider;

import java.util.Collections;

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
            NoticeDotManager.INSTANCE.update(Collections.emptyList());
            return;
        }
        RxCallAdapter.toObservable(SicilyClientProvider.INSTANCE.invoke().sicilyV1NoticeCount(null, null, null, null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> NoticeDotManager.INSTANCE.update(response.noticeCount), Throwable::printStackTrace);
    }
}
