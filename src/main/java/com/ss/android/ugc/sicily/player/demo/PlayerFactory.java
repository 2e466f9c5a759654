/*
 * Supplies the demo's player as a no-argument function, which the fragment hands to LazyKt.lazy so
 * that the player is only created on first use.
 */
package com.ss.android.ugc.sicily.player.demo;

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
    public static final PlayerFactory INSTANCE = new PlayerFactory();

    @Override
    public final ISimPlayer invoke() {
        // PatchProxy.proxy is checked first, and when its result reports isSupported, that result
        // is returned instead of a player from the service.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54600);
        if (proxy.isSupported) {
            return (ISimPlayer) proxy.result;
        }
        // Otherwise the player comes from createSelector on the ISimKitService instance.
        return ISimKitService.getInstance().createSelector();
    }

    public PlayerFactory() {
        // The argument to Lambda is the function's arity, zero here to match Function0.
        super(0);
    }
}
