/*
 * Callback for fetching a MusicBuzModel: an implementer supplies its Activity and a loading flag,
 * and must handle onFetchSuccess. onFetchError and onFetchResult have empty default bodies, so
 * overriding them is optional and a call to one that is not overridden does nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

import android.app.Activity;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.MusicDownloadResult;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

public interface MusicFetchCallback {

    Activity getActivity();

    boolean isLoading();

    void onFetchSuccess(String tag, MusicBuzModel music, String id);

    default void onFetchError(MusicBuzModel music, Exception error) {
    }

    default void onFetchResult(String tag, MusicBuzModel music, String id, MusicDownloadResult result) {
    }

}
