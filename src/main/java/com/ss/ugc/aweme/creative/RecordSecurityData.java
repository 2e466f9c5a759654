/*
 * Carries frame-extraction and sticker data for a recording: an extraction type, a sticker face
 * value and two string lists. Gson reads them from the @SerializedName keys, and the object is
 * passed between components as a Parcelable or through Java serialization. The no-argument
 * constructor goes through the masked constructor, which gives both lists fresh empty ArrayLists
 * and leaves both strings null. writeToParcel and Creator.readModel must handle the four fields in
 * the same order.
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
public class RecordSecurityData implements Parcelable, Serializable {
   public static final Parcelable.Creator<RecordSecurityData> CREATOR = new RecordSecurityData.Creator();
   @SerializedName("extract_frames")
   public List<String> extractFrames;
   @SerializedName("extract_type")
   public String extractType;
   @SerializedName("multi_stickers")
   public List<String> multiStickers;
   @SerializedName("sticker_face")
   public String stickerFace;

   public RecordSecurityData(String extractType, String stickerFace, List<String> multiStickers, List<String> extractFrames) {
      this.extractType = extractType;
      this.stickerFace = stickerFace;
      // The lists are stored by reference, so later changes made through the caller's list show up
      // in this object.
      this.multiStickers = multiStickers;
      this.extractFrames = extractFrames;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public RecordSecurityData(String extractType, String stickerFace, List multiStickers, List extractFrames, int mask, DefaultConstructorMarker marker) {
      // Only the list parameters get a non-null default. Each set bit 4 or 8 creates a new empty
      // ArrayList, so two objects built this way never share a list.
      this((mask & 1) != 0 ? null : extractType,
            (mask & 2) != 0 ? null : stickerFace,
            (mask & 4) != 0 ? new ArrayList() : multiStickers,
            (mask & 8) != 0 ? new ArrayList() : extractFrames);
   }

   public RecordSecurityData() {
      // Mask 15 sets bits 0 to 3, so all four nulls passed here are replaced. extractType and
      // stickerFace stay null, and both lists start empty.
      this((String)null, (String)null, (List)null, (List)null, 15, (DefaultConstructorMarker)null);
   }

   public final List<String> getExtractFrames() {
      return this.extractFrames;
   }

   public final String getExtractType() {
      return this.extractType;
   }

   public final List<String> getMultiStickers() {
      return this.multiStickers;
   }

   public final String getStickerFace() {
      return this.stickerFace;
   }

   public final void setExtractFrames(List<String> extractFrames) {
      this.extractFrames = extractFrames;
   }

   public final void setExtractType(String extractType) {
      this.extractType = extractType;
   }

   public final void setMultiStickers(List<String> multiStickers) {
      this.multiStickers = multiStickers;
   }

   public final void setStickerFace(String stickerFace) {
      this.stickerFace = stickerFace;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.extractType);
      parcel.writeString(this.stickerFace);
      // writeStringList writes the size and then each string. A null list is written as a length
      // of -1.
      parcel.writeStringList(this.multiStickers);
      parcel.writeStringList(this.extractFrames);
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

      public final RecordSecurityData readModel(Parcel parcel) {
         String extractType = parcel.readString();
         String stickerFace = parcel.readString();
         // createStringArrayList returns null for a list written as null. After a round trip a
         // null list therefore stays null; it does not become the empty default.
         ArrayList<String> multiStickers = parcel.createStringArrayList();
         ArrayList<String> extractFrames = parcel.createStringArrayList();
         return new RecordSecurityData(extractType, stickerFace, multiStickers, extractFrames);
      }

      public final RecordSecurityData[] createArray(int size) {
         return new RecordSecurityData[size];
      }
   }
}
