/*
 * Slide card that inflates R.layout.slide_comment_card, gives it one child item, and binds it with
 * a composite presenter. createChildren asks the comment service singleton for an input module of
 * panel type SLIDES_DETAIL_BOTTOM tied to the slides_comment_input_container id. createPresenter
 * chains comment, digg, collect and share presenters into one CompositeViewHandler. Both methods
 * first run the PatchProxy check and return its result when it reports isSupported.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.card;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.component.ViewItem;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.PanelType;
import com.ss.android.ugc.sicily.slides.R;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.CollectPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.CommentPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.DiggPresenter;
import com.ss.android.ugc.sicily.slides.ui.quick.presenter.SharePresenter;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CommentSlideCard extends BaseSlideCard {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public int getHostView() {
        return R.layout.slide_comment_card;
    }

    @Override
    public List<ViewItem> createChildren() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67371);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // listOf with one argument yields a single-element read-only list, so adding another child
        // module means extending this call.
        return CollectionsKt.listOf(ICommentService.Companion.getInstance()
                .getCommentInputModule(PanelType.SLIDES_DETAIL_BOTTOM, R.id.slides_comment_input_container));
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 67372);
        // Each call builds fresh presenter instances, added in the order comment, digg, collect,
        // share.
        return proxy.isSupported ? (ViewPresenter) proxy.result : new CompositeViewHandler().addHandler(new CommentPresenter()).addHandler(new DiggPresenter()).addHandler(new CollectPresenter()).addHandler(new SharePresenter());
    }

    public CommentSlideCard(int id) {
        super(id);
    }

    public CommentSlideCard(int id, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 of mask is read: mask 1 or 3 gives id -1, while mask 0 or 2 keeps the passed
        // id.
        this((mask & 1) != 0 ? -1 : id);
    }

    public CommentSlideCard() {
        this(0, 1, null);
    }
}
