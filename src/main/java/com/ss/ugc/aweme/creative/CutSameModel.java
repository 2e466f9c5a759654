/*
 * Records the data for a template-based video edit. This covers editable texts and their original
 * texts, the template type and source, a music id, the template id, a list of source video
 * segments, a concatenated file path, an h5 flag, open-platform key and share id, a workspace id
 * and a resolution flag. Gson fills it from JSON keys. For a Parcel, writeToParcel writes the
 * fields in a fixed order, and the nested creator reads them back in that order into the
 * all-arguments constructor. The segment list is written as a count followed by each segment, so
 * the reader must rebuild the list before it can read any field after it.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CutSameModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<CutSameModel> CREATOR = new CutSameModelCreator();
    @SerializedName("edit_texts")
    public List<String> editTexts;
    @SerializedName("template_type")
    public int templateType;
    @SerializedName("music_id")
    public String musicId;
    @SerializedName("cut_same_id")
    public String cutSameId;
    /**
     * Each element is written with writeParcelable, so EditVideoSegmentData instances travel as
     * Parcelables along with their class names.
     */
    @SerializedName("src_video_data_list")
    public List<EditVideoSegmentData> srcVideoDataList;
    @SerializedName("concat_file_path")
    public String concatFilePath;
    @SerializedName("is_h5")
    public boolean h5;
    @SerializedName("open_platform_key")
    public String openPlatformKey;
    @SerializedName("open_platform_share_id")
    public String openPlatformShareId;
    @SerializedName("conact_workspace_id")
    public String conactWorkspaceId;
    @SerializedName("origin_textList")
    public List<String> originTextlist;
    @SerializedName("cutsame_resolution_flag")
    public int cutsameResolutionFlag;
    /**
     * Boxed so that a missing JSON key stays null; the Parcel form adds a presence flag to keep
     * null apart from 0.
     */
    @SerializedName("template_source")
    public Integer templateSource;

    public final String getConactWorkspaceId() {
        return this.conactWorkspaceId;
    }

    public final String getConcatFilePath() {
        return this.concatFilePath;
    }

    public final String getCutSameId() {
        return this.cutSameId;
    }

    public final int getCutsameResolutionFlag() {
        return this.cutsameResolutionFlag;
    }

    public final List<String> getEditTexts() {
        return this.editTexts;
    }

    public final String getMusicId() {
        return this.musicId;
    }

    public final String getOpenPlatformKey() {
        return this.openPlatformKey;
    }

    public final String getOpenPlatformShareId() {
        return this.openPlatformShareId;
    }

    public final List<String> getOriginTextlist() {
        return this.originTextlist;
    }

    public final List<EditVideoSegmentData> getSrcVideoDataList() {
        return this.srcVideoDataList;
    }

    public final Integer getTemplateSource() {
        return this.templateSource;
    }

    public final int getTemplateType() {
        return this.templateType;
    }

    public final boolean isH5() {
        return this.h5;
    }

    public final void setConactWorkspaceId(String str) {
        this.conactWorkspaceId = str;
    }

    public final void setConcatFilePath(String str) {
        this.concatFilePath = str;
    }

    public final void setCutSameId(String str) {
        this.cutSameId = str;
    }

    public final void setCutsameResolutionFlag(int i) {
        this.cutsameResolutionFlag = i;
    }

    public final void setEditTexts(List<String> list) {
        this.editTexts = list;
    }

    public final void setH5(boolean z) {
        this.h5 = z;
    }

    public final void setMusicId(String str) {
        this.musicId = str;
    }

    public final void setOpenPlatformKey(String str) {
        this.openPlatformKey = str;
    }

    public final void setOpenPlatformShareId(String str) {
        this.openPlatformShareId = str;
    }

    public final void setOriginTextlist(List<String> list) {
        this.originTextlist = list;
    }

    public final void setSrcVideoDataList(List<EditVideoSegmentData> list) {
        this.srcVideoDataList = list;
    }

    public final void setTemplateSource(Integer num) {
        this.templateSource = num;
    }

    public final void setTemplateType(int i) {
        this.templateType = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores each argument directly, with no null checks. The parameter order is the order in
     * which readFromParcel supplies the values.
     */
    public CutSameModel(List<String> list, int i, String str, String str2, List<EditVideoSegmentData> list2, String str3, boolean z, String str4, String str5, String str6, List<String> list3, int i2, Integer num) {
        this.editTexts = list;
        this.templateType = i;
        this.musicId = str;
        this.cutSameId = str2;
        this.srcVideoDataList = list2;
        this.concatFilePath = str3;
        this.h5 = z;
        this.openPlatformKey = str4;
        this.openPlatformShareId = str5;
        this.conactWorkspaceId = str6;
        this.originTextlist = list3;
        this.cutsameResolutionFlag = i2;
        this.templateSource = num;
    }

    public CutSameModel(List list, int i, String str, String str2, List list2, String str3, boolean z, String str4, String str5, String str6, List list3, int i2, Integer num, int i3, DefaultConstructorMarker jVar) {
        // Each mask bit, from 1 up to 4096, replaces one of the 13 parameters with its default.
        // The defaults are new empty lists for editTexts, srcVideoDataList and originTextlist, 0
        // for the ints, false for h5, and null for the strings and templateSource.
        this((i3 & 1) != 0 ? new ArrayList() : list, (i3 & 2) != 0 ? 0 : i, (i3 & 4) != 0 ? null : str, (i3 & 8) != 0 ? null : str2, (i3 & 16) != 0 ? new ArrayList() : list2, (i3 & 32) != 0 ? null : str3, (i3 & 64) != 0 ? false : z, (i3 & 128) != 0 ? null : str4, (i3 & 256) != 0 ? null : str5, (i3 & 512) != 0 ? null : str6, (i3 & 1024) != 0 ? new ArrayList() : list3, (i3 & 2048) != 0 ? 0 : i2, (i3 & 4096) != 0 ? null : num);
    }

    public CutSameModel() {
        // 8191 is 2^13 - 1, so all 13 bits are set, every field takes its default and
        // srcVideoDataList starts as an empty list.
        this(null, 0, null, null, null, null, false, null, null, null, null, 0, null, 8191, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.editTexts);
        parcel.writeInt(this.templateType);
        parcel.writeString(this.musicId);
        parcel.writeString(this.cutSameId);
        // The segment count comes from size(), so srcVideoDataList must not be null here. A model
        // built with the no-argument constructor starts with an empty list and writes a count of
        // 0.
        List<EditVideoSegmentData> list = this.srcVideoDataList;
        parcel.writeInt(list.size());
        // With three segments, the Parcel holds 3 followed by three Parcelables, each preceded by
        // its class name.
        for (EditVideoSegmentData data : list) {
            parcel.writeParcelable(data, i);
        }
        parcel.writeString(this.concatFilePath);
        parcel.writeInt(this.h5 ? 1 : 0);
        parcel.writeString(this.openPlatformKey);
        parcel.writeString(this.openPlatformShareId);
        parcel.writeString(this.conactWorkspaceId);
        parcel.writeStringList(this.originTextlist);
        parcel.writeInt(this.cutsameResolutionFlag);
        Integer num = this.templateSource;
        // The flag is always written, and the value only when it is non-null. For example,
        // templateSource = 2 writes 1 and then 2, while null writes only 0.
        parcel.writeInt(num != null ? 1 : 0);
        if (num != null) {
            parcel.writeInt(num.intValue());
        }
    }

    @Metadata
    public static final class CutSameModelCreator implements Parcelable.Creator {
        public final CutSameModel[] createArray(int i) {
            return new CutSameModel[i];
        }

        public final CutSameModel readFromParcel(Parcel parcel) {
            // The first four fields are read as separate statements because the segment list needs
            // a loop before the later fields can be read. The writer's order still holds: texts,
            // template type, music id, then template id.
            List createStringArrayList = parcel.createStringArrayList();
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt2 = parcel.readInt();
            // The count written by the writer sizes the list up front. The loop runs exactly that
            // many times, one readParcelable per segment, which leaves the Parcel positioned at
            // concatFilePath.
            ArrayList arrayList = new ArrayList(readInt2);
            for (int i = 0; i != readInt2; i++) {
                arrayList.add(parcel.readParcelable(CutSameModel.class.getClassLoader()));
            }
            // Left-to-right argument evaluation keeps the remaining reads in the writer's order.
            // The last argument reads the templateSource flag and reads a value only when that
            // flag is nonzero.
            return new CutSameModel(createStringArrayList, readInt, readString, readString2, arrayList, parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readInt(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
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
