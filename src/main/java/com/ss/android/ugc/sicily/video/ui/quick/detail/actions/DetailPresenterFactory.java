/*
 * Supplies the detail description panel: getLayoutRes names the detail_desc_panel layout, and
 * createPresenter builds a CompositeViewHandler holding five handlers. Three handlers are bound to
 * the view ids for the author header, the video description and the POI label. TitleWidthLimiter
 * and ReviewStatusPresenter are added without an id. The no-argument constructor passes -1 to
 * LayoutItem through the default-argument constructor.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.base.LayoutItem;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.quick.detail.description.VideoDescPresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DetailPresenterFactory extends LayoutItem {
    public static ChangeQuickRedirect quickRedirect;
    public final int layoutId4 = R.layout.detail_desc_panel;

    @Override
    public int getLayoutRes() {
        return this.layoutId4;
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68467);
        if (patchProxyResult.isSupported) {
            return (ViewPresenter) patchProxyResult.result;
        }
        // A new CompositeViewHandler and new handlers are built on each call, so no presenter
        // state is shared between panels made by this factory.
        return new CompositeViewHandler().addHandler(new TitleWidthLimiter()).addHandler(R.id.author_header_layout, new AuthorHeaderView()).addHandler(R.id.video_desc_layout, new VideoDescPresenter()).addHandler(R.id.video_poi_label, new PoiLabelPresenter()).addHandler(new ReviewStatusPresenter());
    }

    public DetailPresenterFactory(int i) {
        super(i);
    }

    // Default-argument form: bit 0 of mask falls back to -1.
    public DetailPresenterFactory(int i, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : i);
    }

    public DetailPresenterFactory() {
        // Equivalent to DetailPresenterFactory(-1), because mask 1 selects the default in the
        // constructor above.
        this(0, 1, null);
    }
}
