/*
 * Gson-bound pair of boolean flags with plain accessors; both read false when their keys are
 * absent.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class LiveRoomFlags implements Serializable {
   @SerializedName("is_life")
   public boolean isLife;
   @SerializedName("is_union_live_room")
   public boolean isUnionLiveRoom;

   public final boolean isLife() {
      return this.isLife;
   }

   public final boolean isUnionLiveRoom() {
      return this.isUnionLiveRoom;
   }

   /**
    * Setter names drop the is prefix, so setLife writes the isLife field.
    */
   public final void setLife(boolean isLife) {
      this.isLife = isLife;
   }

   public final void setUnionLiveRoom(boolean isUnionLiveRoom) {
      this.isUnionLiveRoom = isUnionLiveRoom;
   }
}
