/*
 * Wave callback for music wave loads. onWaveLoaded does nothing, so each loaded MusicWaveBean is
 * discarded.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicWaveBean;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.cut.wave.MusicWaveManager;

import kotlin.Metadata;

@Metadata
public final class MusicCutListener implements MusicWaveManager.WaveCallback {
    @Override
    public void onWaveLoaded(MusicWaveBean musicWaveBean) {
    }
}
