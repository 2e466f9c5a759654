/*
 * Zero-argument function that creates a new player from ISimPlayerService each time it is invoked,
 * unless the PatchProxy check supplies one. SlidesMusicPlayPresenter passes the shared INSTANCE to
 * a lazy holder, so the function runs once per presenter.
 */
package com.ss.android.ugc.sicily.slides.ui.quick.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PlayerProvider extends Lambda<PlayerApi> implements Function0<PlayerApi> {
    /**
     * Stateless, so one shared instance serves every lazy holder.
     */
    public static final PlayerProvider INSTANCE = new PlayerProvider();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final PlayerApi invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67523);
        return proxy.isSupported ? (PlayerApi) proxy.result : ISimPlayerService.get().createPlayer();
    }

    public PlayerProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
