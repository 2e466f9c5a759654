/*
 * Carries a string path and an int position. It can be passed as a Parcelable, written with Java
 * serialization, or mapped to JSON by Gson under the mix_media_cover_* keys. writeToParcel writes
 * the path and then the position. Creator.readFromParcel reads them back in that same order and
 * rebuilds the object through the two-argument constructor.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class VideoImageMixFastImportData implements Parcelable, Serializable {
    /**
     * The Parcelable framework looks up this static CREATOR field by name to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<VideoImageMixFastImportData> CREATOR = new Creator();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson reads and writes this field under the JSON key given here instead of the Java name. It
     * may be null, which Parcel.writeString and readString both carry.
     */
    @SerializedName("mix_media_cover_path")
    public String coverPath;
    @SerializedName("mix_media_cover_start_position")
    public int coverStartPosition;

    @Metadata
    public static final class Creator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        /**
         * The reading order must mirror writeToParcel exactly, string first and then int; if the
         * two orders differ, the parcel is misread.
         */
        public final VideoImageMixFastImportData readFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 37485);
            if (proxy.isSupported) {
                return (VideoImageMixFastImportData) proxy.result;
            }
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            return new VideoImageMixFastImportData(readString, readInt);
        }

        public final VideoImageMixFastImportData[] createArray(int size) {
            return new VideoImageMixFastImportData[size];
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors, only a string and an int.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getCoverPath() {
        return this.coverPath;
    }

    public final int getCoverStartPosition() {
        return this.coverStartPosition;
    }

    public final void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public final void setCoverStartPosition(int coverStartPosition) {
        this.coverStartPosition = coverStartPosition;
    }

    public VideoImageMixFastImportData(String coverPath, int coverStartPosition) {
        this.coverPath = coverPath;
        this.coverStartPosition = coverStartPosition;
    }

    /**
     * Writes the fields in the order readFromParcel expects; the flags argument is not used.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 37486).isSupported) {
            return;
        }
        parcel.writeString(this.coverPath);
        parcel.writeInt(this.coverStartPosition);
    }
}
