/*
 * Bundles a shoot-photo frame path with an ExtractFramesModel. Gson reads them from the
 * @SerializedName keys, and the object passes between components as a Parcelable or Serializable
 * value. The no-argument constructor uses mask 3, so both fields start null. extractFramesModel
 * crosses the Parcel through Java serialization with writeSerializable, not as a Parcelable, and
 * readModel must read it the same way.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SecurityModel implements Parcelable, Serializable {
   public static final Parcelable.Creator<SecurityModel> CREATOR = new SecurityModel.Creator();
   @SerializedName("extract_frames_model")
   public ExtractFramesModel extractFramesModel;
   @SerializedName("shoot_photo_frame_path")
   public String shootPhotoFramePath;

   public SecurityModel(String shootPhotoFramePath, ExtractFramesModel extractFramesModel) {
      this.shootPhotoFramePath = shootPhotoFramePath;
      this.extractFramesModel = extractFramesModel;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public SecurityModel(String shootPhotoFramePath, ExtractFramesModel extractFramesModel, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : shootPhotoFramePath,
            (mask & 2) != 0 ? null : extractFramesModel);
   }

   public SecurityModel() {
      // Mask 3 sets bits 0 and 1, leaving both fields null.
      this((String)null, (ExtractFramesModel)null, 3, (DefaultConstructorMarker)null);
   }

   public final ExtractFramesModel getExtractFramesModel() {
      return this.extractFramesModel;
   }

   public final String getShootPhotoFramePath() {
      return this.shootPhotoFramePath;
   }

   public final void setExtractFramesModel(ExtractFramesModel extractFramesModel) {
      this.extractFramesModel = extractFramesModel;
   }

   public final void setShootPhotoFramePath(String shootPhotoFramePath) {
      this.shootPhotoFramePath = shootPhotoFramePath;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.shootPhotoFramePath);
      // writeSerializable takes a Serializable, so ExtractFramesModel must implement that
      // interface. Its whole object graph is serialized into the Parcel, and null is written as a
      // null marker.
      parcel.writeSerializable(this.extractFramesModel);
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

      public final SecurityModel readModel(Parcel parcel) {
         String shootPhotoFramePath = parcel.readString();
         // readSerializable returns a new object, not the one written, and returns null when null
         // was written. The cast relies on writeToParcel having put an ExtractFramesModel at this
         // position.
         ExtractFramesModel extractFramesModel = (ExtractFramesModel)parcel.readSerializable();
         return new SecurityModel(shootPhotoFramePath, extractFramesModel);
      }

      public final SecurityModel[] createArray(int size) {
         return new SecurityModel[size];
      }
   }
}
