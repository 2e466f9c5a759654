/*
 * Holds an anchor change note (a code, its meaning, a message and a list of string groups) that
 * Gson maps to JSON keys and Android passes between components as a Parcelable. writeToParcel and
 * ParcelerCreator.fromParcel share one wire format: three strings in the order code, meaning,
 * message, then a presence flag and length-prefixed groups. Because of this, the two must always
 * change together. Each non-trivial method first calls PatchProxy.proxy and returns that result
 * when isSupported is set; otherwise its own body runs.
 */
package com.ss.android.ugc.sicily.publish.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AnchorNoteModel
  implements Parcelable, Serializable
{
  /**
   * Android looks up this static CREATOR field to rebuild instances from a Parcel, and it
   * delegates to ParcelerCreator.fromParcel.
   */
  public static final Parcelable.Creator<AnchorNoteModel> CREATOR = new ParcelerCreator();
  public static ChangeQuickRedirect changeQuickRedirect;
  @SerializedName("anchor_change_code")
  public String anchorChangeCode;
  @SerializedName("anchor_change_msg")
  public String anchorChangeMsg;
  @SerializedName("anchor_code_meaning")
  public String anchorCodeMeaning;
  @SerializedName("anchor_field_map")
  public ArrayList<ArrayList<String>> anchorFieldMap;
  
  public AnchorNoteModel()
  {
    // Mask 15 sets all four default bits, so the model starts with three empty strings and an
    // empty list rather than nulls.
    this(null, null, null, null, 15, null);
  }
  
  public AnchorNoteModel(String changeCode, String codeMeaning, String changeMsg, ArrayList<ArrayList<String>> fieldMap)
  {
    this.anchorChangeCode = changeCode;
    this.anchorCodeMeaning = codeMeaning;
    this.anchorChangeMsg = changeMsg;
    this.anchorFieldMap = fieldMap;
  }
  
  /* Kotlin default-arguments constructor: each set mask bit replaces that argument with its default. */
  public AnchorNoteModel(String changeCode, String codeMeaning, String changeMsg, ArrayList fieldMap, int defaultsMask, DefaultConstructorMarker marker)
  {
    this((defaultsMask & 1) != 0 ? "" : changeCode, (defaultsMask & 2) != 0 ? "" : codeMeaning, (defaultsMask & 4) != 0 ? "" : changeMsg,
        (defaultsMask & 8) != 0 ? new ArrayList() : fieldMap);
  }
  
  public final String getAnchorChangeCode()
  {
    return this.anchorChangeCode;
  }
  
  public final String getAnchorChangeMsg()
  {
    return this.anchorChangeMsg;
  }
  
  public final String getAnchorCodeMeaning()
  {
    return this.anchorCodeMeaning;
  }
  
  public final ArrayList<ArrayList<String>> getAnchorFieldMap()
  {
    return this.anchorFieldMap;
  }
  
  /* Checks the third entry of the last field group: true when it is missing, empty or "{}". */
  public final boolean getLastFieldMapIsNullOrEmpty()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64694);
    if (proxyResult.isSupported) {
      return ((Boolean)proxyResult.result).booleanValue();
    }
    ArrayList<ArrayList<String>> fieldMap = this.anchorFieldMap;
    if (fieldMap == null || fieldMap.isEmpty()) {
      return true;
    }
    // last() runs only after the null-or-empty check, so it never sees an empty list, but the last
    // group must hold at least three entries for get(2).
    ArrayList<String> lastFields = kotlin.collections.CollectionsKt.last(fieldMap);
    String thirdField = lastFields != null ? lastFields.get(2) : null;
    // A non-empty third entry falls through to the "{}" test, so "{}" counts as empty while any
    // other text, such as {"k":1}, gives false.
    if (thirdField == null || thirdField.length() == 0) {
      return true;
    }
    ArrayList<ArrayList<String>> currentFieldMap = this.anchorFieldMap;
    if (currentFieldMap == null) {
      return false;
    }
    ArrayList<String> currentLastFields = kotlin.collections.CollectionsKt.last(currentFieldMap);
    if (currentLastFields == null) {
      return false;
    }
    String value = currentLastFields.get(2);
    return value != null && value.equals("{}");
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  public final void setAnchorChangeCode(String changeCode)
  {
    this.anchorChangeCode = changeCode;
  }
  
  public final void setAnchorChangeMsg(String changeMsg)
  {
    this.anchorChangeMsg = changeMsg;
  }
  
  public final void setAnchorCodeMeaning(String codeMeaning)
  {
    this.anchorCodeMeaning = codeMeaning;
  }
  
  public final void setAnchorFieldMap(ArrayList<ArrayList<String>> fieldMap)
  {
    this.anchorFieldMap = fieldMap;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    if (PatchProxy.proxy(new Object[] { parcel, Integer.valueOf(flags) }, this, changeQuickRedirect, false, 64693).isSupported) {
      return;
    }
    // The strings go in the order code, meaning, message, which is not the field declaration
    // order; fromParcel reads them back in this same order.
    parcel.writeString(this.anchorChangeCode);
    parcel.writeString(this.anchorCodeMeaning);
    parcel.writeString(this.anchorChangeMsg);
    ArrayList<ArrayList<String>> fieldMap = this.anchorFieldMap;
    // A leading 1 or 0 keeps null apart from an empty list: null writes just 0, while an empty
    // list writes 1 and then size 0. For [["a","b"]] the values written are 1, 1, 2, "a", "b".
    if (fieldMap != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(fieldMap.size());
      Iterator<ArrayList<String>> iterator = fieldMap.iterator();
      while (iterator.hasNext())
      {
        ArrayList<String> fields = iterator.next();
        // Each group is prefixed with its length so the reader knows how many strings to take, and
        // a null group throws here.
        parcel.writeInt(fields.size());
        for (String field : fields) {
          parcel.writeString(field);
        }
      }
    }
    else
    {
      parcel.writeInt(0);
    }
  }
  
  @Metadata
  public static final class ParcelerCreator
    implements Parcelable.Creator<AnchorNoteModel>
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Override
    public AnchorNoteModel createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }
    
    @Override
    public AnchorNoteModel[] newArray(int size)
    {
      return createArray(size);
    }
    
    public final AnchorNoteModel fromParcel(Parcel parcel)
    {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { parcel }, this, changeQuickRedirect, false, 64692);
      if (proxyResult.isSupported) {
        return (AnchorNoteModel)proxyResult.result;
      }
      String changeCode = parcel.readString();
      String codeMeaning = parcel.readString();
      String changeMsg = parcel.readString();
      ArrayList<ArrayList<String>> fieldMap;
      // A zero flag restores the list as null, mirroring writeToParcel, so a null list survives
      // the round trip as null rather than as an empty list.
      if (parcel.readInt() != 0)
      {
        int groupCount = parcel.readInt();
        fieldMap = new ArrayList<>(groupCount);
        // Counting down from the size read consumes exactly as many groups as were written, and
        // the capacity hint keeps the list from regrowing.
        for (; groupCount != 0; groupCount--)
        {
          int fieldCount = parcel.readInt();
          ArrayList<String> fields = new ArrayList<>(fieldCount);
          for (; fieldCount != 0; fieldCount--) {
            fields.add(parcel.readString());
          }
          fieldMap.add(fields);
        }
      }
      else
      {
        fieldMap = null;
      }
      // This uses the four-argument constructor, so no defaults apply and nulls read from the
      // parcel stay null.
      return new AnchorNoteModel(changeCode, codeMeaning, changeMsg, fieldMap);
    }
    
    public final AnchorNoteModel[] createArray(int size)
    {
      return new AnchorNoteModel[size];
    }
  }
}
