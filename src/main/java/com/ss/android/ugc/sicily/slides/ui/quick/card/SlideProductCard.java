/*
 * Slide card that inflates R.layout.slide_product_card and binds it with a CompositeViewHandler of
 * QuickAuthorPresenter, PoiPresenter and QuickStatusBarPresenter. It shares QuickAuthorPresenter
 * and PoiPresenter with the ad card but adds the status bar presenter instead of the inset one.
 * The PatchProxy check can supply the presenter instead.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.card;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.PoiPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.QuickAuthorPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.QuickStatusBarPresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SlideProductCard extends BaseSlideCard {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public int getHostView() {
        return R.layout.slide_product_card;
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67375);
        return proxy.isSupported ? (ViewPresenter) proxy.result : new CompositeViewHandler().addHandler(new QuickAuthorPresenter()).addHandler(new PoiPresenter()).addHandler(new QuickStatusBarPresenter());
    }

    public SlideProductCard(int id) {
        super(id);
    }

    public SlideProductCard(int id, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 of mask is read; mask 1 gives id -1.
        this((mask & 1) != 0 ? -1 : id);
    }

    /**
     * Mask 1 selects the default id of -1.
     */
    public SlideProductCard() {
        this(0, 1, null);
    }
}
