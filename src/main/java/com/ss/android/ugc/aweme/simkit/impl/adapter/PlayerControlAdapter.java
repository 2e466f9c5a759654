/*
 * Adapts a player core to the simulated player's surface-control interface, forwarding attach,
 * detach, reset and frame-capture requests to the wrapped core. Each method first offers the call
 * to PatchProxy.proxy and stops if that call handles it. A null core turns every call into a
 * no-op, and in that case createFrameCallable returns null.
 */
package com.ss.android.ugc.aweme.simkit.impl.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;
import com.ss.android.ugc.aweme.video.simplayer.model.FrameResult;

import java.util.concurrent.Callable;

public class PlayerControlAdapter implements ISimPlayer.PlayerSurfaceControl {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and reassignable, and it may be null, which every method checks.
     */
    public PlayerApi.PlayerCore player;

    public PlayerControlAdapter(PlayerApi.PlayerCore player) {
        this.player = player;
    }

    @Override
    public void attachSurface() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38365).isSupported) {
            return;
        }
        // Read once into a local so that the null check and the call use the same reference even
        // if the field is reassigned in between.
        PlayerApi.PlayerCore player = this.player;
        if (player == null) {
            return;
        }
        player.attachSurface();
    }

    @Override
    public void detachSurface() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38368).isSupported) {
            return;
        }
        PlayerApi.PlayerCore player = this.player;
        if (player == null) {
            return;
        }
        player.detachSurface();
    }

    @Override
    public void resetSurface() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38359).isSupported) {
            return;
        }
        PlayerApi.PlayerCore player = this.player;
        if (player == null) {
            return;
        }
        player.resetSurface();
    }

    @Override
    public Callable<FrameResult> createFrameCallable(float positionMs) {
        // The float position is boxed into the proxy's argument array; when the proxy handles the
        // call, its result is cast unchecked to a Callable.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Float.valueOf(positionMs)}, this, changeQuickRedirect, false, 38350);
        if (proxyResult.isSupported) {
            return (Callable<FrameResult>) proxyResult.result;
        }
        PlayerApi.PlayerCore player = this.player;
        if (player == null) {
            // Returns null instead of a callable when no core is set, so callers must check the
            // result before running it.
            return null;
        }
        return player.createFrameCallable(positionMs);
    }
}
