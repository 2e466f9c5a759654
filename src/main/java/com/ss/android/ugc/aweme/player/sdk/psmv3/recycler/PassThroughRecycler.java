/*
 * Provider that never recycles: every obtainSession goes straight to the wrapped factory, and
 * every session handed back is released at once. Since it holds no sessions, release has nothing
 * to free.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.recycler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.psmv3.provider.ReleasableProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.provider.SessionProvider;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

import kotlin.Metadata;

@Metadata
public final class PassThroughRecycler implements ReleasableProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SessionProvider factory;

    public PassThroughRecycler(SessionProvider sessionProvider) {
        this.factory = sessionProvider;
    }

    @Override
    public PlaybackSession obtainSession(MediaSource mediaSource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaSource}, this, changeQuickRedirect, false, 35553);
        if (proxy.isSupported) {
            return (PlaybackSession) proxy.result;
        }
        return this.factory.obtainSession(mediaSource);
    }

    /**
     * No sessions are held here, so there is nothing to free.
     */
    @Override
    public void release() {
    }

    @Override
    public boolean isReleasable(PlaybackSession playbackSession) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{playbackSession}, this, changeQuickRedirect, false, 35554);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The session is released immediately instead of being kept; a null argument is ignored.
        if (playbackSession != null) {
            playbackSession.release();
        }
        // False tells the caller the session was not kept, even though it has already been
        // released.
        return false;
    }
}
