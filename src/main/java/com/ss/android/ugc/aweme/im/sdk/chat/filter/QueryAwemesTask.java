/*
 * Wraps a list of aweme ids in a Callable that hands them to the host proxy's onQueryAwemeVideo.
 * MessagePrefetcher.queryAwemes runs it on the bolts UI thread executor.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.IDouyinImProxy;
import com.ss.android.ugc.aweme.im.saas.ImSaas;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class QueryAwemesTask<V> implements Callable<Unit> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Stored as given, so any later change the caller makes to the list is visible when the task
     * runs.
     */
    public final List ids;

    @Override
    public Unit call() {
        IDouyinImProxy proxy;
        Unit outcome;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14486);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        // Without a proxy, the ids are dropped and the task yields null instead of Unit.
        proxy = ImSaas.INSTANCE.getProxy();
        if (proxy != null) {
            proxy.onQueryAwemeVideo(ids);
            outcome = Unit.INSTANCE;
        } else {
            outcome = null;
        }
        return outcome;
    }

    public QueryAwemesTask(List ids) {
        this.ids = ids;
    }
}
