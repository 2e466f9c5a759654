/*
 * Holds a window's width, height, x and y position, scale and end value as six ints, which Gson
 * maps from the one-letter JSON names and Android passes between components as a Parcelable. The
 * Parcel constructor and writeToParcel use the same fixed order (width, height, posX, posY, scale,
 * end), so they must change together. CREATOR's createFromParcel builds each instance through that
 * constructor.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EmbaddedWindowInfo
  implements Parcelable
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Android finds this static field by name when it recreates instances from a Parcel; the null
   * argument only selects the marker constructor.
   */
  public static final Creator CREATOR = new Creator(null);
  @SerializedName("h")
  public int height;
  @SerializedName("e")
  public int end;
  @SerializedName("x")
  public int posX;
  @SerializedName("y")
  public int posY;
  @SerializedName("s")
  public int scale;
  @SerializedName("w")
  public int width;
  
  public EmbaddedWindowInfo() {}
  
  public EmbaddedWindowInfo(Parcel parcel)
  {
    this();
    // Reads in exactly the order writeToParcel writes; reordering either side silently swaps
    // values between fields.
    this.width = parcel.readInt();
    this.height = parcel.readInt();
    this.posX = parcel.readInt();
    this.posY = parcel.readInt();
    this.scale = parcel.readInt();
    this.end = parcel.readInt();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // When the patch redirect reports the call as handled, the method returns before writing any
    // field.
    if (PatchProxy.proxy(new Object[] { parcel, Integer.valueOf(flags) }, this, patchRedirect, false, 38072).isSupported) {
      return;
    }
    parcel.writeInt(this.width);
    parcel.writeInt(this.height);
    parcel.writeInt(this.posX);
    parcel.writeInt(this.posY);
    parcel.writeInt(this.scale);
    parcel.writeInt(this.end);
  }
  
  @Metadata
  public static final class Creator
    implements Parcelable.Creator<EmbaddedWindowInfo>
  {
    public static ChangeQuickRedirect patchRedirect;
    
    public Creator() {}
    
    // Kotlin's synthetic constructor, used for the CREATOR instance
    public Creator(DefaultConstructorMarker marker)
    {
      this();
    }
    
    @Override
    public EmbaddedWindowInfo createFromParcel(Parcel parcel)
    {
      // A handled redirect supplies the instance; otherwise the Parcel constructor consumes the
      // six ints.
      PatchProxyResult result = PatchProxy.proxy(new Object[] { parcel }, this, patchRedirect, false, 38071);
      if (result.isSupported) {
        return (EmbaddedWindowInfo)result.result;
      }
      return new EmbaddedWindowInfo(parcel);
    }
    
    @Override
    public EmbaddedWindowInfo[] newArray(int size)
    {
      return new EmbaddedWindowInfo[size];
    }
  }
}
