/*
 * Holds chosen MediaModel items, a map of string extras, three template-related strings, a list of
 * SVMediaItem, an int type and a music-changed flag, and moves them through the Gson keys, through
 * Java serialization, or through an Android Parcel. writeToParcel writes them in one fixed order:
 * media list, extras map, two template strings, template media list, text-item string, type, flag.
 * SmartVideoModelCreator.readFromParcel reads the same order before calling the eight-argument
 * constructor. The no-argument constructor passes mask 255, which gives empty collections, null
 * strings, type -1 and flag false.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.smartvideo.SVMediaItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SmartVideoModel implements Parcelable, Serializable {
    public static final Creator<SmartVideoModel> CREATOR = new SmartVideoModelCreator();
    @SerializedName("smart_video_music_has_changed")
    public boolean smartVideoMusicHasChanged;
    /**
     * The masked constructor sets this to -1 when bit 64 is set, so a default-built object holds
     * -1 here even though the no-argument constructor passes 0.
     */
    @SerializedName("smart_video_type")
    public int smartVideoType;
    /**
     * Parceled as a count followed by key and value string pairs, and read back into a
     * LinkedHashMap, so after unparceling the entries iterate in the order they were written.
     */
    @SerializedName("sv_extra")
    public Map<String, String> svExtra;
    @SerializedName("sv_recommend_template_list")
    public String svRecommendTemplateList;
    @SerializedName("sv_selected_media")
    public List<MediaModel> svSelectedMedia;
    @SerializedName("sv_selected_template")
    public String svSelectedTemplate;
    @SerializedName("sv_selected_template_media_item_list")
    public List<SVMediaItem> svSelectedTemplateMediaItemList;
    @SerializedName("sv_selected_template_text_item_list")
    public String svSelectedTemplateTextItemList;

    @Metadata
    public static final class SmartVideoModelCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        /**
         * The numbers in the local names do not match the read order; only the order of the read
         * calls has to match writeToParcel.
         */
        public final SmartVideoModel readFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            while (readInt != 0) {
                arrayList.add(parcel.readParcelable(SmartVideoModel.class.getClassLoader()));
                readInt--;
            }
            int readInt3 = parcel.readInt();
            LinkedHashMap linkedHashMap = new LinkedHashMap(readInt3);
            while (readInt3 != 0) {
                // Java evaluates put's arguments left to right, so the key is read before the
                // value, matching the key-then-value write order.
                linkedHashMap.put(parcel.readString(), parcel.readString());
                readInt3--;
            }
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            int readInt2 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt2);
            while (readInt2 != 0) {
                arrayList2.add(parcel.readParcelable(SmartVideoModel.class.getClassLoader()));
                readInt2--;
            }
            // The last three values are read inside this argument list. Left-to-right evaluation
            // reads the text-item string, then the type, then the flag, which matches the end of
            // writeToParcel; swapping their argument positions would mix them up.
            return new SmartVideoModel(arrayList, linkedHashMap, readString3, readString4, arrayList2, parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
        }

        public final SmartVideoModel[] createArray(int i) {
            return new SmartVideoModel[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean getSmartVideoMusicHasChanged() {
        return this.smartVideoMusicHasChanged;
    }

    public final int getSmartVideoType() {
        return this.smartVideoType;
    }

    public final Map<String, String> getSvExtra() {
        return this.svExtra;
    }

    public final String getSvRecommendTemplateList() {
        return this.svRecommendTemplateList;
    }

    public final List<MediaModel> getSvSelectedMedia() {
        return this.svSelectedMedia;
    }

    public final String getSvSelectedTemplate() {
        return this.svSelectedTemplate;
    }

    public final List<SVMediaItem> getSvSelectedTemplateMediaItemList() {
        return this.svSelectedTemplateMediaItemList;
    }

    public final String getSvSelectedTemplateTextItemList() {
        return this.svSelectedTemplateTextItemList;
    }

    public final void setSmartVideoMusicHasChanged(boolean z) {
        this.smartVideoMusicHasChanged = z;
    }

    public final void setSmartVideoType(int i) {
        this.smartVideoType = i;
    }

    public final void setSvExtra(Map<String, String> map) {
        this.svExtra = map;
    }

    public final void setSvRecommendTemplateList(String str) {
        this.svRecommendTemplateList = str;
    }

    public final void setSvSelectedMedia(List<MediaModel> list) {
        this.svSelectedMedia = list;
    }

    public final void setSvSelectedTemplate(String str) {
        this.svSelectedTemplate = str;
    }

    public final void setSvSelectedTemplateMediaItemList(List<SVMediaItem> list) {
        this.svSelectedTemplateMediaItemList = list;
    }

    public final void setSvSelectedTemplateTextItemList(String str) {
        this.svSelectedTemplateTextItemList = str;
    }

    public SmartVideoModel(List<MediaModel> list, Map<String, String> map, String str, String str2, List<SVMediaItem> list2, String str3, int i, boolean z) {
        this.svSelectedMedia = list;
        this.svExtra = map;
        this.svRecommendTemplateList = str;
        this.svSelectedTemplate = str2;
        this.svSelectedTemplateMediaItemList = list2;
        this.svSelectedTemplateTextItemList = str3;
        this.smartVideoType = i;
        this.smartVideoMusicHasChanged = z;
    }

    // Each set bit in i2 replaces the matching argument with its default value.
    public SmartVideoModel(List list, Map map, String str, String str2, List list2, String str3, int i, boolean z, int i2, DefaultConstructorMarker marker) {
        // Example: mask 64 keeps every argument except i, which becomes -1. The map default is a
        // new empty LinkedHashMap.
        this((i2 & 1) != 0 ? new ArrayList() : list, (i2 & 2) != 0 ? new LinkedHashMap() : map, (i2 & 4) != 0 ? null : str, (i2 & 8) != 0 ? null : str2, (i2 & 16) != 0 ? new ArrayList() : list2, (i2 & 32) != 0 ? null : str3, (i2 & 64) != 0 ? -1 : i, (i2 & 128) != 0 ? false : z);
    }

    public SmartVideoModel() {
        // 255 is 2^8 − 1, so all eight bits are set and the 0 and false passed here are replaced
        // by -1 and false.
        this(null, null, null, null, null, null, 0, false, 255, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // svSelectedMedia, svExtra and svSelectedTemplateMediaItemList must be non-null here
        // because their sizes are written directly; the masked constructor supplies empty ones.
        Collection<MediaModel> collection = this.svSelectedMedia;
        parcel.writeInt(collection.size());
        for (MediaModel mediaModel : collection) {
            parcel.writeParcelable(mediaModel, i);
        }
        parcel.writeInt(this.svExtra.size());
        for (Map.Entry<String, String> entry : this.svExtra.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
        parcel.writeString(this.svRecommendTemplateList);
        parcel.writeString(this.svSelectedTemplate);
        Collection<SVMediaItem> collection2 = this.svSelectedTemplateMediaItemList;
        parcel.writeInt(collection2.size());
        for (SVMediaItem sVMediaItem : collection2) {
            parcel.writeParcelable(sVMediaItem, i);
        }
        parcel.writeString(this.svSelectedTemplateTextItemList);
        parcel.writeInt(this.smartVideoType);
        // Written as a single int, 1 or 0, with no presence flag, because the field is primitive.
        parcel.writeInt(this.smartVideoMusicHasChanged ? 1 : 0);
    }
}
