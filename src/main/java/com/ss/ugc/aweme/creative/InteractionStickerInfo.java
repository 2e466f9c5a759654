/*
 * Holds one interaction sticker as an int type plus an InteractStickerStruct, and carries it both
 * as Gson JSON (keys "type" and "struct") and across Android Parcels. writeToParcel writes the
 * type and then the struct, and the nested creator's readFromParcel reads them back in that same
 * order, so the two methods must always change together.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class InteractionStickerInfo implements Parcelable, Serializable {
  /**
   * Android finds this static field by the name CREATOR to rebuild instances from a Parcel,
   * including when the object sits inside another Parcelable's list.
   */
  public static final Parcelable.Creator<InteractionStickerInfo>
      CREATOR = new InteractionStickerInfoCreator();
  @SerializedName("struct")
  public InteractStickerStruct struct;
  @SerializedName("type")
  public int type;
  
  public InteractionStickerInfo() {
    // Passes mask 3, which sets bits 0 and 1, so both arguments take their defaults: type 0 and a
    // null struct.
    this(0, null, 3, null);
  }
  
  public InteractionStickerInfo(int type, InteractStickerStruct struct) {
    this.type = type;
    this.struct = struct;
  }
  
  // Default-arguments constructor: each set bit in mask replaces that argument with its default value
  public InteractionStickerInfo(int type, InteractStickerStruct struct, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? null : struct);
  }
  
  public final InteractStickerStruct getStruct() {
    return this.struct;
  }
  
  public final int getType() {
    return this.type;
  }
  
  public final void setStruct(InteractStickerStruct struct) {
    this.struct = struct;
  }
  
  public final void setType(int type) {
    this.type = type;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.type);
    // The struct goes through Java serialization, so its runtime object must be Serializable. A
    // null struct is written as null and read back as null.
    parcel.writeSerializable(this.struct);
  }
  
  @Metadata
  public static final class InteractionStickerInfoCreator implements Parcelable.Creator
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }
    
    @Override
    public Object[] newArray(int size)
    {
      return createArray(size);
    }
    
    public final InteractionStickerInfo[] createArray(int size)
    {
      return new InteractionStickerInfo[size];
    }
    
    public final InteractionStickerInfo readFromParcel(Parcel parcel)
    {
      // Reads the int before the struct, mirroring writeToParcel. The cast throws
      // ClassCastException if the deserialized object is of another type.
      return new InteractionStickerInfo(parcel.readInt(), (InteractStickerStruct)parcel.readSerializable());
    }
  }
}
