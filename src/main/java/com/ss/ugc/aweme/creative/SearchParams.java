/*
 * Carries four search identifiers as strings. Gson reads them from the @SerializedName keys, and
 * the object passes between components as a Parcelable or Serializable value. When the no-argument
 * constructor is used, every field defaults to null through the masked constructor. writeToParcel
 * and Creator.readModel move the strings in constructor-parameter order: searchId, searchResultId,
 * listItemId, tokenType.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SearchParams implements Parcelable, Serializable {
   public static final Parcelable.Creator<SearchParams> CREATOR = new SearchParams.Creator();
   @SerializedName("list_item_id")
   public String listItemId;
   @SerializedName("search_id")
   public String searchId;
   @SerializedName("search_result_id")
   public String searchResultId;
   @SerializedName("token_type")
   public String tokenType;

   /**
    * The parameter order here differs from the field declaration order. readModel passes values to
    * this constructor in the order they were written, so both depend on it.
    */
   public SearchParams(String searchId, String searchResultId, String listItemId, String tokenType) {
      this.searchId = searchId;
      this.searchResultId = searchResultId;
      this.listItemId = listItemId;
      this.tokenType = tokenType;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public SearchParams(String searchId, String searchResultId, String listItemId, String tokenType, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : searchId,
            (mask & 2) != 0 ? null : searchResultId,
            (mask & 4) != 0 ? null : listItemId,
            (mask & 8) != 0 ? null : tokenType);
   }

   public SearchParams() {
      // Mask 15 sets bits 0 to 3, so all four fields are null.
      this((String)null, (String)null, (String)null, (String)null, 15, (DefaultConstructorMarker)null);
   }

   public final String getListItemId() {
      return this.listItemId;
   }

   public final String getSearchId() {
      return this.searchId;
   }

   public final String getSearchResultId() {
      return this.searchResultId;
   }

   public final String getTokenType() {
      return this.tokenType;
   }

   public final void setListItemId(String listItemId) {
      this.listItemId = listItemId;
   }

   public final void setSearchId(String searchId) {
      this.searchId = searchId;
   }

   public final void setSearchResultId(String searchResultId) {
      this.searchResultId = searchResultId;
   }

   public final void setTokenType(String tokenType) {
      this.tokenType = tokenType;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // All four values are strings written back to back. A change in order would not fail at read
      // time; it would put each value in the wrong field.
      parcel.writeString(this.searchId);
      parcel.writeString(this.searchResultId);
      parcel.writeString(this.listItemId);
      parcel.writeString(this.tokenType);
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

      public final SearchParams readModel(Parcel parcel) {
         String searchId = parcel.readString();
         String searchResultId = parcel.readString();
         String listItemId = parcel.readString();
         String tokenType = parcel.readString();
         // readString returns null where null was written, so an unset identifier stays null
         // rather than becoming an empty string.
         return new SearchParams(searchId, searchResultId, listItemId, tokenType);
      }

      public final SearchParams[] createArray(int size) {
         return new SearchParams[size];
      }
   }
}
