/*
 * Fetches the tab list from the server. It wraps the FeedTabApi call as an Observable, drops
 * responses without a tab list and maps the rest to their tabs.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class RemoteTabDataSource implements TabDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FeedTabApi api;

    @Override
    public Observable<List<ItemTab>> getTabs() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53353);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // queryTab() creates the call when getTabs runs. Of the two subscribeOn calls, the one
        // nearest the source sets the thread, and both choose io.
        Observable observable = RxCallAdapter.toObservable(this.api.queryTab()).subscribeOn(Schedulers.io()).filter(NonNullFilter.INSTANCE).map(ChannelExtractor.INSTANCE).subscribeOn(Schedulers.io());
        return observable;
    }

    public RemoteTabDataSource(FeedTabApi feedTabApi) {
        this.api = feedTabApi;
    }
}
