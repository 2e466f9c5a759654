/*
 * Selection callback: the implementer supplies its Activity, reports through isSelectable whether
 * selection is allowed, and receives onSelect with a source string, the chosen MusicBuzModel and
 * an id.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import android.app.Activity;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

public interface MusicSelectCallback {

    Activity getActivity();

    boolean isSelectable();

    void onSelect(String from, MusicBuzModel music, String id);

}
