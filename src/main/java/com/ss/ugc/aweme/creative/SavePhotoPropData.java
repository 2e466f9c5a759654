/*
 * Holds a list of photos to save, a toast text and a watermark path. Gson reads them from the
 * @SerializedName keys, and the object passes between components as a Parcelable or Serializable
 * value. The no-argument constructor gives savePhotos a fresh empty ArrayList and leaves both
 * strings null. writeToParcel writes the list first and Creator.readModel reads it first, so the
 * two must stay in step.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SavePhotoPropData implements Parcelable, Serializable {
   public static final Parcelable.Creator<SavePhotoPropData> CREATOR = new SavePhotoPropData.Creator();
   @SerializedName("save_photos")
   public List<String> savePhotos;
   @SerializedName("toast_text")
   public String toastText;
   @SerializedName("water_mark_path")
   public String waterMarkPath;

   public SavePhotoPropData(List<String> savePhotos, String toastText, String waterMarkPath) {
      this.savePhotos = savePhotos;
      this.toastText = toastText;
      this.waterMarkPath = waterMarkPath;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public SavePhotoPropData(List savePhotos, String toastText, String waterMarkPath, int mask, DefaultConstructorMarker marker) {
      // Only savePhotos has a non-null default. Setting bit 1 creates a new ArrayList for each
      // object instead of sharing one.
      this((mask & 1) != 0 ? new ArrayList() : savePhotos,
            (mask & 2) != 0 ? null : toastText,
            (mask & 4) != 0 ? null : waterMarkPath);
   }

   public SavePhotoPropData() {
      // Mask 7 sets bits 0 to 2, replacing all three arguments.
      this((List)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
   }

   public final List<String> getSavePhotos() {
      // The getter returns the stored list itself, so a caller that adds to it changes this
      // object.
      return this.savePhotos;
   }

   public final String getToastText() {
      return this.toastText;
   }

   public final String getWaterMarkPath() {
      return this.waterMarkPath;
   }

   public final void setSavePhotos(List<String> savePhotos) {
      this.savePhotos = savePhotos;
   }

   public final void setToastText(String toastText) {
      this.toastText = toastText;
   }

   public final void setWaterMarkPath(String waterMarkPath) {
      this.waterMarkPath = waterMarkPath;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // A null list is written as length -1. It comes back null from createStringArrayList, not as
      // the empty default.
      parcel.writeStringList(this.savePhotos);
      parcel.writeString(this.toastText);
      parcel.writeString(this.waterMarkPath);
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

      public final SavePhotoPropData readModel(Parcel parcel) {
         ArrayList<String> savePhotos = parcel.createStringArrayList();
         String toastText = parcel.readString();
         String waterMarkPath = parcel.readString();
         return new SavePhotoPropData(savePhotos, toastText, waterMarkPath);
      }

      public final SavePhotoPropData[] createArray(int size) {
         return new SavePhotoPropData[size];
      }
   }
}
