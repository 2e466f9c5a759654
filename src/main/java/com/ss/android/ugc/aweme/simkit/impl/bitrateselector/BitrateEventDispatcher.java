/*
 * Fans every player callback out to a fixed, ordered chain of bitrate listeners through the shared
 * INSTANCE singleton. Each of the three callbacks first lets the patch proxy take over. When it
 * does not, the arguments go unchanged to each listener in list order. The same PlayConfig or
 * StreamOptions object reaches every listener, so later ones such as PlayUrlSelector and
 * BitrateSessionUpdater receive whatever earlier ones, such as PlayUrlFilter, changed.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BitrateEventDispatcher implements ExtendedPlayListener {
    /**
     * Listeners run in exactly this sequence. The list is static and mutable, so anything added to
     * it later is shared by every dispatch through INSTANCE.
     */
    public static final List<ExtendedPlayListener> listeners = CollectionsKt.mutableListOf(new PlayerBitrateListener(), new BitrateFilterListener(), new BitrateStatsListener(), new PlayUrlFilter(), new PlayUrlSelector(), new BitrateSessionUpdater());
    public static ChangeQuickRedirect patchRedirect;
    public static final BitrateEventDispatcher INSTANCE = new BitrateEventDispatcher();

    @Override
    public void onPlayerStateChanged(int i, int i2, PlayConfig playConfig) {
        // A supported patch result replaces the whole dispatch; otherwise every listener in the
        // list is called.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), playConfig}, this, patchRedirect, false, 38473).isSupported) {
            for (ExtendedPlayListener onPlayerStateChanged : listeners) {
                onPlayerStateChanged.onPlayerStateChanged(i, i2, playConfig);
            }
        }
    }

    @Override
    public void onPlayerStateCleared(int i, int i2, PlayConfig playConfig) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), playConfig}, this, patchRedirect, false, 38475).isSupported) {
            for (ExtendedPlayListener onPlayerStateCleared : listeners) {
                onPlayerStateCleared.onPlayerStateCleared(i, i2, playConfig);
            }
        }
    }

    @Override
    public void onStatusChanged(int i, int i2, StreamOptions streamOptions) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), streamOptions}, this, patchRedirect, false, 38474).isSupported) {
            for (ExtendedPlayListener onStatusChanged : listeners) {
                onStatusChanged.onStatusChanged(i, i2, streamOptions);
            }
            // the message is assembled but not logged
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("onSelectResult sourceId ");
            Integer str = null;
            stringBuilder.append(streamOptions != null ? streamOptions.definition : null);
            stringBuilder.append(" bitrate ");
            if (streamOptions != null) {
                str = Integer.valueOf(streamOptions.width);
            }
            stringBuilder.append(str);
            stringBuilder.toString();
        }
    }
}
