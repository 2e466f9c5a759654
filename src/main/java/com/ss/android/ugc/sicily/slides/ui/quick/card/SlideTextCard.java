/*
 * Slide card that inflates R.layout.slide_text_card and binds it with a single
 * CommentCountPresenter, built anew on each createPresenter call unless the PatchProxy check
 * returns a supported result.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.card;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.CommentCountPresenter;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SlideTextCard extends BaseSlideCard {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public int getHostView() {
        return R.layout.slide_text_card;
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67373);
        return proxy.isSupported ? (ViewPresenter) proxy.result : new CommentCountPresenter();
    }

    public SlideTextCard(int id) {
        super(id);
    }

    public SlideTextCard(int id, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask set means the id falls back to -1.
        this((mask & 1) != 0 ? -1 : id);
    }

    /**
     * Mask 1 selects the default id of -1.
     */
    public SlideTextCard() {
        this(0, 1, null);
    }
}
