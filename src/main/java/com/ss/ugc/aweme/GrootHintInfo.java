/*
 * Serializable holder of six string values that Gson maps from the JSON keys named in each
 * @SerializedName; none has an initializer, so a field whose key is missing from the input stays
 * null.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GrootHintInfo implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("groot_hint")
  public String grootHint;

  @SerializedName("groot_sub_hint")
  public String grootSubHint;

  @SerializedName("next_groot_hint")
  public String nextGrootHint;

  @SerializedName("next_groot_sub_hint")
  public String nextGrootSubHint;

  @SerializedName("groot_btn_type")
  public String grootBtnType;

  @SerializedName("img_url")
  public String imgUrl;

}
