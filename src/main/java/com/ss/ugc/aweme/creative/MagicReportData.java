/*
 * Carries three report strings, a comp id, a source and an activity id, as a Gson-mapped bean that
 * also travels through Parcels. writeToParcel writes them as three strings in constructor order.
 * MagicReportDataCreator.readFromParcel reads them back straight into the same constructor, so the
 * order of its three readString calls is the wire format.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class MagicReportData implements Parcelable, Serializable {
  /**
   * Android finds this static CREATOR by name to rebuild the object from a Parcel.
   */
  public static final Parcelable.Creator<MagicReportData>
      CREATOR = new MagicReportDataCreator();
  @SerializedName("magic_activityId")
  public String magicActivityId;
  @SerializedName("magic_compid")
  public String magicCompid;
  @SerializedName("magic_source")
  public String magicSource;
  
  public MagicReportData() {
    // Mask 7 sets bits 0 to 2, so all three strings default to null.
    this(null, null, null, 7, null);
  }
  
  public MagicReportData(String magicCompid, String magicSource, String magicActivityId) {
    this.magicCompid = magicCompid;
    this.magicSource = magicSource;
    this.magicActivityId = magicActivityId;
  }
  
  // Default-arguments constructor: each set bit in mask replaces that argument with its default value
  public MagicReportData(String magicCompid, String magicSource, String magicActivityId, int mask, DefaultConstructorMarker marker) {
    // For example, mask 2 keeps magicCompid and magicActivityId as passed and sets only
    // magicSource to null.
    this((mask & 1) != 0 ? null : magicCompid, (mask & 2) != 0 ? null : magicSource, (mask & 4) != 0 ? null : magicActivityId);
  }
  
  public final String getMagicActivityid() {
    return this.magicActivityId;
  }
  
  public final String getMagicCompid() {
    return this.magicCompid;
  }
  
  public final String getMagicSource() {
    return this.magicSource;
  }
  
  public final void setMagicActivityid(String magicActivityId) {
    this.magicActivityId = magicActivityId;
  }
  
  public final void setMagicCompid(String magicCompid) {
    this.magicCompid = magicCompid;
  }
  
  public final void setMagicSource(String magicSource) {
    this.magicSource = magicSource;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order is magicCompid, magicSource, magicActivityId. writeString accepts null, and
    // readString hands it back as null.
    parcel.writeString(this.magicCompid);
    parcel.writeString(this.magicSource);
    parcel.writeString(this.magicActivityId);
  }
  
  @Metadata
  public static final class MagicReportDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }
    
    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }
    
    /**
     * Gives an array with every slot null, used when a Parcel reads an array of these objects.
     */
    public final MagicReportData[] createArray(int size) {
      return new MagicReportData[size];
    }
    
    public final MagicReportData readFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so the three readString calls fill magicCompid,
      // magicSource and magicActivityId in the order they were written.
      return new MagicReportData(parcel.readString(), parcel.readString(), parcel.readString());
    }
  }
}
