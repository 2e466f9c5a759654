package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model;

import java.io.Serializable;

/**
 * A page of stick point music, as the music service answers it.
 */
public class StickPointMusicList implements Serializable {
}
