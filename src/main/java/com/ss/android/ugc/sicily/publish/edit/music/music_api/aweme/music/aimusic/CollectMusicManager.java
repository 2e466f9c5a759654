/*
 * Declares a music collecting manager with listener registration, a filter, a collect call that
 * takes a string, an int and params, and four lifecycle hooks from start to stop.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic;

import kotlin.Metadata;

@Metadata
public interface CollectMusicManager {

    @Metadata
    public interface CollectFilter {
    }

    @Metadata
    interface CollectListener {
    }

    @Metadata
    public interface CollectParams {
    }


    void addListener(CollectListener collectListener);

    void collectMusic(String str, int i, CollectParams collectParams);

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void setFilter(CollectFilter collectFilter);
}
