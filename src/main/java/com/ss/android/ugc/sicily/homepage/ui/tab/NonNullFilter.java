/*
 * RxJava filter in RemoteTabDataSource that drops responses whose tabs field is null, so the
 * ChannelExtractor map downstream never produces null, which RxJava's map rejects.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.functions.Predicate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class NonNullFilter<T> implements Predicate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NonNullFilter INSTANCE = new NonNullFilter();

    @Override
    public boolean test(Object obj) {
        return hasTabs((TabListResponse) obj);
    }

    public final boolean hasTabs(TabListResponse tabListResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tabListResponse}, this, changeQuickRedirect, false, 53351);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // An empty list passes and only null is dropped; a null response object would throw here.
        return tabListResponse.tabs != null;
    }
}
