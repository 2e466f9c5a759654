/*
 * Keeps at most one recycled playback session and hands it back before asking the wrapped provider
 * for a new one. isReleasable resets a returned session and stores it, releasing any different
 * session it displaces. obtainSession gives out the stored session once and empties the slot, and
 * release frees whatever is still held. Each method first asks PatchProxy and, when that reports
 * isSupported, returns its result in place of the body.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.accelerate.BaseSession;
import com.ss.android.ugc.aweme.player.sdk.psmv3.provider.ReleasableProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.provider.SessionProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

import kotlin.Metadata;

@Metadata
public final class CachedSessionRecycler implements ReleasableProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single slot; null when empty, or once obtainSession or release has taken the session.
     */
    public PlaybackSession cachedSession;
    public final SessionProvider factory;

    @Override
    public void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35557).isSupported) {
            BaseSession baseSession = this.cachedSession;
            if (baseSession != null) {
                baseSession.release();
            }
            // Cleared so that a later obtainSession goes to the factory instead of returning a
            // session that was just released.
            this.cachedSession = null;
        }
    }

    public CachedSessionRecycler(SessionProvider sessionProvider) {
        this.factory = sessionProvider;
    }

    @Override
    public boolean isReleasable(PlaybackSession playbackSession) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35556);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (playbackSession != null) {
            playbackSession.reset();
            BaseSession previousSession = this.cachedSession;
            // Identity check: caching the session already held must not release it, because it
            // becomes the cached session again.
            if (previousSession != null && previousSession != playbackSession) {
                previousSession.release();
            }
            this.cachedSession = playbackSession;
            return true;
        }
        return false;
    }

    @Override
    public PlaybackSession obtainSession(MediaSource mediaSource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaSource}, this, changeQuickRedirect, false, 35555);
        if (proxy.isSupported) {
            return (PlaybackSession) proxy.result;
        }
        PlaybackSession playbackSession = this.cachedSession;
        if (playbackSession == null) {
            return this.factory.obtainSession(mediaSource);
        }
        this.cachedSession = null;
        return playbackSession;
    }
}
