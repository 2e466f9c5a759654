package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model;

import java.io.Serializable;

/**
 * The result the music list page hands back to its caller, as an intent extra keyed by this
 * class's full name.
 */
public class MusicResult implements Serializable {
}
