/*
 * Declares audio operations: adding, listing, updating by id and removing MediaItem2 entries,
 * reading and replacing background music as MusicBgmParams, applying VolumeParams, and resolving a
 * track id for each AudioParams.AudioType.
 */
package com.ss.android.ugc.asve.editor.core;

import com.ss.android.ugc.asve.editor.core.model.audio.AudioParams;
import com.ss.android.ugc.asve.editor.core.model.audio.MediaItem2;
import com.ss.android.ugc.asve.editor.core.model.audio.MusicBgmParams;
import com.ss.android.ugc.asve.editor.core.model.audio.VolumeParams;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface SegmentApi {
  void addMediaItem(MediaItem2 mediaItem);

  MusicBgmParams getBgmParams();

  List<MediaItem2> getMediaItems();

  String getTrackId(AudioParams.AudioType audioType);

  void removeMediaItem(MediaItem2 mediaItem);

  MusicBgmParams setBgmParams(MusicBgmParams musicBgmParams);

  VolumeParams setVolumeParams(VolumeParams volumeParams);

  String updateMediaItem(String id, MediaItem2 mediaItem);
}
