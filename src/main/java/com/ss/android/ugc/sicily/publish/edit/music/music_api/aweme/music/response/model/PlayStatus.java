/*
 * Holds a Gson-mapped, Serializable pair of strings read from the use and listen keys. They are
 * exposed both as public fields and through getters and setters over the same storage.
 * MusicDocument holds one of these under play_status_map.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class PlayStatus implements Serializable {

  @SerializedName("use")
  public String use;

  @SerializedName("listen")
  public String listen;

  public PlayStatus() {
  }

  public final String getUse() {
    return use;
  }

  public final void setUse(String use) {
    this.use = use;
  }

  public final String getListen() {
    return listen;
  }

  public final void setListen(String listen) {
    this.listen = listen;
  }
}
