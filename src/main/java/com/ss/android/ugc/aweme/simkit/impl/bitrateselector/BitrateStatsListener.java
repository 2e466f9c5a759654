package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.player.sdk.api.ExtendedPlayListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the bitrates a fresh play is offered, after the filter listener trimmed them, in the
 * session store under the play's video id.
 */
public final class BitrateStatsListener implements ExtendedPlayListener {

    @Override
    public void onPlayerStateChanged(int code, int extra, PlayConfig playConfig) {
        if (playConfig == null || playConfig.position != 0 || playConfig.bgmInfos == null) {
            return;
        }
        List<BitRateModel> bitrates = new ArrayList<>();
        for (StreamOptions streamOptions : playConfig.bgmInfos) {
            BitRateModel model = new BitRateModel();
            // As in BitrateConverter, width carries the bitrate and codec the gear name.
            model.setBitRate(streamOptions.width);
            model.setGearName(streamOptions.codec);
            bitrates.add(model);
        }
        SessionManager.getInstance().setBitrates(playConfig.videoId, bitrates);
    }

    @Override
    public void onPlayerStateCleared(int code, int extra, PlayConfig playConfig) {
    }

    @Override
    public void onStatusChanged(int code, int extra, StreamOptions streamOptions) {
    }
}
