/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel;

public interface MusicEventTag {

}
