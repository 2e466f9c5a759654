/*
 * RxJava map step that turns a parsed TabListResponse into its tab list; RemoteTabDataSource
 * applies it after NonNullFilter, and one shared INSTANCE serves every chain because the step
 * keeps no state.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import io.reactivex.functions.Function;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ChannelExtractor<T, R> implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ChannelExtractor INSTANCE = new ChannelExtractor();

    @Override
    public Object apply(Object obj) {
        return extractChannel((TabListResponse) obj);
    }

    public final List<ItemTab> extractChannel(TabListResponse tabListResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tabListResponse}, this, changeQuickRedirect, false, 53352);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Hands back the response's own list object, so a consumer that edits it also edits the
        // response.
        return tabListResponse.tabs;
    }
}
