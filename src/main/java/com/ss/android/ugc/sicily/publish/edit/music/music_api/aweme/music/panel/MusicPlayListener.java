/*
 * Declares playback callbacks for the music panel. It repeats every MusicActionListener method
 * with the same signatures and adds onPlayToggle, onPause and onStop. It does not extend
 * MusicActionListener, so neither type can be passed where the other is expected.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info.MusicInfo;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import kotlin.Metadata;

@Metadata
public interface MusicPlayListener {

    void onMusicSelected(MusicBuzModel model, boolean from, boolean auto, String enterFrom, boolean manual);

    void onPlayToggle(boolean isPlay);

    void onPause();

    void onStateChanged(boolean oldState, boolean newState);

    void onPrepare();

    void setParams(MusicInfo params);

    void onRelease();

    void onMusicChanged(String from, MusicBuzModel model, boolean changed, boolean isFromSelect);

    void onToggle(boolean from, MusicBuzModel model);

    void onStop();

}
