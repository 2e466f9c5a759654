/*
 * Groups a list of InteractionStickerInfo entries with one main-business-data string, mapped to
 * JSON as "sticker_list" and "main_business_data" and passed through Parcels. The parcel form is a
 * count, then each sticker as a nested Parcelable, then the string. Each nested sticker is written
 * by InteractionStickerInfo.writeToParcel and rebuilt through its CREATOR. The creator's
 * readFromParcel consumes exactly that sequence.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class InteractionViewStickerModel implements Parcelable, Serializable {
  public static final Parcelable.Creator<InteractionViewStickerModel>
      CREATOR = new InteractionViewStickerModelCreator();
  @SerializedName("main_business_data")
  public String mainBusinessData;
  @SerializedName("sticker_list")
  public List<InteractionStickerInfo> stickerList;
  
  public InteractionViewStickerModel() {
    // Mask 3 defaults both arguments, so an instance made without arguments starts with a fresh
    // empty ArrayList and a null string, not a null list.
    this(null, null, 3, null);
  }
  
  public InteractionViewStickerModel(List<InteractionStickerInfo> stickerList, String mainBusinessData) {
    this.stickerList = stickerList;
    this.mainBusinessData = mainBusinessData;
  }
  
  // Default-arguments constructor: each set bit in mask replaces that argument with its default value
  public InteractionViewStickerModel(List stickerList, String mainBusinessData, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? new ArrayList() : stickerList, (mask & 2) != 0 ? null : mainBusinessData);
  }
  
  public final String getMainBusinessData() {
    return this.mainBusinessData;
  }
  
  public final List<InteractionStickerInfo> getStickerList() {
    return this.stickerList;
  }
  
  public final void setMainBusinessData(String mainBusinessData) {
    this.mainBusinessData = mainBusinessData;
  }
  
  public final void setStickerList(List<InteractionStickerInfo> stickerList) {
    this.stickerList = stickerList;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // stickerList must be non-null here because both iterator() and size() are called on it. The
    // count goes before the elements so the reader knows how many to read; for example, two
    // stickers give the int 2 followed by two Parcelables.
    Iterator<InteractionStickerInfo> iterator = this.stickerList.iterator();
    parcel.writeInt(this.stickerList.size());
    while (iterator.hasNext())
      parcel.writeParcelable(iterator.next(), flags); 
    parcel.writeString(this.mainBusinessData);
  }
  
  @Metadata
  public static final class InteractionViewStickerModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }
    
    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }
    
    public final InteractionViewStickerModel[] createArray(int size) {
      return new InteractionViewStickerModel[size];
    }
    
    public final InteractionViewStickerModel readFromParcel(Parcel parcel) {
      int count = parcel.readInt();
      ArrayList list = new ArrayList(count);
      // Counts down from the stored size, so a count of 0 leaves an empty list. A negative count
      // would already have made the ArrayList constructor throw.
      while (count != 0) {
        // readParcelable uses this class's loader to resolve the stored element class and its
        // CREATOR.
        list.add(parcel.readParcelable(InteractionViewStickerModel.class.getClassLoader()));
        count--;
      } 
      // The string is read only after all list elements, matching the write order.
      return new InteractionViewStickerModel(list, parcel.readString());
    }
  }
}
