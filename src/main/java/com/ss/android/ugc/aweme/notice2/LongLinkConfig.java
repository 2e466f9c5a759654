/*
 * Gson model for the delay settings. delay_time is used as milliseconds by Handler.postDelayed and
 * Thread.sleep.
 */
package com.ss.android.ugc.aweme.notice2;

import com.google.gson.annotations.SerializedName;

public final class LongLinkConfig {
  @SerializedName("delay_time")
  public long delayTime;
  @SerializedName("long_link_open")
  public boolean longLinkOpen;
  @SerializedName("cold_launch_open")
  public boolean coldLaunchOpen;
}
