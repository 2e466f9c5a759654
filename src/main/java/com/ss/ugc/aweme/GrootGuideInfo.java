/*
 * Serializable Gson model holding a bottom bar hint, two boolean video flags and three text fields
 * that start with preset values.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GrootGuideInfo implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("bottom_bar_info")
  public GrootHintInfo bottomBarInfo;

  @SerializedName("is_groot_guide_video")
  public boolean isGrootGuideVideo;

  @SerializedName("is_groot_intro_video")
  public boolean isGrootIntroVideo;

  /**
   * These three strings start non-null, each equal to its own JSON key name, until a payload or a
   * caller replaces them.
   */
  @SerializedName("guide_tip")
  public String guideTip = "guide_tip";

  @SerializedName("btn_msg")
  public String btnMsg = "btn_msg";

  @SerializedName("btn_schema")
  public String btnSchema = "btn_schema";
}
