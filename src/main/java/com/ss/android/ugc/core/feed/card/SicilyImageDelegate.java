/*
 * Supplies the feed list's item type for image posts. matches accepts a struct whose feed type is
 * SicilyImageType, and createViewHolder inflates the image card layout and wraps it in a
 * SicilyImageViewHolder. The page context, data source and request parameters given to the
 * constructor go unchanged into every holder it creates, so all image cards from one delegate
 * share them.
 */
package com.ss.android.ugc.core.feed.card;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.item.HolderProvider;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.feedapi.FeedRequestParams;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;

@Metadata
public final class SicilyImageDelegate extends HolderProvider<SicilyStruct> {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Page-level holder handed to each created holder, which reads page arguments from it and uses
     * it for back handling.
     */
    public final ViewModelHolder pageContext;
    public final FeedDataSource<Object, Object> feedSource;
    public final FeedRequestParams feedCallback;

    @Override // com.bytedance.ies.fluent.item.HolderProvider
    public boolean matches(SicilyStruct sicilyStruct, int i) {
        // A supported patch proxy result replaces the type check. Otherwise only the struct's feed
        // type decides, and the position i is not used.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct, Integer.valueOf(i)}, this, changeRedirect, false, 42231);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return sicilyStruct.getFeedType() == SicilyContentType.SicilyImageType;
    }

    public SicilyImageDelegate(ViewModelHolder viewModelHolder, FeedDataSource<Object, Object> feedDataSource, FeedRequestParams feedRequestParams) {
        this.pageContext = viewModelHolder;
        this.feedSource = feedDataSource;
        this.feedCallback = feedRequestParams;
    }

    @Override // com.bytedance.ies.fluent.item.HolderProvider
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, FluentList<SicilyStruct, ?, ?> fluentList, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, fluentList, Integer.valueOf(i)}, this, changeRedirect, false, 42230);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        // Inflated with attachToRoot false so the RecyclerView can attach the item itself. The
        // parent is still passed so the layout root's params are resolved against it.
        return new SicilyImageViewHolder(this.pageContext, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feed_image_card, viewGroup, false), this.feedSource, this.feedCallback);
    }
}
