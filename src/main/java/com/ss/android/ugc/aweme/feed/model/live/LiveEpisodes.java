/*
 * Wraps one JSON list whose element type is Object, so Gson yields maps for objects, Double for
 * numbers and String for strings; for example, [2] reads as [2.0].
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class LiveEpisodes implements Serializable {
   @SerializedName("episodes")
   public List<Object> episodes;

   public final List<Object> getEpisodes() {
      return this.episodes;
   }

   public final void setEpisodes(List<Object> episodes) {
      this.episodes = episodes;
   }
}
