/*
 * Holds a total_user count as an int beside three strings from JSON, read by Gson; the fields are
 * public and have no accessors.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveUserStats implements Serializable {
   @SerializedName("total_user")
   public int totalUser;
   @SerializedName("total_user_str")
   public String totalUserStr;
   @SerializedName("up_right_stats_str_complete")
   public String topRightStrComplete;
   @SerializedName("user_count_str")
   public String userCountStr;
}
