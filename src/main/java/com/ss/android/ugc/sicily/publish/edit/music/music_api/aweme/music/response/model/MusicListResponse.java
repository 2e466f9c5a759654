/*
 * Holds the Gson-mapped body of a music list response, built on BaseResponse. It carries a page of
 * Music2 items, an int cursor, an int has_more value, a LogPbBean, an optional query correction, a
 * feedback configuration and a list of MusicInfo cards. Two nested Serializable types carry the
 * correction and feedback parts. Their accessors pass fields straight through, except
 * getCorrectedKeyword, which turns null into an empty string.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.gateway.BaseResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MusicListResponse extends BaseResponse {

  /**
   * The music key binds straight to Music2 items. music_info_list below carries MusicInfo
   * wrappers, each with its own Music2 fields.
   */
  @SerializedName("music")
  public List<Music2> musicList;
  @SerializedName("cursor")
  public int cursor;
  /**
   * Kept as the int the JSON supplies, so callers decide how to read it as a flag.
   */
  @SerializedName("has_more")
  public int hasMore;
  @SerializedName("log_pb")
  public LogPbBean logPb;
  @SerializedName("query_correct_info")
  public QueryCorrectInfo2 queryCorrectInfo;

  @SerializedName("global_doodle_config")
  public DoodleConfig globalDoodleConfig;

  @SerializedName("music_info_list")
  public List<MusicInfo> musicInfoList;


  /**
   * Extends MusicModel, so it carries all inherited MusicModel state besides the two correction
   * fields added here.
   */
  public static class QueryCorrectInfo2 extends MusicModel implements Serializable {

    /**
     * Fixes the Java serialization stream version for this subclass.
     */
    public static final long serialVersionUID = 1L;

    @SerializedName("corrected_query")
    public String correctedQuery;

    @SerializedName("correct_level")
    public int correctLevel;

    public int getCorrectedLevel() {
      return correctLevel;
    }

    public String getCorrectedKeyword() {
      // Null-safe: when corrected_query is missing, this returns an empty string, so a caller can
      // test its length without checking for null first.
      return correctedQuery == null ? "" : correctedQuery;
    }

    public void setCorrectedKeyword(String correctedKeyword) {
      this.correctedQuery = correctedKeyword;
    }

    public void setCorrectedLevel(int i) {
      this.correctLevel = i;
    }
  }

  /**
   * Accessor names do not match their JSON keys: getRequestKeyword reads keyword, and
   * getFeedbackActionJson reads the feedback_entrance_intent_info map.
   */
  public static class DoodleConfig implements Serializable {


    public boolean isShowFeedbackEntrance() {
      return showFeedbackEntrance;
    }

    public void setShowFeedbackEntrance(boolean showFeedbackEntrance) {
      this.showFeedbackEntrance = showFeedbackEntrance;
    }

    public String getFeedbackEntranceTitle() {
      return feedbackEntranceTitle;
    }

    public void setFeedbackEntranceTitle(String feedbackEntranceTitle) {
      this.feedbackEntranceTitle = feedbackEntranceTitle;
    }

    public String getFeedbackEntranceSubtitle() {
      return feedbackEntranceSubtitle;
    }

    public void setFeedbackEntranceSubtitle(String feedbackEntranceSubtitle) {
      this.feedbackEntranceSubtitle = feedbackEntranceSubtitle;
    }

    public Map<String, String> getFeedbackActionJson() {
      return feedbackActionJson;
    }

    public void setFeedbackActionJson(
        Map<String, String> feedbackActionJson) {
      this.feedbackActionJson = feedbackActionJson;
    }

    public String getRequestKeyword(){
      return keyword;
    }

    public void setRequestKeyword(String keyword){
      this.keyword = keyword;
    }

    /**
     * Written both by Gson and by setRequestKeyword, so whichever write comes later replaces the
     * other.
     */
    @SerializedName("keyword")
    public String keyword;

    /**
     * A primitive boolean, so it stays false when the JSON omits show_feedback_entrance.
     */
    @SerializedName("show_feedback_entrance")
    public boolean showFeedbackEntrance;
    @SerializedName("feedback_entrance_title")
    public String feedbackEntranceTitle;
    @SerializedName("feedback_entrance_subtitle")
    public String feedbackEntranceSubtitle;
    /**
     * Bound as a flat map from string keys to string values.
     */
    @SerializedName("feedback_entrance_intent_info")
    public Map<String,String> feedbackActionJson;

  }

}
