/*
 * Holds a Gson-mapped document entry: an id, a title, a source string, a PlayStatus and a list of
 * SicilyStruct items, each bound to its JSON key through SerializedName. The public fields and the
 * getter/setter pairs read and write the same storage, so a change made one way is visible the
 * other way. The class is Serializable, and MusicInfo holds one under the aweme_video key.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import java.io.Serializable;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicDocument implements Serializable {

  @SerializedName("doc_id")
  public String docId;

  @SerializedName("title")
  public String title;

  @SerializedName("ala_src")
  public String alaSrc;

  /**
   * The JSON key is play_status_map, but the value binds to a single PlayStatus object holding the
   * use and listen strings.
   */
  @SerializedName("play_status_map")
  public PlayStatus playStatus;

  /**
   * The field is named awemeList but reads the video_list key.
   */
  @SerializedName("video_list")
  public List<SicilyStruct> awemeList;

  /**
   * Gives Gson a plain constructor, so deserialization starts from an instance with every field
   * null.
   */
  public MusicDocument() {
  }

  public final String getDocId() {
    return docId;
  }

  public final void setDocId(String docId) {
    this.docId = docId;
  }

  public final String getTitle() {
    return title;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final String getAlaSrc() {
    return alaSrc;
  }

  public final void setAlaSrc(String alaSrc) {
    this.alaSrc = alaSrc;
  }

  public final PlayStatus getPlayStatus() {
    return playStatus;
  }

  public final void setPlayStatus(PlayStatus playStatus) {
    this.playStatus = playStatus;
  }

  public final List<SicilyStruct> getAwemeList() {
    return awemeList;
  }

  public final void setAwemeList(List<SicilyStruct> awemeList) {
    this.awemeList = awemeList;
  }
}
