/*
 * Slide card that inflates R.layout.slide_ad_card and binds it with a CompositeViewHandler holding
 * QuickSlidesInsetPresenter, QuickAuthorPresenter and PoiPresenter. It adds no child items of its
 * own, and createPresenter builds new presenters on every call unless the PatchProxy check reports
 * a supported result.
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
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.QuickSlidesInsetPresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SlideAdCard extends BaseSlideCard {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public int getHostView() {
        return R.layout.slide_ad_card;
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67379);
        return proxy.isSupported ? (ViewPresenter) proxy.result : new CompositeViewHandler().addHandler(new QuickSlidesInsetPresenter()).addHandler(new QuickAuthorPresenter()).addHandler(new PoiPresenter());
    }

    public SlideAdCard(int id) {
        super(id);
    }

    public SlideAdCard(int id, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 of mask matters; for example mask 1 discards the id and uses -1.
        this((mask & 1) != 0 ? -1 : id);
    }

    /**
     * Mask 1 makes the default id -1.
     */
    public SlideAdCard() {
        this(0, 1, null);
    }
}
