/*
 * Holds a saved draft's metadata: ids, save time, edit count, version and video path. Gson maps
 * the fields to snake_case JSON keys, and the Parcelable methods copy the same fields through an
 * Android Parcel. writeToParcel and DraftModelCreator.parseFromParcel must handle the fields in
 * the same order. Nullable Integer fields travel as a presence flag followed by their value.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class DraftModel implements Parcelable, Serializable {
    @SerializedName("draft_id")
    public String draftId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("save_time")
    public double saveTime;
    @SerializedName("edit_frequency")
    public Integer editFrequency;
    /**
     * Primitive, so never null; the masked constructor defaults it to 3 rather than 0.
     */
    @SerializedName("version")
    public int version;
    @SerializedName("draft_id_for_report")
    public Integer draftIdForReport;
    @SerializedName("video_path")
    public String videoPath;

    public final String getDraftId() {
        return this.draftId;
    }

    public final void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final double getSaveTime() {
        return this.saveTime;
    }

    public final void setSaveTime(double saveTime) {
        this.saveTime = saveTime;
    }

    public final Integer getEditFrequency() {
        return this.editFrequency;
    }

    public final void setEditFrequency(Integer editFrequency) {
        this.editFrequency = editFrequency;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final Integer getDraftIdForReport() {
        return this.draftIdForReport;
    }

    public final void setDraftIdForReport(Integer draftIdForReport) {
        this.draftIdForReport = draftIdForReport;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public DraftModel(String draftId, String userId, double saveTime, Integer editFrequency, int version, Integer draftIdForReport, String videoPath) {
        this.draftId = draftId;
        this.userId = userId;
        this.saveTime = saveTime;
        this.editFrequency = editFrequency;
        this.version = version;
        this.draftIdForReport = draftIdForReport;
        this.videoPath = videoPath;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public DraftModel(String draftId, String userId, double saveTime, Integer editFrequency, int version, Integer draftIdForReport, String videoPath, int mask, DefaultConstructorMarker marker) {
        // Example: mask 16 keeps every argument except version, which becomes 3; mask 4 swaps
        // saveTime for 0.0.
        this((mask & 1) != 0 ? (String)null : draftId, (mask & 2) != 0 ? (String)null : userId, (mask & 4) != 0 ? (double)0 : saveTime, (mask & 8) != 0 ? (Integer)null : editFrequency, (mask & 16) != 0 ? 3 : version, (mask & 32) != 0 ? (Integer)null : draftIdForReport, (mask & 64) != 0 ? (String)null : videoPath);
    }

    public DraftModel() {
        // Mask 127 is 1+2+4+8+16+32+64, so every argument is replaced by its default. The 0 passed
        // for version therefore ends up as 3, and 0L is widened to the double parameter.
        this((String)null, (String)null, 0L, (Integer)null, 0, (Integer)null, (String)null, 127, (DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes only strings, ints and doubles, never file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this write order is the format; parseFromParcel must
        // read the fields in exactly this sequence.
        dest.writeString(this.draftId);
        dest.writeString(this.userId);
        dest.writeDouble(this.saveTime);
        // A null Integer is written as a single int 0; a value such as 5 is written as 1 then 5.
        Integer editFrequency = this.editFrequency;
        if (editFrequency != null) {
            dest.writeInt(1);
            dest.writeInt(editFrequency.intValue());
        } else {
            dest.writeInt(0);
        }

        dest.writeInt(this.version);
        Integer draftIdForReport = this.draftIdForReport;
        if (draftIdForReport != null) {
            dest.writeInt(1);
            dest.writeInt(draftIdForReport.intValue());
        } else {
            dest.writeInt(0);
        }

        dest.writeString(this.videoPath);
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding a DraftModel from a Parcel.
     */
    public static final Creator<DraftModel> CREATOR = new DraftModelCreator();

    @Metadata
    public static final class DraftModelCreator implements Creator {

        @Override
        public DraftModel createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public DraftModel[] newArray(int size) {
            return createArray(size);
        }


        public final DraftModel parseFromParcel(Parcel input) {
            String draftId = input.readString();
            String userId = input.readString();
            double saveTime = input.readDouble();
            Integer editFrequency = (Integer)null;
            // The value int is read only after a nonzero flag, matching the one or two ints
            // writeToParcel wrote, so later reads stay aligned.
            if (input.readInt() != 0) {
                editFrequency = input.readInt();
            }

            int version = input.readInt();
            Integer draftIdForReport = (Integer)null;
            if (input.readInt() != 0) {
                draftIdForReport = input.readInt();
            }

            String videoPath = input.readString();
            // The plain constructor applies no defaults, so a version written as 0 stays 0 here.
            DraftModel result = new DraftModel(draftId, userId, saveTime, editFrequency, version, draftIdForReport, videoPath);
            return result;

        }

        public final DraftModel[] createArray(int size) {
            return new DraftModel[size];
        }
    }

}
