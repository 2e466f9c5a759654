/*
 * Declares a single lookup that returns the AVMusic matching a given music ID string.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

public interface AVMusicProvider {
    AVMusic findMusic(String musicID);
}
