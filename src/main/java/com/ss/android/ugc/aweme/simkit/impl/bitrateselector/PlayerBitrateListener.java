/*
 * Player listener whose only active callback, onPlayerStateChanged, checks a play config and
 * writes a negative status code into its position field when the config cannot go on to bitrate
 * handling; the other two callbacks shown are empty.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.playerkit.utils.PlayerModelConverter;
import com.ss.android.ugc.playerkit.model.PlayerSettings;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;

import java.util.List;

public final class PlayerBitrateListener implements ExtendedPlayListener {
    @Override
    public void onPlayerStateCleared(int position, int status, PlayConfig playConfig) {
    }

    @Override
    public void onStatusChanged(int position, int status, PlayConfig.StreamOptions option) {
    }

    /**
     * The codes are: -3 for looping (only when the TT player is off), or for TT player off or
     * cache enabled; -1 for no selected info or a failed conversion; -5 when the skip filter
     * rejects the item; -4 when no non-null stream option remains. A config that passes every
     * check keeps its position.
     */
    @Override
    public void onPlayerStateChanged(int position, int status, PlayConfig playConfig) {
        if (playConfig == null) {
            return;
        }
        if (playConfig.looping) {
            if (!PlayerSettings.getInstance().isTtPlayerEnabled()) {
                playConfig.position = -3;
            }
            return;
        }
        if (playConfig.selectedInfo == null) {
            playConfig.position = -1;
            return;
        }
        if (!PlayerSettings.getInstance().isTtPlayerEnabled() || playConfig.enableCache) {
            playConfig.position = -3;
            return;
        }

        PlayItem videoInfo = PlayerModelConverter.toSimVideoInfo(playConfig, status);
        if (videoInfo == null) {
            playConfig.position = -1;
            return;
        }
        if (SimKitService.getInstance2().getConfig().getCommonConfig().getPlaySkipFilter().shouldSkipItem(videoInfo)) {
            playConfig.position = -5;
            return;
        }

        // Drop null stream entries, then require at least one to remain
        List<PlayConfig.StreamOptions> bgmInfos = playConfig.bgmInfos;
        // Removes nulls in place; the index advances only when nothing was removed, so the shifted
        // next entry is still checked.
        for (int ii = 0; bgmInfos != null && ii < bgmInfos.size(); ) {
            if (bgmInfos.get(ii) == null) {
                bgmInfos.remove(ii);
            } else {
                ii++;
            }
        }

        if (bgmInfos == null || bgmInfos.size() == 0) {
            playConfig.position = -4;
            return;
        }
    }
}
