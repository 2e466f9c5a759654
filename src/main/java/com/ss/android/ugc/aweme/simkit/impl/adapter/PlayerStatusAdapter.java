/*
 * Answers playback-state queries. Playing, paused, prepared and released are read live from the
 * wrapped flags object, while completed and error come from two fields this class only reads. Each
 * of the four live queries first consults PatchProxy.proxy and returns its boxed Boolean when
 * handled. A null flags object makes the live queries report false.
 */
package com.ss.android.ugc.aweme.simkit.impl.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.api.ISimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.PlayerApi;

public class PlayerStatusAdapter implements ISimPlayer.PlaybackState {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null, in which case each live query returns false instead of throwing.
     */
    public PlayerApi.PlaybackFlags player;
    /** Completion and failure of the current item, as the owning player last saw them. */
    public boolean completed;
    /**
     * Both flags start false and nothing in this class sets them, so they report false until
     * assigned from outside.
     */
    public boolean error;

    public PlayerStatusAdapter(PlayerApi.PlaybackFlags player) {
        this.player = player;
    }

    @Override
    public boolean isPlaying() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38345);
        if(proxyResult.isSupported){
            return (Boolean) proxyResult.result;
        }
        PlayerApi.PlaybackFlags player = this.player;
        // The short-circuit keeps isPlaying from being called on null, and the local copy makes
        // the check and the call see one reference.
        return player != null && player.isPlaying();
    }

    @Override
    public boolean isPaused() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38339);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        PlayerApi.PlaybackFlags player = this.player;
        return player != null && player.isPaused();
    }

    @Override
    public boolean isPrepared() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38342);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        PlayerApi.PlaybackFlags player = this.player;
        return player != null && player.isPrepared();
    }

    @Override
    public boolean isReleased() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38344);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        PlayerApi.PlaybackFlags player = this.player;
        return player != null && player.isReleased();
    }

    @Override
    public boolean isCompleted() {
        // Unlike the live queries, skips both the proxy check and the wrapped object and returns
        // the stored field as it stands.
        return completed;
    }

    @Override
    public boolean isError() {
        return error;
    }

}
