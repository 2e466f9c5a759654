/*
 * Session provider that also reports, for a given playback session, whether that session is
 * releasable.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.provider;

import com.ss.android.ugc.aweme.player.sdk.psmv3.session.PlaybackSession;

import kotlin.Metadata;

@Metadata
public interface ReleasableProvider extends SessionProvider {
    boolean isReleasable(PlaybackSession playbackSession);
}
