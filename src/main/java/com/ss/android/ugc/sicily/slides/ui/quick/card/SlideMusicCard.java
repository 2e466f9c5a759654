/*
 * Slide card that inflates R.layout.slide_music_card and binds it with a CompositeViewHandler of
 * QuickSlidesAnimPresenter, QuickAuthorPresenter and SlidesMusicPlayPresenter. The last of these
 * drives the music button and its player, so each presenter built here owns its own player. A
 * PatchProxy result replaces the composite when it reports isSupported.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.card;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.QuickAuthorPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.QuickSlidesAnimPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.SlidesMusicPlayPresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SlideMusicCard extends BaseSlideCard {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public int getHostView() {
        return R.layout.slide_music_card;
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67378);
        // New presenter instances per call, which means a new lazily created player each time this
        // card builds its presenter.
        return proxy.isSupported ? (ViewPresenter) proxy.result : new CompositeViewHandler().addHandler(new QuickSlidesAnimPresenter()).addHandler(new QuickAuthorPresenter()).addHandler(new SlidesMusicPlayPresenter());
    }

    public SlideMusicCard(int id) {
        super(id);
    }

    public SlideMusicCard(int id, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 of mask is read; mask 1 gives id -1.
        this((mask & 1) != 0 ? -1 : id);
    }

    /**
     * Mask 1 selects the default id of -1.
     */
    public SlideMusicCard() {
        this(0, 1, null);
    }
}
