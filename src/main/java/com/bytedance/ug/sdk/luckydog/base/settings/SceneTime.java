/*
 * Gson model pairing an app_id with its list of scene names.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneTime {
  @SerializedName("app_id")
  public int appId;
  
  @SerializedName("scenes")
  public List<String> scenes;
}
