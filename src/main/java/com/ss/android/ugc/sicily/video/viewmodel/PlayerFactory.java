/*
 * Supplies new player instances as a zero-argument Kotlin function, so it can seed a lazy property
 * such as VideoPlayerViewModel.playerLazy.
 */
package com.ss.android.ugc.sicily.video.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PlayerFactory extends Lambda<ISimPlayer> implements Function0<ISimPlayer> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One shared, stateless instance; each invoke still builds a separate player.
     */
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    public PlayerFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final ISimPlayer invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69258);
        if (proxyResult.isSupported) {
            return (ISimPlayer) proxyResult.result;
        }
        // Asks the global ISimKitService for a new selector on every call; nothing is cached here.
        return ISimKitService.getInstance().createSelector();
    }
}
