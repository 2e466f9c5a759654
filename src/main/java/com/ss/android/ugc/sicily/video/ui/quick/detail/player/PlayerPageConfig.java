/*
 * Layout entry for the detail player page. It names the detail_player_page layout and builds a
 * CompositeViewHandler that holds the video player, PlayerPresenter, CoverPresenter, a player
 * binder, and a comment handler attached to comment_handler_container.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.player;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.view.CompositeViewHandler;
import com.ss.android.ugc.aweme.view.ViewPresenter;
import com.ss.android.ugc.sicily.base.LayoutItem;
import com.ss.android.ugc.sicily.video.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerPageConfig extends LayoutItem {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * This is a Kotlin default-argument bridge. Mask 1 has bit 0 set, so the 0 passed in is
     * replaced by -1, giving super(-1).
     */
    public PlayerPageConfig() {
        this(0, 1, null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.detail_player_page;
    }

    public PlayerPageConfig(int i) {
        super(i);
    }

    public PlayerPageConfig(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? -1 : i);
    }

    @Override
    public ViewPresenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 68749);
        if (proxy.isSupported) {
            return (ViewPresenter) proxy.result;
        }
        // Each call builds new handler instances, so two pages created from one config do not
        // share presenters.
        return new CompositeViewHandler().addHandler(new QuickDetailVideoPlayer()).addHandler(new PlayerPresenter()).addHandler(new CoverPresenter()).addHandler(new QuickPlayerBinder()).addHandler(R.id.comment_handler_container, new QuickDetailCommentHandler());
    }
}
