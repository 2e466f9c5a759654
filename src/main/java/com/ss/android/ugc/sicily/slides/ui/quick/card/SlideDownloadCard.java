/*
 * Slide card that inflates R.layout.slide_download_card and binds it with a single
 * SlidesPhotosPresenter, not a composite. A new presenter is built per createPresenter call unless
 * the PatchProxy check returns a supported result.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.card;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.SlidesPhotosPresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SlideDownloadCard extends BaseSlideCard {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public int getHostView() {
        return R.layout.slide_download_card;
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67376);
        return proxy.isSupported ? (ViewPresenter) proxy.result : new SlidesPhotosPresenter();
    }

    public SlideDownloadCard(int id) {
        super(id);
    }

    public SlideDownloadCard(int id, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask set means the id falls back to -1.
        this((mask & 1) != 0 ? -1 : id);
    }

    /**
     * Mask 1 selects the default id of -1.
     */
    public SlideDownloadCard() {
        this(0, 1, null);
    }
}
