/*
 * Copies the chosen stream's details into the session layer whenever the stream status changes,
 * keyed by the options' definition value; the player state callbacks do nothing. Null options and
 * options with hdr set are ignored.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;

public final class BitrateSessionUpdater implements ExtendedPlayListener {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onPlayerStateChanged(int i, int i2, PlayConfig playConfig) {
    }

    @Override
    public void onPlayerStateCleared(int i, int i2, PlayConfig playConfig) {
    }

    @Override
    public void onStatusChanged(int i, int i2, StreamOptions streamOptions) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), streamOptions}, this, patchRedirect, false, 38498).isSupported && streamOptions != null && !streamOptions.hdr) {
            Session session = SessionManager.getInstance().getSession(streamOptions.definition);
            // Only a session that already exists is updated; none is created here.
            if (session != null) {
                session.sourceId = streamOptions.definition;
                session.speed = streamOptions.scale;
                session.bitrate = streamOptions.width;
                session.calcBitrate = streamOptions.ratio;
            }
            if (streamOptions.definition != null) {
                // Stored even when no session existed, as a live BitRateHit view of these options;
                // a null key is never used.
                SessionManager.getInstance().putSession(streamOptions.definition, BitrateInfoMapper.Companion.toAdaptiveInfo(streamOptions));
            }
            // Pairs format with cdnHost, which the mapper treats as URL key and checksum. This
            // runs even when definition is null.
            SessionManager.getInstance().putSessionInfo(streamOptions.format, streamOptions.cdnHost);
        }
    }
}
