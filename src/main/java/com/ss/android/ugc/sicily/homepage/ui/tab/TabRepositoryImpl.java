/*
 * Repository behind TabSelectorPresenter. getTabs returns the local source's stream, and an
 * instance initializer builds a remote source from the network service's FeedTabApi.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.ItemTab;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class TabRepositoryImpl implements TabRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TabDataSource localSource = new LocalTabDataSource();
    public TabDataSource remoteSource;

    @Override
    public Observable<List<ItemTab>> getTabs() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53320);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Emissions and errors are those of LocalTabDataSource.getTabs, including its io thread.
        return localSource.getTabs();
    }

    {
        // Runs after the localSource field initializer, in textual order, and before any
        // constructor body.
        INetwork network = NetworkImpl.createINetworkbyMonsterPlugin(false);
        this.remoteSource = new RemoteTabDataSource((FeedTabApi) INetwork.NetworkDefaults.createService2(network, FeedTabApi.class, null, 2, null));
    }
}
