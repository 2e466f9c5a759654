/*
 * Declares the callbacks a MusicPanelView delivers through setActionListener: music selection and
 * change, state switches, prepare, release and toggle, plus setParams for handing in a MusicInfo.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info.MusicInfo;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import kotlin.Metadata;

@Metadata
public interface MusicActionListener {

    void onMusicSelected(MusicBuzModel model, boolean from, boolean auto, String enterFrom, boolean manual);

    void onStateChanged(boolean oldState, boolean newState);

    void onPrepare();

    void setParams(MusicInfo params);

    void onRelease();

    void onMusicChanged(String from, MusicBuzModel model, boolean changed, boolean isFromSelect);

    void onToggle(boolean from, MusicBuzModel model);

}
