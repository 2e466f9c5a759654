/*
 * Model of an app card, filled by Gson from JSON keys and moved across Android processes as a
 * Parcelable. Six string fields and an extra string map are set through the seven-argument
 * constructor, the bitmask constructor or setters. writeToParcel writes the fields in a fixed
 * order and APPModelCreator reads them back in that same order, so both sides must change
 * together. After a parcel round trip extra is never null, because the reader always builds a new
 * LinkedHashMap.
 */
package com.ss.ugc.aweme.commerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class APPModel implements Parcelable, Serializable {

    @SerializedName("card_code")
    public String cardCode;

    @SerializedName("card_image")
    public String cardImage;

    @SerializedName("description")
    public String description;

    public final String getCardCode() {
        return this.cardCode;
    }

    public final String getCardImage() {
        return this.cardImage;
    }

    public final void setCardCode(String str) {
        this.cardCode = str;
    }

    public final void setCardImage(String str) {
        this.cardImage = str;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getDescription() {
        return this.description;
    }

    @SerializedName("app_id")
    public String appId;

    @SerializedName("app_title")
    public String appTitle;

    @SerializedName("app_url")
    public String appUrl;

    /**
     * Both parceling sides walk the entries in sequence and the reader fills a LinkedHashMap, so
     * the source map's iteration order survives a round trip.
     */
    @SerializedName("extra")
    public Map<String, String> extra;

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppTitle() {
        return this.appTitle;
    }

    public final String getAppUrl() {
        return this.appUrl;
    }

    public final Map<String, String> getExtra() {
        return this.extra;
    }

    public final void setAppId(String str) {
        this.appId = str;
    }

    public final void setAppTitle(String str) {
        this.appTitle = str;
    }

    public final void setAppUrl(String str) {
        this.appUrl = str;
    }

    public final void setExtra(Map<String, String> map) {
        this.extra = map;
    }

    public APPModel() {
        // Mask 127 sets all seven bits (1+2+4+8+16+32+64), so every string becomes null and extra
        // becomes a new empty LinkedHashMap.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public APPModel(String appId, String appUrl, String appTitle, String description, String cardImage, String cardCode, Map<String, String> map) {
        this.appId = appId;
        this.appUrl = appUrl;
        this.appTitle = appTitle;
        this.description = description;
        this.cardImage = cardImage;
        this.cardCode = cardCode;
        this.extra = map;
    }

    // Default-arguments constructor: each set bit in i replaces the matching argument with its default
    public APPModel(String appId, String appUrl, String appTitle, String description, String cardImage, String cardCode, Map map, int i, DefaultConstructorMarker marker) {
        // Bits 1 through 32 map to appId through cardCode and bit 64 maps to extra; for example,
        // mask 40 (8+32) nulls description and cardCode and keeps the rest.
        this((i & 1) != 0 ? null : appId, (i & 2) != 0 ? null : appUrl, (i & 4) != 0 ? null : appTitle, (i & 8) != 0 ? null : description,
                (i & 16) != 0 ? null : cardImage, (i & 32) != 0 ? null : cardCode, (i & 64) != 0 ? new LinkedHashMap() : map);
    }

    @Override
    public int describeContents() {
        // Reports no special content flags, since only strings and an int are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The write order is appId, appUrl, appTitle, description, cardImage, cardCode and then
        // the map, and readFromParcel depends on exactly this sequence.
        String str = this.appId;

        parcel.writeString(str);
        parcel.writeString(this.appUrl);
        parcel.writeString(this.appTitle);
        parcel.writeString(this.description);
        parcel.writeString(this.cardImage);
        parcel.writeString(this.cardCode);
        Map<String, String> map = this.extra != null ? this.extra : new LinkedHashMap<String, String>();
        // A null extra is written as an empty map. The size is written first, then each key followed by its
        // value. Example: a two-entry map writes the int 2 and then four strings.
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    @Metadata
    public static final class APPModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public final APPModel readFromParcel(Parcel parcel) {

            String appId = parcel.readString();

            String appUrl = parcel.readString();
            String appTitle = parcel.readString();
            String description = parcel.readString();
            String cardImage = parcel.readString();
            String cardCode = parcel.readString();
            // A count of 0 yields an empty map, and a negative count makes the LinkedHashMap
            // constructor throw IllegalArgumentException.
            int size = parcel.readInt();
            Map<String, String> extra = new LinkedHashMap<>(size);
            while (size != 0) {
                // Java evaluates put's arguments left to right, so the first string read is the
                // key and the second is its value, which matches the writer.
                extra.put(parcel.readString(), parcel.readString());
                size--;
            }
            // The argument order (appId, appUrl, appTitle, description, cardImage, cardCode,
            // extra) matches the read order above.
            return new APPModel(appId, appUrl, appTitle, description, cardImage, cardCode, extra);
        }

        public final APPModel[] createArray(int i) {
            // Returns an array of nulls for the framework to fill.
            return new APPModel[i];
        }
    }

    /**
     * Android's unparceling looks up this static CREATOR field by name to rebuild instances.
     */
    public static final Parcelable.Creator<APPModel> CREATOR = new APPModelCreator();

}
