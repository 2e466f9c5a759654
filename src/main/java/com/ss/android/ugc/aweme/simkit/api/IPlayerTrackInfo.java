/*
 * Exposes a track id, its entries as Gson JSON elements, and a TrackMeta.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.google.gson.JsonElement;
import com.ss.android.ugc.playerkit.simapicommon.model.TrackMeta;

import java.util.List;

public interface IPlayerTrackInfo {
  String getTrackId();

  List<JsonElement> getTrackEntries();

  TrackMeta getTrackMeta();
}
