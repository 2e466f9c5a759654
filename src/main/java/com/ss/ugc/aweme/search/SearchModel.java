/*
 * Carries search parameters as a string-to-string map that can travel through an Android Parcel,
 * Java serialization or Gson under the key search_params. writeToParcel writes an entry count
 * followed by alternating key and value strings, and SearchModelCreator.readFromParcel reads that
 * same layout back into a LinkedHashMap, so the two methods must change together.
 */
package com.ss.ugc.aweme.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SearchModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<SearchModel> CREATOR = new SearchModelCreator();

    @SerializedName("search_params")
    public Map<String, String> searchParams;

    public final Map<String, String> getSearchParams() {
        return this.searchParams;
    }

    public final void setSearchParams(Map<String, String> map) {
        this.searchParams = map;
    }

    public SearchModel(Map<String, String> map) {
        this.searchParams = map;
    }

    /**
     * Bit 1 of the mask replaces the map argument with a new empty LinkedHashMap; the no-argument
     * constructor passes 1, so a default instance starts with an empty, insertion-ordered map
     * rather than null.
     */
    public SearchModel(Map map, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? new LinkedHashMap() : map);
    }

    public SearchModel() {
        this(null, 1, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Map<String, String> map = this.searchParams;
        // The count goes first so the reader knows how many pairs follow; a map with two entries
        // writes 2, then k1, v1, k2, v2.
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    @Metadata
    public static final class SearchModelCreator implements Parcelable.Creator {
        public final SearchModel[] createArray(int i) {
            return new SearchModel[i];
        }

        public final SearchModel readFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            // A LinkedHashMap keeps the pairs in parcel order, which is the writing map's
            // iteration order.
            Map linkedHashMap = new LinkedHashMap(readInt);
            while (true) {
                // Post-decrement countdown: a count of 2 reads two pairs and returns when the
                // counter reaches 0; a count of 0 returns an empty map at once.
                int i = readInt;
                readInt = i - 1;
                if (i == 0) {
                    return new SearchModel(linkedHashMap);
                }
                // Java evaluates arguments left to right, so the first string read becomes the key
                // and the second the value, matching the write order.
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
