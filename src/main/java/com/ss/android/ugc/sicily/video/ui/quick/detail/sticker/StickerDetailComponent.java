/*
 * Supplies the detail page's sticker layer using R.layout.detail_sticker_layer. Its presenter
 * combines an InteractionStickerDelegate with the video detail sticker presenter obtained from the
 * IStickerService instance. As in ContentDetailComponent, the no-argument constructor passes -1 to
 * VideoDetailBaseFragment by way of the mask-taking constructor.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.sticker;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.sticker.api.IStickerService;
import com.ss.android.ugc.sicily.video.R;
import com.ss.android.ugc.sicily.video.ui.quick.detail.VideoDetailBaseFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class StickerDetailComponent extends VideoDetailBaseFragment {
    public static ChangeQuickRedirect redirector;

    @Override
    public int getLayoutRes() {
        return R.layout.detail_sticker_layer;
    }

    @Override
    public ViewPresenter createPresenter() {
        // A supported proxy result replaces the composite entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 68862);
        if (result.isSupported) {
            return (ViewPresenter) result.result;
        }
        // IStickerService is looked up on each call, so each presenter built here gets whatever
        // getVideoDetailStickerPresenter returns at that moment.
        return new CompositeViewHandler().addHandler(new InteractionStickerDelegate()).addHandler(IStickerService.Companion.getInstance().getVideoDetailStickerPresenter());
    }

    public StickerDetailComponent(int i) {
        super(i);
    }

    public StickerDetailComponent(int i, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of mask is set, i is discarded in favour of -1. The no-argument constructor
        // sets that bit, so its 0 never reaches the superclass.
        this((mask & 1) != 0 ? -1 : i);
    }

    public StickerDetailComponent() {
        this(0, 1, null);
    }
}
