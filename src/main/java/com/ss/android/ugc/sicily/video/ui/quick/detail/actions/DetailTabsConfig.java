/*
 * Configures the detail tabs page: it inflates R.layout.detail_tabs_page, adds two layout items as
 * children and binds four view ids to their handlers through one CompositeViewHandler. The
 * handlers include the LoadingPanel and CollectPopupPanel defined alongside it.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.base.LayoutItem;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.quick.detail.DetailPanelFragment;
import com.ss.android.ugc.sicily.video.ui.quick.detail.VideoDetailBaseFragment;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DetailTabsConfig extends VideoDetailBaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    public final int layoutId;

    @Override
    public List<ViewItem> createChildren() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68519);
        if (localPatchProxyResult.isSupported) {
            return ((List) localPatchProxyResult.result);
        }
        // Builds new child items on every call rather than reusing earlier ones.
        return CollectionsKt.listOf(new LayoutItem[]{new DetailPresenterFactory(0, 1, null), new DetailActionConfig(0, 1, null)});
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68520);
        if (localPatchProxyResult.isSupported) {
            return ((ViewPresenter) localPatchProxyResult.result);
        }
        // The addHandler calls are chained onto one CompositeViewHandler. LoadingPanel's initViews
        // looks up the same R.id.detail_tabs_progress_bar id it is registered under here.
        return new CompositeViewHandler().addHandler(R.id.video_progress_layout, new ProgressBarController())
                .addHandler(R.id.detail_panel_container, new DetailPanelFragment())
                .addHandler(R.id.detail_tabs_progress_bar, new LoadingPanel())
                .addHandler(R.id.collect_popup_container, new CollectPopupPanel());
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    public DetailTabsConfig(int index) {
        super(index);
        // The layout id is fixed for each instance, and getLayoutRes simply returns it.
        layoutId = R.layout.detail_tabs_page;
    }

    // Default-argument constructor: bit 0 of the mask means "use -1".
    public DetailTabsConfig(int index, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : index);
    }

    /**
     * Resolves to index −1: this(0, 1, null) has mask bit 0 set, so the 0 is replaced.
     */
    public DetailTabsConfig() {
        this(0, 1, null);
    }
}
