/*
 * Holds an Anchor, a Mission and task, star atlas, seed and marketing fields, filled by Gson from
 * snake_case keys and passed as a Parcelable. Values enter through the 23-argument constructor,
 * the bitmask constructor or setters, and they leave through getters. writeToParcel emits the 23
 * fields in constructor order and CommerceModelCreator reads them back in the same order. Adding
 * or moving a field means editing the constructor, the bitmask constructor, the no-arg mask,
 * writeToParcel and readFromParcel together. Booleans travel as ints, and the nested Anchor and
 * Mission travel as Parcelables.
 */
package com.ss.ugc.aweme.commerce;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CommerceModel implements Parcelable, Serializable {

    /**
     * anchor is nested and parceled with writeParcelable, so it round-trips through Anchor's own
     * parcel format.
     */
    @SerializedName("anchor")
    public Anchor anchor;

    @SerializedName("avatar_decoration_id")
    public String avatarDecorationId;

    /**
     * Primitive boolean that is false when unset and is parceled as the int 1 or 0 in position 19.
     */
    @SerializedName("commerce_challenge_with_national_task")
    public boolean commerceChallengeWithNationalTask;

    /**
     * commerceData, enterpriseMarketingToolsData and eMarketingTool are kept as raw strings, and
     * no parsing happens in this class.
     */
    @SerializedName("commerce_data")
    public String commerceData;

    @SerializedName("data_type")
    public String dataType;

    @SerializedName("e_marketing_tool")
    public String eMarketingTool;

    @SerializedName("enterprise_marketing_tools_data")
    public String enterpriseMarketingToolsData;

    /**
     * Mission must be Parcelable because writeToParcel passes it to writeParcelable, and on read
     * its class is resolved with this class's loader.
     */
    @SerializedName("mission")
    public Mission mission;

    @SerializedName("national_task_enter_from")
    public String nationalTaskEnterFrom;

    @SerializedName("outer_star_atlas")
    public String outerStarAtlas;

    /**
     * recommendAnchor is a plain string, separate from the parceled Anchor object in anchor.
     */
    @SerializedName("recommend_anchor")
    public String recommendAnchor;

    @SerializedName("refer_seed_id")
    public String referSeedId;

    @SerializedName("refer_seed_name")
    public String referSeedName;

    @SerializedName("related_hot_sentence")
    public String relatedHotSentence;

    /**
     * seedId, seedName, referSeedId and referSeedName are parceled one after another in that
     * order, in positions 14 to 17.
     */
    @SerializedName("seed_id")
    public String seedId;

    @SerializedName("seed_name")
    public String seedName;

    @SerializedName("sentence_id")
    public String sentenceId;

    /**
     * The getter for this field is isStarAtlas() and the setter is setStarAtlas(), so a search for
     * setIsStarAtlas finds nothing.
     */
    @SerializedName("is_star_atlas")
    public boolean isStarAtlas;

    /**
     * starAtlasContent and starAtlasExtra are separate strings at parcel positions 22 and 20, with
     * the isStarAtlas flag between them at 21.
     */
    @SerializedName("star_atlas_content")
    public String starAtlasContent;

    @SerializedName("star_atlas_extra")
    public String starAtlasExtra;

    /**
     * Primitive long that is 0 when unset, and the only field parceled with writeLong.
     */
    @SerializedName("star_atlas_order_id")
    public long starAtlasOrderId;

    /**
     * taskId is the fourth constructor argument and the fourth value in the parcel, right after
     * nationalTaskEnterFrom.
     */
    @SerializedName("task_id")
    public String taskId;

    /**
     * zipUri is parceled ninth, between sentenceId and avatarDecorationId.
     */
    @SerializedName("zip_uri")
    public String zipUri;

    /**
     * Setters change the object in place without validation, so a parcel written before a setter
     * call keeps the old value.
     */
    public final void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public final void setMission(Mission mission) {
        this.mission = mission;
    }

    public final void setNationalTaskEnterFrom(String str) {
        this.nationalTaskEnterFrom = str;
    }

    public final void setTaskId(String str) {
        this.taskId = str;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public CommerceModel() {
        // 8388607 is 2^23 - 1, one bit per constructor argument, so every reference becomes null,
        // starAtlasOrderId becomes 0 and both booleans become false.
        this(null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, 8388607, null);
    }

    /**
     * Assigns all 23 fields without defaults or checks, and any of them may be null except the
     * long and the two booleans.
     */
    public CommerceModel(Anchor anchor, Mission mission, String nationalTaskEnterFrom, String taskId, long starAtlasOrderId, String outerStarAtlas, String relatedHotSentence, String sentenceId, String zipUri, String avatarDecorationId, String enterpriseMarketingToolsData, String eMarketingTool, String commerceData, String seedId, String seedName, String referSeedId, String referSeedName, String dataType, boolean commerceChallengeWithNationalTask, String starAtlasExtra, boolean isStarAtlas, String starAtlasContent, String recommendAnchor) {
        this.anchor = anchor;
        this.mission = mission;
        this.nationalTaskEnterFrom = nationalTaskEnterFrom;
        this.taskId = taskId;
        this.starAtlasOrderId = starAtlasOrderId;
        this.outerStarAtlas = outerStarAtlas;
        this.relatedHotSentence = relatedHotSentence;
        this.sentenceId = sentenceId;
        this.zipUri = zipUri;
        this.avatarDecorationId = avatarDecorationId;
        this.enterpriseMarketingToolsData = enterpriseMarketingToolsData;
        this.eMarketingTool = eMarketingTool;
        this.commerceData = commerceData;
        this.seedId = seedId;
        this.seedName = seedName;
        this.referSeedId = referSeedId;
        this.referSeedName = referSeedName;
        this.dataType = dataType;
        this.commerceChallengeWithNationalTask = commerceChallengeWithNationalTask;
        this.starAtlasExtra = starAtlasExtra;
        this.isStarAtlas = isStarAtlas;
        this.starAtlasContent = starAtlasContent;
        this.recommendAnchor = recommendAnchor;
    }

    public final Anchor getAnchor() {
        return this.anchor;
    }

    public final Mission getMission() {
        return this.mission;
    }

    public final String getNationalTaskEnterFrom() {
        return this.nationalTaskEnterFrom;
    }

    public final long getStarAtlasOrderId() {
        return this.starAtlasOrderId;
    }

    public final String getOuterStarAtlas() {
        return this.outerStarAtlas;
    }

    public final String getRelatedHotSentence() {
        return this.relatedHotSentence;
    }

    public final String getSentenceId() {
        return this.sentenceId;
    }

    public final String getZipUri() {
        return this.zipUri;
    }

    public final String getAvatarDecorationId() {
        return this.avatarDecorationId;
    }

    public final String getEnterpriseMarketingToolsData() {
        return this.enterpriseMarketingToolsData;
    }

    public final String getEMarketingTool() {
        return this.eMarketingTool;
    }

    public final String getCommerceData() {
        return this.commerceData;
    }

    public final String getSeedId() {
        return this.seedId;
    }

    public final String getSeedName() {
        return this.seedName;
    }

    public final String getReferSeedId() {
        return this.referSeedId;
    }

    public final String getReferSeedName() {
        return this.referSeedName;
    }

    public final String getDataType() {
        return this.dataType;
    }

    public final boolean getCommerceChallengeWithNationalTask() {
        return this.commerceChallengeWithNationalTask;
    }

    public final String getStarAtlasExtra() {
        return this.starAtlasExtra;
    }

    public final boolean isStarAtlas() {
        return this.isStarAtlas;
    }

    public final String getStarAtlasContent() {
        return this.starAtlasContent;
    }

    public final String getRecommendAnchor() {
        return this.recommendAnchor;
    }

    public final void setStarAtlasOrderId(long j) {
        this.starAtlasOrderId = j;
    }

    public final void setOuterStarAtlas(String str) {
        this.outerStarAtlas = str;
    }

    public final void setRelatedHotSentence(String str) {
        this.relatedHotSentence = str;
    }

    public final void setSentenceId(String str) {
        this.sentenceId = str;
    }

    public final void setZipUri(String str) {
        this.zipUri = str;
    }

    public final void setAvatarDecorationId(String str) {
        this.avatarDecorationId = str;
    }

    public final void setEnterpriseMarketingToolsData(String str) {
        this.enterpriseMarketingToolsData = str;
    }

    public final void setEMarketingTool(String str) {
        this.eMarketingTool = str;
    }

    public final void setCommerceData(String str) {
        this.commerceData = str;
    }

    public final void setSeedId(String str) {
        this.seedId = str;
    }

    public final void setSeedName(String str) {
        this.seedName = str;
    }

    public final void setReferSeedId(String str) {
        this.referSeedId = str;
    }

    public final void setReferSeedName(String str) {
        this.referSeedName = str;
    }

    public final void setDataType(String str) {
        this.dataType = str;
    }

    public final void setCommerceChallengeWithNationalTask(boolean z) {
        this.commerceChallengeWithNationalTask = z;
    }

    public final void setStarAtlasExtra(String str) {
        this.starAtlasExtra = str;
    }

    public final void setStarAtlas(boolean z) {
        this.isStarAtlas = z;
    }

    public final void setStarAtlasContent(String str) {
        this.starAtlasContent = str;
    }

    public final void setRecommendAnchor(String str) {
        this.recommendAnchor = str;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with its default
    public CommerceModel(Anchor anchor, Mission mission, String nationalTaskEnterFrom, String taskId, long starAtlasOrderId, String outerStarAtlas, String relatedHotSentence, String sentenceId, String zipUri, String avatarDecorationId, String enterpriseMarketingToolsData, String eMarketingTool, String commerceData, String seedId, String seedName, String referSeedId, String referSeedName, String dataType, boolean commerceChallengeWithNationalTask, String starAtlasExtra, boolean isStarAtlas, String starAtlasContent, String recommendAnchor, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 2^k resets argument k+1, counting from 1. For example, 16 is starAtlasOrderId (0L),
        // 262144 is commerceChallengeWithNationalTask and 1048576 is isStarAtlas (both false).
        // Mask 262160 (16 + 262144) therefore zeroes the order id and clears the challenge flag
        // while keeping the rest. The marker parameter only sets this signature apart, and the
        // no-arg constructor passes null for it.
        this((mask & 1) != 0 ? null : anchor, (mask & 2) != 0 ? null : mission, (mask & 4) != 0 ? null : nationalTaskEnterFrom,
                (mask & 8) != 0 ? null : taskId, (mask & 16) != 0 ? 0L : starAtlasOrderId, (mask & 32) != 0 ? null : outerStarAtlas,
                (mask & 64) != 0 ? null : relatedHotSentence, (mask & 128) != 0 ? null : sentenceId, (mask & 256) != 0 ? null : zipUri,
                (mask & 512) != 0 ? null : avatarDecorationId, (mask & 1024) != 0 ? null : enterpriseMarketingToolsData, (mask & 2048) != 0 ? null : eMarketingTool,
                (mask & 4096) != 0 ? null : commerceData, (mask & 8192) != 0 ? null : seedId, (mask & 16384) != 0 ? null : seedName,
                (mask & 32768) != 0 ? null : referSeedId, (mask & 65536) != 0 ? null : referSeedName, (mask & 131072) != 0 ? null : dataType, (mask & 262144) != 0 ? false : commerceChallengeWithNationalTask,
                (mask & 524288) != 0 ? null : starAtlasExtra, (mask & 1048576) != 0 ? false : isStarAtlas, (mask & 2097152) != 0 ? null : starAtlasContent, (mask & 4194304) != 0 ? null : recommendAnchor);
    }

    @Override
    public int describeContents() {
        // Reports no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the class along with the data, and a null anchor or mission is
        // written as a null marker that reads back as null.
        parcel.writeParcelable(this.anchor, i);
        parcel.writeParcelable(this.mission, i);
        parcel.writeString(this.nationalTaskEnterFrom);
        parcel.writeString(this.taskId);
        // The single long slot, matched by the reader's readLong in the same fifth position.
        parcel.writeLong(this.starAtlasOrderId);
        parcel.writeString(this.outerStarAtlas);
        parcel.writeString(this.relatedHotSentence);
        parcel.writeString(this.sentenceId);
        parcel.writeString(this.zipUri);
        parcel.writeString(this.avatarDecorationId);
        parcel.writeString(this.enterpriseMarketingToolsData);
        parcel.writeString(this.eMarketingTool);
        parcel.writeString(this.commerceData);
        parcel.writeString(this.seedId);
        parcel.writeString(this.seedName);
        parcel.writeString(this.referSeedId);
        parcel.writeString(this.referSeedName);
        parcel.writeString(this.dataType);
        // Booleans are written as the ints 1 or 0 and read back with != 0, so any nonzero int
        // means true.
        parcel.writeInt(this.commerceChallengeWithNationalTask ? 1 : 0);
        parcel.writeString(this.starAtlasExtra);
        parcel.writeInt(this.isStarAtlas ? 1 : 0);
        parcel.writeString(this.starAtlasContent);
        // recommendAnchor is written last, so a field appended after it must also be read last in
        // readFromParcel and added to both constructors.
        parcel.writeString(this.recommendAnchor);
    }

    @Metadata
    public static final class CommerceModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        /**
         * Uses CommerceModel's class loader so readParcelable can resolve the Anchor and Mission
         * classes by name, and Anchor is rebuilt through its CREATOR.
         */
        public final CommerceModel readFromParcel(Parcel parcel) {
            // Left-to-right evaluation makes the reads follow the write order: two Parcelables,
            // two strings, the long, thirteen strings, an int flag, a string, an int flag and two
            // strings.
            return new CommerceModel((Anchor) parcel.readParcelable(CommerceModel.class.getClassLoader()), (Mission) parcel.readParcelable(CommerceModel.class.getClassLoader()), parcel.readString(), parcel.readString(),
                    parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
        }

        public final CommerceModel[] createArray(int i) {
            // Returns an array of nulls sized for the framework to fill.
            return new CommerceModel[i];
        }
    }

    /**
     * Android finds this static CREATOR by name when it unparcels a CommerceModel.
     */
    public static final Parcelable.Creator<CommerceModel> CREATOR = new CommerceModelCreator();

}
