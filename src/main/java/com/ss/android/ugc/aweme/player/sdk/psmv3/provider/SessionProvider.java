/*
 * Supplies playback sessions for a media source and can itself be released.
 * SessionProviderDefaults holds the static bridge used when obtainSession is called with its
 * source argument left out, and it passes null in that argument's place.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.provider;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;
import com.ss.android.ugc.playerkit.model.MediaSource;

import kotlin.Metadata;

@Metadata
public interface SessionProvider {

    @Metadata
    final class SessionProviderDefaults {
        public static ChangeQuickRedirect redirect;

        // Bit 0 of mask marks the media source as defaulted to null.
        public static PlaybackSession obtainSession$default(SessionProvider sessionProvider, MediaSource mediaSource, int mask, Object superCall) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sessionProvider, mediaSource, new Integer(mask), superCall}, null, redirect, true, 35483);
            if (proxy.isSupported) {
                return (PlaybackSession) proxy.result;
            }
            // A non-null superCall marks a super call with default arguments, which this bridge
            // does not handle, so it throws.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: obtain");
            }
            // Example: mask 1 obtains a session for null whatever mediaSource holds, while mask 0
            // passes mediaSource through.
            return sessionProvider.obtainSession((mask & 1) != 0 ? null : mediaSource);
        }
    }

    PlaybackSession obtainSession(MediaSource mediaSource);

    void release();
}
