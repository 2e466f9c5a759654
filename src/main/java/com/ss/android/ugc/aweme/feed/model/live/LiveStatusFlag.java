/*
 * Carries one Gson-bound boolean, which is false when is_life is absent.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStatusFlag implements Serializable {
   @SerializedName("is_life")
   public boolean isLife;
}
