/*
 * Builds a feed tab UI around a data source. The constructor takes the page size from the source
 * and wraps the source in a FeedPresenter, which then supplies the tab's action listener and
 * status stream. createPresenter combines that presenter with a new FeedPreloadFragment. It adds a
 * FollowFeedFragment when the source's extra param video_is_follow_feed is "true", and a
 * FeedRecyclerFragment in debug builds. createView inflates the tab layout without attaching it.
 */
package com.ss.android.ugc.core.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.status.StatusType;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.core.feedapi.FeedActionListener;
import com.ss.android.ugc.core.feedapi.FeedUiBase;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.sicily.common.model.UrlParams;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FeedTabProvider extends FeedUiBase {

    public static ChangeQuickRedirect redirector;

    /**
     * The data source given to the constructor; it is read again in createPresenter for its extra
     * params.
     */
    public final FeedDataSource<? extends BaseResponse, ? extends UrlParams> feedParams;

    public final FeedPresenter<? extends BaseResponse, ? extends UrlParams> presenter2;

    @Override
    public FeedActionListener getActionListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 42170);
        if (proxy.isSupported) {
            return (FeedActionListener) proxy.result;
        }
        return this.presenter2.feedCallback;
    }

    @Override
    public Observable<StatusType> getStateStream() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 42171);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return this.presenter2.getSubject();
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirector, false, 42168);
        if (proxy.isSupported) {
            return (ViewPresenter) proxy.result;
        }
        // Each call creates a fresh preload handler, so preload state is not shared between
        // presenters.
        CompositeViewHandler addHandler = new CompositeViewHandler().addHandler(this.presenter2).addHandler(new FeedPreloadFragment());
        Map extraParams = this.feedParams.getExtraParams();
        // Only the exact string "true" matches; a missing map, a missing key or any other value
        // such as "TRUE" skips the follow handler.
        if (Intrinsics.areEqual(extraParams != null ? extraParams.get("video_is_follow_feed") : null, (Object) "true")) {
            addHandler.addHandler(new FollowFeedFragment());
        }
        if (DebugUtils.isDebug()) {
            addHandler.addHandler(new FeedRecyclerFragment());
        }
        return addHandler;
    }

    public FeedTabProvider(FeedDataSource<? extends BaseResponse, ? extends UrlParams> feedApiConfig) {
        super(feedApiConfig.getPageSize());
        this.feedParams = feedApiConfig;
        this.presenter2 = new FeedPresenter<>(this.feedParams);
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup}, this, redirector, false, 42169);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The parent is passed only for layout params; with attachToRoot false, attaching the view
        // is left to the caller.
        return LayoutInflater.from(context).inflate(R.layout.layout_feed_tab, viewGroup, false);
    }
}
