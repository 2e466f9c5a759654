/*
 * Supplies the detail page's mask layer using R.layout.detail_mask_layer. Its presenter stacks
 * four handlers in this order: QuickDetailMaskFragment, MaskGesturePresenter, DiggMaskFragment
 * bound to R.id.digg_layout, and VideoPausePresenter bound to R.id.video_pause_icon. As in the
 * other detail components, the no-argument constructor passes -1 to LayoutItem through the
 * mask-taking constructor.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.mask;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.base.LayoutItem;
import com.ss.android.ugc.sicily.video.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class MaskDetailComponent extends LayoutItem {
    public static ChangeQuickRedirect redirector;

    @Override
    public int getLayoutRes() {
        return R.layout.detail_mask_layer;
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 68701);
        if (result.isSupported) {
            return (ViewPresenter) result.result;
        }
        // Only the last two handlers are registered with a view id. VideoPausePresenter also looks
        // up R.id.video_pause_icon itself in initViews and uses that view as its icon.
        return new CompositeViewHandler().addHandler(new QuickDetailMaskFragment()).addHandler(new MaskGesturePresenter()).addHandler(R.id.digg_layout, new DiggMaskFragment()).addHandler(R.id.video_pause_icon, new VideoPausePresenter());
    }

    public MaskDetailComponent(int i) {
        super(i);
    }

    public MaskDetailComponent(int i, int mask, DefaultConstructorMarker marker) {
        // With bit 0 of mask set, i is ignored. MaskDetailComponent() calls this(0, 1, null), and
        // 1 & 1 is nonzero, so super receives -1 rather than 0.
        this((mask & 1) != 0 ? -1 : i);
    }

    public MaskDetailComponent() {
        this(0, 1, null);
    }
}
