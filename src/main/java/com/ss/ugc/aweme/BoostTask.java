/*
 * Serializable record that Gson fills from JSON using the key in each @SerializedName; result and
 * schema start as empty strings, so they are not null when their keys are absent.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class BoostTask implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("status")
  public int status;

  @SerializedName("finish_time")
  public long finishTime;

  @SerializedName("boost_count")
  public int boostCount;

  @SerializedName("icon")
  public UrlModel icon;

  @SerializedName("result")
  public String result = "";

  @SerializedName("schema")
  public String schema = "";
}
