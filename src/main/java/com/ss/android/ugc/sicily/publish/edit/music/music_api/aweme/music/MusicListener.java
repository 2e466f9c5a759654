/*
 * Callbacks for a music selection flow. One fires when the flow finishes, and two report the
 * chosen item, either a MusicModel or a MusicBuzModel, together with its index and three flags.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

public interface MusicListener {

    void onFinish();

    void onMusicSelected(MusicModel musicModel, int index, boolean withResolve, boolean fromNet, boolean verify);

    void onMusicBuzSelected(MusicBuzModel musicModel, int index, boolean withResolve, boolean fromNet, boolean verify);

}
