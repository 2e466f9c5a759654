/*
 * Provides three boolean checks: whether commercial handling is enabled, whether it is supported,
 * and whether a given Music2 counts as commercial.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import com.ss.android.ugc.aweme.music.model.Music2;

import kotlin.Metadata;

@Metadata
public interface CommercialService {

  boolean isCommercialEnabled();

  boolean isCommercialMusic(Music2 music);

  boolean isCommercialSupported();
}
