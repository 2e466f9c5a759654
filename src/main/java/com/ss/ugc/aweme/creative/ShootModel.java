/*
 * Holds sixteen capture-related fields, including a FragmentInfo segment list, camera, filter and
 * sticker strings, countdown modes and one nested ShootPic2VideoInfo, and moves them as JSON
 * through the Gson keys, through Java serialization, or through an Android Parcel. writeToParcel
 * and ShootModelCreator.readFromParcel share one binary layout: the writer emits fields in a fixed
 * sequence and the reader consumes that same sequence, then passes the values to the 16-argument
 * constructor in the same order. The no-argument constructor goes through the mask constructor, so
 * lists start empty, Strings and the Boolean start null, and both ints start at 0.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ShootModel implements Parcelable, Serializable {
    /**
     * Android finds this static CREATOR by name when unparceling a ShootModel; each call ends in
     * ShootModelCreator.readFromParcel.
     */
    public static final Creator<ShootModel> CREATOR = new ShootModelCreator();
    @SerializedName("ar_text")
    public List<String> arText;
    @SerializedName("camera_ids")
    public String cameraIds;
    @SerializedName("camera_lens_info")
    public List<String> cameraLensInfo;
    @SerializedName("count_down_modes")
    public List<Integer> countDownModes;
    /**
     * Gson reads and writes this field under the key cur_filer_labels exactly as spelled, so
     * changing it stops existing JSON from mapping onto the field.
     */
    @SerializedName("cur_filer_labels")
    public String curFilerLabels;
    @SerializedName("cur_filter_ids")
    public String curFilterIds;
    @SerializedName("last_camera_position")
    public int lastCameraPosition;
    @SerializedName("message_bubble_text")
    public List<String> messageBubbleText;
    @SerializedName("pic2video_source")
    public String pic2videoSource;
    @SerializedName("pic2video_text")
    public ShootPic2VideoInfo pic2videoText;
    @SerializedName("record_bgm_delay")
    public int recordBgmDelay;
    /**
     * Comes first in the parcel, as an int count followed by each FragmentInfo.
     */
    @SerializedName("segment")
    public List<FragmentInfo> segment;
    @SerializedName("sticker_id")
    public String stickerId;
    /**
     * Nullable Boolean, so null, TRUE and FALSE are three separate states, and the parcel layout
     * keeps all three apart.
     */
    @SerializedName("support_retake")
    public Boolean supportRetake;
    @SerializedName("video_segmentsDesc")
    public String videoSegmentsDesc;
    @SerializedName("video_speed")
    public String videoSpeed;

    @Metadata
    public static final class ShootModelCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        /**
         * Every read here mirrors a write in writeToParcel at the same position. Adding, removing
         * or reordering one read without the matching write shifts every later field, so an int
         * would be read where a string was written. Example start of a parcel: 2, FragmentInfo,
         * FragmentInfo, then the videoSegmentsDesc string.
         */
        public final ShootModel readFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            // Counts down from the written size and reads one Parcelable per step, resolving
            // classes with ShootModel's class loader; a count of 0 gives an empty list, never
            // null.
            while (readInt != 0) {
                arrayList.add(parcel.readParcelable(ShootModel.class.getClassLoader()));
                readInt--;
            }
            String readString = parcel.readString();
            int readInt2 = parcel.readInt();
            // readParcelable gives null when null was written, so a null pic2videoText comes back
            // null.
            ShootPic2VideoInfo shootPic2VideoInfo = (ShootPic2VideoInfo) parcel.readParcelable(ShootModel.class.getClassLoader());
            int readInt3 = parcel.readInt();
            String readString2 = parcel.readString();
            // createStringArrayList returns null for a list written as null, so cameraLensInfo can
            // be null after unparceling even though the masked constructor would give an empty
            // list.
            ArrayList<String> createStringArrayList = parcel.createStringArrayList();
            Boolean bool = null;
            // The first int is a presence flag, and a second int is read as the value only when
            // the flag is non-zero. Example: [1,0] gives FALSE, while [0] gives null and consumes
            // one int.
            if (parcel.readInt() != 0) {
                bool = Boolean.valueOf(parcel.readInt() != 0);
            }
            String readString3 = parcel.readString();
            int readInt4 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt4);
            while (readInt4 != 0) {
                arrayList2.add(Integer.valueOf(parcel.readInt()));
                readInt4--;
            }
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            ArrayList<String> createStringArrayList2 = parcel.createStringArrayList();
            ArrayList<String> createStringArrayList3 = parcel.createStringArrayList();
            // The arguments follow the constructor's parameter order, which is the parcel order
            // and not the field declaration order.
            return new ShootModel(arrayList, readString, readInt2, shootPic2VideoInfo, readInt3, readString2, createStringArrayList, bool, readString3, arrayList2, readString4, readString5, readString6, readString7, createStringArrayList2, createStringArrayList3);
        }

        public final ShootModel[] createArray(int i) {
            return new ShootModel[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<String> getArText() {
        return this.arText;
    }

    public final String getCameraIds() {
        return this.cameraIds;
    }

    public final List<String> getCameraLensInfo() {
        return this.cameraLensInfo;
    }

    public final List<Integer> getCountDownModes() {
        return this.countDownModes;
    }

    public final String getCurFilerLabels() {
        return this.curFilerLabels;
    }

    public final String getCurFilterIds() {
        return this.curFilterIds;
    }

    public final int getLastCameraPosition() {
        return this.lastCameraPosition;
    }

    public final List<String> getMessageBubbleText() {
        return this.messageBubbleText;
    }

    public final String getPic2videoSource() {
        return this.pic2videoSource;
    }

    public final ShootPic2VideoInfo getPic2videoText() {
        return this.pic2videoText;
    }

    public final int getRecordBgmDelay() {
        return this.recordBgmDelay;
    }

    public final List<FragmentInfo> getSegment() {
        return this.segment;
    }

    public final String getStickerId() {
        return this.stickerId;
    }

    public final Boolean getSupportRetake() {
        return this.supportRetake;
    }

    public final String getVideoSegmentsdesc() {
        return this.videoSegmentsDesc;
    }

    public final String getVideoSpeed() {
        return this.videoSpeed;
    }

    public final void setArText(List<String> list) {
        this.arText = list;
    }

    public final void setCameraIds(String str) {
        this.cameraIds = str;
    }

    public final void setCameraLensInfo(List<String> list) {
        this.cameraLensInfo = list;
    }

    public final void setCountDownModes(List<Integer> list) {
        this.countDownModes = list;
    }

    public final void setCurFilerLabels(String str) {
        this.curFilerLabels = str;
    }

    public final void setCurFilterIds(String str) {
        this.curFilterIds = str;
    }

    public final void setLastCameraPosition(int i) {
        this.lastCameraPosition = i;
    }

    public final void setMessageBubbleText(List<String> list) {
        this.messageBubbleText = list;
    }

    public final void setPic2videoSource(String str) {
        this.pic2videoSource = str;
    }

    public final void setPic2videoText(ShootPic2VideoInfo shootPic2VideoInfo) {
        this.pic2videoText = shootPic2VideoInfo;
    }

    public final void setRecordBgmDelay(int i) {
        this.recordBgmDelay = i;
    }

    public final void setSegment(List<FragmentInfo> list) {
        this.segment = list;
    }

    public final void setStickerId(String str) {
        this.stickerId = str;
    }

    public final void setSupportRetake(Boolean bool) {
        this.supportRetake = bool;
    }

    public final void setVideoSegmentsdesc(String str) {
        this.videoSegmentsDesc = str;
    }

    public final void setVideoSpeed(String str) {
        this.videoSpeed = str;
    }

    /**
     * Stores each argument as given, with no copy and no null check.
     */
    public ShootModel(List<FragmentInfo> list, String str, int i, ShootPic2VideoInfo shootPic2VideoInfo, int i2, String str2, List<String> list2, Boolean bool, String str3, List<Integer> list3, String str4, String str5, String str6, String str7, List<String> list4, List<String> list5) {
        this.segment = list;
        this.videoSegmentsDesc = str;
        this.lastCameraPosition = i;
        this.pic2videoText = shootPic2VideoInfo;
        this.recordBgmDelay = i2;
        this.stickerId = str2;
        this.cameraLensInfo = list2;
        this.supportRetake = bool;
        this.pic2videoSource = str3;
        this.countDownModes = list3;
        this.curFilerLabels = str4;
        this.curFilterIds = str5;
        this.videoSpeed = str6;
        this.cameraIds = str7;
        this.messageBubbleText = list4;
        this.arText = list5;
    }

    // Each set bit in i3 replaces the matching argument with its default value.
    public ShootModel(List list, String str, int i, ShootPic2VideoInfo shootPic2VideoInfo, int i2, String str2, List list2, Boolean bool, String str3, List list3, String str4, String str5, String str6, String str7, List list4, List list5, int i3, DefaultConstructorMarker marker) {
        // Example: with mask 64 every argument is kept except list2, which becomes a new empty
        // ArrayList; each default list is a fresh instance, so no two objects share one.
        this((i3 & 1) != 0 ? new ArrayList() : list, (i3 & 2) != 0 ? null : str, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? null : shootPic2VideoInfo, (i3 & 16) != 0 ? 0 : i2, (i3 & 32) != 0 ? null : str2, (i3 & 64) != 0 ? new ArrayList() : list2, (i3 & 128) != 0 ? null : bool, (i3 & 256) != 0 ? null : str3, (i3 & 512) != 0 ? new ArrayList() : list3, (i3 & 1024) != 0 ? null : str4, (i3 & 2048) != 0 ? null : str5, (i3 & 4096) != 0 ? null : str6, (i3 & 8192) != 0 ? null : str7, (i3 & 16384) != 0 ? new ArrayList() : list4, (i3 & 32768) != 0 ? new ArrayList() : list5);
    }

    public ShootModel() {
        // 65535 is 2^16 − 1, so all 16 bits are set and every placeholder is replaced: five lists
        // become empty ArrayLists, lastCameraPosition and recordBgmDelay become 0, and the other
        // nine values become null.
        this(null, null, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        boolean z;
        // size() is called directly, so segment must be non-null when this runs.
        Collection<FragmentInfo> collection = this.segment;
        parcel.writeInt(collection.size());
        for (FragmentInfo fragmentInfo : collection) {
            parcel.writeParcelable(fragmentInfo, i);
        }
        parcel.writeString(this.videoSegmentsDesc);
        parcel.writeInt(this.lastCameraPosition);
        parcel.writeParcelable(this.pic2videoText, i);
        parcel.writeInt(this.recordBgmDelay);
        parcel.writeString(this.stickerId);
        parcel.writeStringList(this.cameraLensInfo);
        // A non-null value writes 1 and then 1 or 0. Null writes only the final 0, which
        // readFromParcel reads as absent.
        Boolean bool = this.supportRetake;
        if (bool != null) {
            parcel.writeInt(1);
            z = bool.booleanValue();
        } else {
            z = false;
        }
        parcel.writeInt(z ? 1 : 0);
        parcel.writeString(this.pic2videoSource);
        // countDownModes must be non-null and contain no null elements, because each element is
        // unboxed with intValue().
        Collection<Integer> collection2 = this.countDownModes;
        parcel.writeInt(collection2.size());
        for (Integer num : collection2) {
            parcel.writeInt(num.intValue());
        }
        parcel.writeString(this.curFilerLabels);
        parcel.writeString(this.curFilterIds);
        parcel.writeString(this.videoSpeed);
        parcel.writeString(this.cameraIds);
        // writeStringList accepts null, so these two lists can be null here without failing, as
        // cameraLensInfo can.
        parcel.writeStringList(this.messageBubbleText);
        parcel.writeStringList(this.arText);
    }
}
