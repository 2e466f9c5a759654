/*
 * Wraps one string, globalData, so that it can travel in an Android Parcel, through Java
 * serialization, or as JSON under global_data. writeToParcel writes that single string, and the
 * nested creator reads it back from the same position to rebuild the model.
 */
package com.ss.ugc.aweme.global;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class GlobalModel implements Parcelable, Serializable {
   /**
    * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
    * public, static and named exactly this.
    */
   public static final Parcelable.Creator<GlobalModel> CREATOR = new GlobalModel.GlobalModelCreator();
   @SerializedName("global_data")
   public String globalData;

   public GlobalModel(String globalData) {
      this.globalData = globalData;
   }

   // A set first bit in mask replaces globalData with its default value.
   public GlobalModel(String globalData, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : globalData);
   }

   public GlobalModel() {
      // Mask 1 sets the only bit, so the passed null is replaced by the default, which is also
      // null.
      this(null, 1, null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final String getGlobalData() {
      return this.globalData;
   }

   public final void setGlobalData(String globalData) {
      this.globalData = globalData;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.globalData);
   }

   @Metadata
   public static final class GlobalModelCreator implements Creator {
      public GlobalModelCreator() {
      }

      @Override
      public Object createFromParcel(Parcel parcel) {
         return this.readModel(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return this.createModelArray(size);
      }

      /**
       * Reads exactly the one string that writeToParcel wrote, so a null globalData round-trips as
       * null.
       */
      public final GlobalModel readModel(Parcel parcel) {
         String globalData = parcel.readString();
         return new GlobalModel(globalData);
      }

      public final GlobalModel[] createModelArray(int size) {
         return new GlobalModel[size];
      }
   }
}
