/*
 * Holds a draft path, a nullable mode flag and a list of selected MediaModel items, and moves them
 * as JSON through the Gson keys, through Java serialization, or through an Android Parcel.
 * writeToParcel writes the path, then the flag as a presence int plus a value int, then a count
 * followed by each MediaModel. SmartMovieModelCreator.readFromParcel reads them back in that
 * order. The no-argument constructor passes mask 7, leaving the path and flag null and the media
 * list empty.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SmartMovieModel implements Parcelable, Serializable {
    public static final Creator<SmartMovieModel> CREATOR = new SmartMovieModelCreator();
    @SerializedName("nle_draft_path")
    public String nleDraftPath;
    /**
     * Null, TRUE and FALSE are three separate states, and each one survives a parcel round trip.
     */
    @SerializedName("is_smart_movie_mode")
    public Boolean smartMovieMode;
    @SerializedName("sm_selected_media")
    public List<MediaModel> smSelectedMedia;

    @Metadata
    public static final class SmartMovieModelCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public final SmartMovieModel readFromParcel(Parcel parcel) {
            String readString = parcel.readString();
            Boolean bool = null;
            // Example: ints [1,1] give TRUE, [1,0] give FALSE and [0] gives null. The media count
            // is read right after, whichever case applies.
            if (parcel.readInt() != 0) {
                bool = Boolean.valueOf(parcel.readInt() != 0);
            }
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            // A count of 0 gives an empty list, so smSelectedMedia is never null after
            // unparceling.
            while (readInt != 0) {
                arrayList.add(parcel.readParcelable(SmartMovieModel.class.getClassLoader()));
                readInt--;
            }
            return new SmartMovieModel(readString, bool, arrayList);
        }

        public final SmartMovieModel[] createArray(int i) {
            return new SmartMovieModel[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getNleDraftPath() {
        return this.nleDraftPath;
    }

    public final List<MediaModel> getSmSelectedMedia() {
        return this.smSelectedMedia;
    }

    public final Boolean isSmartMovieMode() {
        return this.smartMovieMode;
    }

    public final void setNleDraftPath(String str) {
        this.nleDraftPath = str;
    }

    public final void setSmSelectedMedia(List<MediaModel> list) {
        this.smSelectedMedia = list;
    }

    public final void setSmartMovieMode(Boolean bool) {
        this.smartMovieMode = bool;
    }

    /**
     * Stores the arguments as given, so a null list passed here leaves smSelectedMedia null,
     * unlike the masked constructor.
     */
    public SmartMovieModel(String str, Boolean bool, List<MediaModel> list) {
        this.nleDraftPath = str;
        this.smartMovieMode = bool;
        this.smSelectedMedia = list;
    }

    // Each set bit in i replaces the matching argument with its default value.
    public SmartMovieModel(String str, Boolean bool, List list, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : bool, (i & 4) != 0 ? new ArrayList() : list);
    }

    public SmartMovieModel() {
        this(null, null, null, 7, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        boolean z;
        parcel.writeString(this.nleDraftPath);
        Boolean bool = this.smartMovieMode;
        if (bool != null) {
            parcel.writeInt(1);
            z = bool.booleanValue();
        } else {
            z = false;
        }
        parcel.writeInt(z ? 1 : 0);
        // smSelectedMedia must be non-null here because its size is written directly; the default
        // constructor supplies an empty list.
        Collection<MediaModel> collection = this.smSelectedMedia;
        parcel.writeInt(collection.size());
        for (MediaModel mediaModel : collection) {
            parcel.writeParcelable(mediaModel, i);
        }
    }
}
