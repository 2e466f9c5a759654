/*
 * Slide card that inflates R.layout.slide_link_card and binds it with a CompositeViewHandler
 * combining ContentPresenter and ReviewStatusPresenter. Like the other cards, it defines no
 * children, and createPresenter returns the PatchProxy result instead when that reports
 * isSupported.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.card;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.ContentPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.ReviewStatusPresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SlideLinkCard extends BaseSlideCard {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public int getHostView() {
        return R.layout.slide_link_card;
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67374);
        // Two handlers are chained here; adding another presenter to this card means appending one
        // more addHandler call.
        return proxy.isSupported ? (ViewPresenter) proxy.result : new CompositeViewHandler().addHandler(new ContentPresenter()).addHandler(new ReviewStatusPresenter());
    }

    public SlideLinkCard(int id) {
        super(id);
    }

    public SlideLinkCard(int id, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 of mask is read; mask 1 gives id -1.
        this((mask & 1) != 0 ? -1 : id);
    }

    /**
     * Mask 1 selects the default id of -1.
     */
    public SlideLinkCard() {
        this(0, 1, null);
    }
}
