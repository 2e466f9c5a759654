/*
 * Binds image posts in a feed and opens the slides detail page when a card is tapped. The
 * constructor reads a detail id from the page arguments and a profile uid from the data source's
 * extra params. It then installs a click listener that goes through dispatchClick to handleClick.
 * On a tap, if this card shows the same post as the detail page that opened the feed, it first
 * tries to go back. Otherwise it builds a detail route from the bound struct and opens it, using a
 * different open call when the post's author matches the profile uid.
 */
package com.ss.android.ugc.core.feed.card;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewModelHolder;
import com.ss.android.ugc.core.feedapi.FeedRequestParams;
import com.ss.android.ugc.core.feedapi.data.FeedDataSource;
import com.ss.android.ugc.core.feed.repository.FeedItemsKt;
import com.ss.android.ugc.sicily.base.LifecycleUtilsKt;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.router.RouteBuilder;
import com.ss.android.ugc.sicily.common.utils.ViewClickKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyImage;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;
import com.ss.android.ugc.sicily.pagebuilder.SlidesDetailBuilder;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SicilyImageViewHolder extends BaseFeedHolder {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Read from the page argument feed_from_detail_sid, or null. It is compared with the bound
     * post's id to detect a tap on the post the feed was opened from.
     */
    public final String detailSid;
    public SicilyImage image;
    /**
     * Taken from the data source's feed_from_profile_uid extra. It is null when there are no extra
     * params or no such key.
     */
    public final String profileUid;

    private final void handleClick(View view) {
        UserStruct author;
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 42227).isSupported) {
            return;
        }
        // Both checks must hold: the detail id is non-empty and equals the bound struct's aweme
        // id. With no bound struct the comparison is against null, which fails for a non-empty id.
        if (FeedItemsKt.isNonEmpty(this.detailSid) && Intrinsics.areEqual(this.detailSid, this.feedStruct != null ? FeedStructKt.getAwemeId(this.feedStruct) : null)) {
            // If back handling consumes the press, the tap ends here. If not, the tap falls
            // through and opens a detail page as usual.
            if (LifecycleUtilsKt.handleBackPress(this.viewModelHolder)) {
                return;
            }
        }
        Context context = view.getContext();
        // The builder gets the bound struct, then the data source's page size as its request
        // source, then the impression id.
        SlidesDetailBuilder withRequestSource = (SlidesDetailBuilder) new SlidesDetailBuilder(context, null, 2, null).withStruct(this.feedStruct).withRequestSource(this.dataSource.getPageSize());
        SlidesDetailBuilder withImprId = withRequestSource.withImprId(getImprId());
        if (FeedItemsKt.isNonEmpty(this.profileUid)) {
            String str = this.profileUid;
            SicilyStruct sicilyStruct = this.feedStruct;
            // The alternate open call is used only when the post's author uid equals the profile
            // uid; for example, a feed opened from profile uid 42 showing a post by uid 42. A
            // missing struct or author gives null and falls to the default open.
            if (Intrinsics.areEqual(str, (sicilyStruct == null || (author = FeedStructKt.getAuthor(sicilyStruct)) == null) ? null : author.getUid())) {
                RouteBuilder.open$default(withImprId, 4369, null, null, 6, null);
                return;
            }
        }
        RouteBuilder.open$default(withImprId, null, null, 3, null);
    }

    @Override // com.ss.android.ugc.core.feed.card.BaseFeedHolder
    public void onBind(SicilyStruct sicilyStruct, int i, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{sicilyStruct, Integer.valueOf(i), list}, this, changeRedirect, false, 42229).isSupported) {
            return;
        }
        super.onBind(sicilyStruct, i, list);
        SicilyStruct sicilyStruct2 = this.feedStruct;
        // Read after super.onBind so it reflects the struct the base class just stored. It is null
        // when no struct is bound.
        this.image = sicilyStruct2 != null ? sicilyStruct2.getImage() : null;
    }

    /**
     * Static bridge from the anonymous click listener to the private handleClick.
     */
    public static final void dispatchClick(SicilyImageViewHolder sicilyImageViewHolder, View view) {
        if (PatchProxy.proxy(new Object[]{sicilyImageViewHolder, view}, null, changeRedirect, true, 42228).isSupported) {
            return;
        }
        sicilyImageViewHolder.handleClick(view);
    }

    public SicilyImageViewHolder(ViewModelHolder viewModelHolder, View view, FeedDataSource<Object, Object> feedDataSource, FeedRequestParams feedRequestParams) {
        super(viewModelHolder, view, feedDataSource, feedRequestParams);
        this.detailSid = LifecycleUtilsKt.getStringArgumentDefault(viewModelHolder, "feed_from_detail_sid", null, 2, null);
        Map<String, String> extraParams = feedDataSource.getExtraParams();
        this.profileUid = extraParams != null ? extraParams.get("feed_from_profile_uid") : null;
        // The listener is installed through the debounced click helper, and each tap it passes on
        // calls dispatchClick with the tapped view.
        ViewClickKt.setDebouncedClickListener$default(view, null, new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeRedirect, false, 42226).isSupported) {
                    return;
                }
                SicilyImageViewHolder.dispatchClick(SicilyImageViewHolder.this, view2);
            }
        }, 1, null);
    }
}
