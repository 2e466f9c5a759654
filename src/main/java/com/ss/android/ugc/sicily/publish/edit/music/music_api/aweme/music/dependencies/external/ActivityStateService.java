/*
 * Exposes one getter that hands the music module an Android Activity.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import android.app.Activity;

import kotlin.Metadata;

@Metadata
public interface ActivityStateService {
  Activity getActivity();
}
