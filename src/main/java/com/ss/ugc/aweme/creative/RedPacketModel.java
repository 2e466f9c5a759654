/*
 * Pairs a RedPacketInfo with a RapidRedPacketModel so both travel together. Gson reads them from
 * "red_packet_info" and "rapid_red_packet_info", and they pass between components as one
 * Parcelable or Serializable value. The no-argument constructor uses mask 3 to leave both parts
 * null. Writing and reading nest the two parts with writeParcelable and readParcelable,
 * redPacketInfo first, then rapidRedPacketInfo.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.tc21.RedPacketInfo;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class RedPacketModel implements Parcelable, Serializable {
   public static final Parcelable.Creator<RedPacketModel> CREATOR = new RedPacketModel.Creator();
   @SerializedName("rapid_red_packet_info")
   public RapidRedPacketModel rapidRedPacketInfo;
   @SerializedName("red_packet_info")
   public RedPacketInfo redPacketInfo;

   public RedPacketModel(RedPacketInfo redPacketInfo, RapidRedPacketModel rapidRedPacketInfo) {
      this.redPacketInfo = redPacketInfo;
      this.rapidRedPacketInfo = rapidRedPacketInfo;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public RedPacketModel(RedPacketInfo redPacketInfo, RapidRedPacketModel rapidRedPacketInfo, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : redPacketInfo,
            (mask & 2) != 0 ? null : rapidRedPacketInfo);
   }

   public RedPacketModel() {
      // Mask 3 sets bits 0 and 1, so both fields stay null.
      this((RedPacketInfo)null, (RapidRedPacketModel)null, 3, (DefaultConstructorMarker)null);
   }

   public final RapidRedPacketModel getRapidRedPacketInfo() {
      return this.rapidRedPacketInfo;
   }

   public final RedPacketInfo getRedPacketInfo() {
      return this.redPacketInfo;
   }

   public final void setRapidRedPacketInfo(RapidRedPacketModel rapidRedPacketInfo) {
      this.rapidRedPacketInfo = rapidRedPacketInfo;
   }

   public final void setRedPacketInfo(RedPacketInfo redPacketInfo) {
      this.redPacketInfo = redPacketInfo;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.redPacketInfo, flags);
      // The nested RapidRedPacketModel writes its class name and then itself through its own
      // writeToParcel. A null part is written as a null marker.
      parcel.writeParcelable(this.rapidRedPacketInfo, flags);
   }

   @Metadata
   public static final class Creator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return this.readModel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return this.createArray(size);
      }

      public final RedPacketModel readModel(Parcel parcel) {
         RedPacketInfo info = (RedPacketInfo)parcel.readParcelable(RedPacketModel.class.getClassLoader());
         // Reads must follow the write order, since the second readParcelable starts where the
         // first one stopped. RedPacketModel's class loader resolves both nested class names.
         RapidRedPacketModel model = (RapidRedPacketModel)parcel.readParcelable(RedPacketModel.class.getClassLoader());
         return new RedPacketModel(info, model);
      }

      public final RedPacketModel[] createArray(int size) {
         return new RedPacketModel[size];
      }
   }
}
