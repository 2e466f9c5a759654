/*
 * Describes one reverberation resource by id, resource id, path, index and uuid. Gson reads them
 * from the matching JSON keys, and the object passes between components as a Parcelable or
 * Serializable value. The no-argument constructor runs the masked constructor with every bit set,
 * so the strings are null and index is 0. writeToParcel and Creator.readModel follow the
 * constructor's parameter order, not the field declaration order, and must stay in step.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ReverberationModel implements Parcelable, Serializable {
   public static final Parcelable.Creator<ReverberationModel> CREATOR = new ReverberationModel.Creator();
   @SerializedName("id")
   public String id;
   @SerializedName("index")
   public int index;
   @SerializedName("path")
   public String path;
   @SerializedName("res_id")
   public String resId;
   @SerializedName("uuid")
   public String uuid;

   /**
    * Parameters arrive as id, resId, path, index, uuid, which differs from the alphabetical order
    * of the field declarations. readModel relies on this parameter order.
    */
   public ReverberationModel(String id, String resId, String path, int index, String uuid) {
      this.id = id;
      this.resId = resId;
      this.path = path;
      this.index = index;
      this.uuid = uuid;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public ReverberationModel(String id, String resId, String path, int index, String uuid, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : id,
            (mask & 2) != 0 ? null : resId,
            (mask & 4) != 0 ? null : path,
            (mask & 8) != 0 ? 0 : index,
            (mask & 16) != 0 ? null : uuid);
   }

   public ReverberationModel() {
      // Mask 31 sets bits 0 to 4, covering all five parameters.
      this((String)null, (String)null, (String)null, 0, (String)null, 31, (DefaultConstructorMarker)null);
   }

   public final String getId() {
      return this.id;
   }

   public final int getIndex() {
      return this.index;
   }

   public final String getPath() {
      return this.path;
   }

   public final String getResId() {
      return this.resId;
   }

   public final String getUuid() {
      return this.uuid;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final void setIndex(int index) {
      this.index = index;
   }

   public final void setPath(String path) {
      this.path = path;
   }

   public final void setResId(String resId) {
      this.resId = resId;
   }

   public final void setUuid(String uuid) {
      this.uuid = uuid;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.id);
      parcel.writeString(this.resId);
      parcel.writeString(this.path);
      // index is the only int and sits between path and uuid. Reading it with the wrong call or at
      // the wrong position would misread every later value.
      parcel.writeInt(this.index);
      parcel.writeString(this.uuid);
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

      public final ReverberationModel readModel(Parcel parcel) {
         String id = parcel.readString();
         String resId = parcel.readString();
         String path = parcel.readString();
         int index = parcel.readInt();
         String uuid = parcel.readString();
         // Strings written as null come back null from readString, so an unset id or path stays
         // null after the round trip.
         return new ReverberationModel(id, resId, path, index, uuid);
      }

      public final ReverberationModel[] createArray(int size) {
         return new ReverberationModel[size];
      }
   }
}
