/*
 * Describes the detail action bar as a layout item: it supplies the detail_action_bar layout and a
 * composite presenter that gives each child view id its own handler.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.actions;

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
public final class DetailActionConfig extends LayoutItem {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Always R.layout.detail_action_bar, whatever id reaches the constructor; getLayoutRes returns
     * it.
     */
    public final int layoutId2;

    @Override
    public int getLayoutRes() {
        return this.layoutId2;
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 68417);
        // Builds new presenters on each call, one each for author_follow_layout,
        // icon_double_click_target, comment_layout, collect_container and share_button.
        return proxy.isSupported ? (ViewPresenter) proxy.result : new CompositeViewHandler().addHandler(R.id.author_follow_layout, new AuthorFollowPresenter()).addHandler(R.id.icon_double_click_target, new DiggPresenter()).addHandler(R.id.comment_layout, new CommentButtonPresenter()).addHandler(R.id.collect_container, new CollectButtonPresenter()).addHandler(R.id.share_button, new QuickShareBar());
    }

    public DetailActionConfig(int i) {
        super(i);
        this.layoutId2 = R.layout.detail_action_bar;
    }

    public /* synthetic */ DetailActionConfig(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of the mask means the caller left out i, which then becomes -1.
        this((i2 & 1) != 0 ? -1 : i);
    }

    public DetailActionConfig() {
        // Sets that bit, so the parent constructor receives -1.
        this(0, 1, null);
    }
}
