/*
 * Holds the 24 values of a post to be published and carries them through Gson JSON, Java
 * serialization and Android Parcel. These are caption text and its extra structures, mention and
 * hashtag lists, cover paths, offsets and coverTsp, nested cover, save and parameter models,
 * several flags and ints, a title and a synthesis hash. writeToParcel and the creator's
 * readFromParcel process the fields in the constructor's argument order, which differs from the
 * declaration order. A new field must therefore go into the constructor, the mask constructor and
 * both parcel methods at the same position. Primitive fields cannot be null and default to 0 or
 * false.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.ugc.aweme.social.UnModifyPublishParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class PublishModel implements Parcelable, Serializable {
    /**
     * Android finds this creator through the static field named CREATOR, so the name must not
     * change.
     */
    public static final Parcelable.Creator<PublishModel> CREATOR = new PublishModelCreator();

    /**
     * categoryDa and socialExpressType are plain ints written with writeInt, so their default of 0
     * cannot be told apart from an explicit 0 after a round trip.
     */
    @SerializedName("category_da")
    public int categoryDa;
    /**
     * The crop offsets and coverTsp are primitive floats; unlike the Double values of
     * MusicClipData they cannot be null and start at 0.0.
     */
    @SerializedName("cover_crop_offset_x")
    public float coverCropOffsetX;
    @SerializedName("cover_crop_offset_y")
    public float coverCropOffsetY;
    @SerializedName("cover_image_path")
    public String coverImagePath;
    @SerializedName("cover_publish_model")
    public CoverPublishModel coverPublishModel;
    @SerializedName("cover_text_info")
    public CoverTextInfo coverTextInfo;
    @SerializedName("cover_tsp")
    public float coverTsp;
    /**
     * Boolean fields such as this one travel through the parcel as an int, 1 for true and 0 for
     * false.
     */
    @SerializedName("disable_delete_title_chain")
    public boolean disableDeleteTitleChain;
    @SerializedName("first_image_path")
    public String firstImagePath;
    @SerializedName("is_first_post")
    public boolean firstPost;
    @SerializedName("fix_chain")
    public String fixChain;
    @SerializedName("is_from_short_cut_publish")
    public boolean fromShortCutPublish;
    /**
     * hashtagTextList and mentionTextList go through writeStringList, which keeps a null list
     * distinct from an empty one across a parcel round trip.
     */
    @SerializedName("hashtag_text_list")
    public List<String> hashtagTextList;
    @SerializedName("hot_spot_word")
    public String hotSpotWord;
    @SerializedName("mention_text_list")
    public List<String> mentionTextList;
    @SerializedName("publish_phase_is_after_synthesis")
    public boolean publishPhaseIsAfterSynthesis;
    @SerializedName("save_model")
    public UploadSaveModel saveModel;
    @SerializedName("social_express_type")
    public int socialExpressType;
    @SerializedName("synthesis_product_hash")
    public String synthesisProductHash;
    @SerializedName("text")
    public String text;
    /**
     * A null textExtra is written as an empty list, so after a parcel round trip this field is
     * never null.
     */
    @SerializedName("text_extra")
    public List<TextExtraStruct> textExtra;
    @SerializedName("text_image_path")
    public String textImagePath;
    @SerializedName("title")
    public String title;
    @SerializedName("unmodifiable_publish_params")
    public UnModifyPublishParams unmodifiablePublishParams;

    public PublishModel() {
        // 16777215 is 2^24 - 1, which sets every one of the 24 mask bits. All arguments therefore
        // take their defaults: null for strings and objects, 0 or 0.0f for numbers, false for
        // flags, and a fresh empty ArrayList for textExtra, mentionTextList and hashtagTextList.
        this(null, 0.0f, null, null, null, false, null, 0.0f, 0.0f, null, null, null, null, false, false, 0, 0, null, null, null, null, false, null, null, 16777215, null);
    }

    public final int getCategoryDa() {
        return this.categoryDa;
    }

    public final float getCoverCropOffsetX() {
        return this.coverCropOffsetX;
    }

    public final float getCoverCropOffsetY() {
        return this.coverCropOffsetY;
    }

    public final String getCoverImagePath() {
        return this.coverImagePath;
    }

    public final CoverPublishModel getCoverPublishModel() {
        return this.coverPublishModel;
    }

    public final CoverTextInfo getCoverTextInfo() {
        return this.coverTextInfo;
    }

    public final float getCoverTsp() {
        return this.coverTsp;
    }

    public final boolean getDisableDeleteTitleChain() {
        return this.disableDeleteTitleChain;
    }

    public final String getFirstImagePath() {
        return this.firstImagePath;
    }

    public final String getFixChain() {
        return this.fixChain;
    }

    /**
     * The stored list itself is returned without a copy, so changes made through it change this
     * model as well.
     */
    public final List<String> getHashtagTextList() {
        return this.hashtagTextList;
    }

    public final String getHotSpotWord() {
        return this.hotSpotWord;
    }

    public final List<String> getMentionTextList() {
        return this.mentionTextList;
    }

    public final boolean getPublishPhaseIsAfterSynthesis() {
        return this.publishPhaseIsAfterSynthesis;
    }

    public final UploadSaveModel getSaveModel() {
        return this.saveModel;
    }

    public final int getSocialExpressType() {
        return this.socialExpressType;
    }

    public final String getSynthesisProductHash() {
        return this.synthesisProductHash;
    }

    public final String getText() {
        return this.text;
    }

    public final List<TextExtraStruct> getTextExtra() {
        return this.textExtra;
    }

    public final String getTextImagePath() {
        return this.textImagePath;
    }

    public final String getTitle() {
        return this.title;
    }

    public final UnModifyPublishParams getUnmodifiablePublishParams() {
        return this.unmodifiablePublishParams;
    }

    public final boolean isFirstPost() {
        return this.firstPost;
    }

    public final boolean isFromShortCutPublish() {
        return this.fromShortCutPublish;
    }

    public final void setCategoryDa(int categoryDa) {
        this.categoryDa = categoryDa;
    }

    public final void setCoverCropOffsetX(float coverCropOffsetX) {
        this.coverCropOffsetX = coverCropOffsetX;
    }

    public final void setCoverCropOffsetY(float coverCropOffsetY) {
        this.coverCropOffsetY = coverCropOffsetY;
    }

    public final void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public final void setCoverPublishModel(CoverPublishModel coverPublishModel) {
        this.coverPublishModel = coverPublishModel;
    }

    public final void setCoverTextInfo(CoverTextInfo coverTextInfo) {
        this.coverTextInfo = coverTextInfo;
    }

    public final void setCoverTsp(float coverTsp) {
        this.coverTsp = coverTsp;
    }

    public final void setDisableDeleteTitleChain(boolean disableDeleteTitleChain) {
        this.disableDeleteTitleChain = disableDeleteTitleChain;
    }

    public final void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public final void setFirstPost(boolean firstPost) {
        this.firstPost = firstPost;
    }

    public final void setFixChain(String fixChain) {
        this.fixChain = fixChain;
    }

    public final void setFromShortCutPublish(boolean fromShortCutPublish) {
        this.fromShortCutPublish = fromShortCutPublish;
    }

    public final void setHashtagTextList(List<String> hashtagTextList) {
        this.hashtagTextList = hashtagTextList;
    }

    public final void setHotSpotWord(String hotSpotWord) {
        this.hotSpotWord = hotSpotWord;
    }

    public final void setMentionTextList(List<String> mentionTextList) {
        this.mentionTextList = mentionTextList;
    }

    public final void setPublishPhaseIsAfterSynthesis(boolean publishPhaseIsAfterSynthesis) {
        this.publishPhaseIsAfterSynthesis = publishPhaseIsAfterSynthesis;
    }

    public final void setSaveModel(UploadSaveModel saveModel) {
        this.saveModel = saveModel;
    }

    public final void setSocialExpressType(int socialExpressType) {
        this.socialExpressType = socialExpressType;
    }

    public final void setSynthesisProductHash(String synthesisProductHash) {
        this.synthesisProductHash = synthesisProductHash;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTextExtra(List<TextExtraStruct> textExtra) {
        this.textExtra = textExtra;
    }

    public final void setTextImagePath(String textImagePath) {
        this.textImagePath = textImagePath;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUnmodifiablePublishParams(UnModifyPublishParams unmodifiablePublishParams) {
        this.unmodifiablePublishParams = unmodifiablePublishParams;
    }

    /**
     * The given references are stored as they are, without copying lists or nested objects. This
     * parameter order is the order writeToParcel and readFromParcel use for the parcel.
     */
    public PublishModel(String text, float coverTsp, String coverImagePath, String firstImagePath, String textImagePath, boolean firstPost, String hotSpotWord, float coverCropOffsetX, float coverCropOffsetY, CoverTextInfo coverTextInfo, List<TextExtraStruct> textExtra, UploadSaveModel saveModel, CoverPublishModel coverPublishModel, boolean disableDeleteTitleChain, boolean fromShortCutPublish, int socialExpressType, int categoryDa, UnModifyPublishParams unmodifiablePublishParams, String fixChain, List<String> mentionTextList, List<String> hashtagTextList, boolean publishPhaseIsAfterSynthesis, String synthesisProductHash, String title) {
        this.text = text;
        this.coverTsp = coverTsp;
        this.coverImagePath = coverImagePath;
        this.firstImagePath = firstImagePath;
        this.textImagePath = textImagePath;
        this.firstPost = firstPost;
        this.hotSpotWord = hotSpotWord;
        this.coverCropOffsetX = coverCropOffsetX;
        this.coverCropOffsetY = coverCropOffsetY;
        this.coverTextInfo = coverTextInfo;
        this.textExtra = textExtra;
        this.saveModel = saveModel;
        this.coverPublishModel = coverPublishModel;
        this.disableDeleteTitleChain = disableDeleteTitleChain;
        this.fromShortCutPublish = fromShortCutPublish;
        this.socialExpressType = socialExpressType;
        this.categoryDa = categoryDa;
        this.unmodifiablePublishParams = unmodifiablePublishParams;
        this.fixChain = fixChain;
        this.mentionTextList = mentionTextList;
        this.hashtagTextList = hashtagTextList;
        this.publishPhaseIsAfterSynthesis = publishPhaseIsAfterSynthesis;
        this.synthesisProductHash = synthesisProductHash;
        this.title = title;
    }

    // Each set bit in mask replaces the matching argument with its default (null, 0, false or an empty list).
    public PublishModel(String text, float coverTsp, String coverImagePath, String firstImagePath, String textImagePath, boolean firstPost, String hotSpotWord, float coverCropOffsetX, float coverCropOffsetY, CoverTextInfo coverTextInfo, List textExtra, UploadSaveModel saveModel, CoverPublishModel coverPublishModel, boolean disableDeleteTitleChain, boolean fromShortCutPublish, int socialExpressType, int categoryDa, UnModifyPublishParams unmodifiablePublishParams, String fixChain, List mentionTextList, List hashtagTextList, boolean publishPhaseIsAfterSynthesis, String synthesisProductHash, String title, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order, from 1 for text up to 8388608 for title. Example: mask
        // 1024 + 524288 = 525312 replaces textExtra and mentionTextList with new empty lists and
        // keeps every other argument. Each call builds its own ArrayList, so two instances never
        // share a default list. The marker argument is never read.
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? 0.0f : coverTsp, (mask & 4) != 0 ? null : coverImagePath, (mask & 8) != 0 ? null : firstImagePath, (mask & 16) != 0 ? null : textImagePath, (mask & 32) != 0 ? false : firstPost, (mask & 64) != 0 ? null : hotSpotWord, (mask & 128) != 0 ? 0.0f : coverCropOffsetX, (mask & 256) != 0 ? 0.0f : coverCropOffsetY, (mask & 512) != 0 ? null : coverTextInfo, (mask & 1024) != 0 ? new ArrayList() : textExtra, (mask & 2048) != 0 ? null : saveModel, (mask & 4096) != 0 ? null : coverPublishModel, (mask & 8192) != 0 ? false : disableDeleteTitleChain, (mask & 16384) != 0 ? false : fromShortCutPublish, (32768 & mask) != 0 ? 0 : socialExpressType, (65536 & mask) != 0 ? 0 : categoryDa, (131072 & mask) != 0 ? null : unmodifiablePublishParams, (262144 & mask) != 0 ? null : fixChain, (524288 & mask) != 0 ? new ArrayList() : mentionTextList, (1048576 & mask) != 0 ? new ArrayList() : hashtagTextList, (2097152 & mask) != 0 ? false : publishPhaseIsAfterSynthesis, (4194304 & mask) != 0 ? null : synthesisProductHash, (mask & 8388608) != 0 ? null : title);
    }

    @Metadata
    public static final class PublishModelCreator implements Parcelable.Creator<PublishModel> {
        public final PublishModel[] createArray(int size) {
            return new PublishModel[size];
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them; a read out of step
         * shifts every later value, since the parcel holds no field names.
         */
        public final PublishModel readFromParcel(Parcel parcel) {
            String text = parcel.readString();
            float coverTsp = parcel.readFloat();
            String coverImagePath = parcel.readString();
            String firstImagePath = parcel.readString();
            String textImagePath = parcel.readString();
            // Any non-zero int counts as true, which matches the 1 or 0 written for each boolean.
            boolean firstPost = parcel.readInt() != 0;
            String hotSpotWord = parcel.readString();
            float coverCropOffsetX = parcel.readFloat();
            float coverCropOffsetY = parcel.readFloat();
            CoverTextInfo coverTextInfo = (CoverTextInfo) parcel.readParcelable(PublishModel.class.getClassLoader());
            // The count is the list.size() written ahead of the elements, so it is zero or more.
            // For three entries the loop runs with count 3, 2 and 1 and reads three Parcelables; a
            // count of zero skips the loop and leaves an empty list.
            int count = parcel.readInt();
            ArrayList textExtra = new ArrayList(count);
            while (count != 0) {
                textExtra.add(parcel.readParcelable(PublishModel.class.getClassLoader()));
                count--;
            }
            // Nested models are read with PublishModel's class loader, in the same sequence as the
            // writeParcelable calls for saveModel, coverPublishModel and, further on,
            // unmodifiablePublishParams.
            UploadSaveModel saveModel = (UploadSaveModel) parcel.readParcelable(PublishModel.class.getClassLoader());
            CoverPublishModel coverPublishModel = (CoverPublishModel) parcel.readParcelable(PublishModel.class.getClassLoader());
            boolean disableDeleteTitleChain = parcel.readInt() != 0;
            boolean fromShortCutPublish = parcel.readInt() != 0;
            int socialExpressType = parcel.readInt();
            int categoryDa = parcel.readInt();
            UnModifyPublishParams unmodifiablePublishParams = (UnModifyPublishParams) parcel.readParcelable(PublishModel.class.getClassLoader());
            String fixChain = parcel.readString();
            // createStringArrayList pairs with writeStringList, so a null list written there comes
            // back null here and an empty list comes back empty.
            ArrayList<String> mentionTextList = parcel.createStringArrayList();
            ArrayList<String> hashtagTextList = parcel.createStringArrayList();
            boolean publishPhaseIsAfterSynthesis = parcel.readInt() != 0;
            String synthesisProductHash = parcel.readString();
            String title = parcel.readString();
            return new PublishModel(text, coverTsp, coverImagePath, firstImagePath, textImagePath, firstPost, hotSpotWord, coverCropOffsetX, coverCropOffsetY, coverTextInfo, textExtra, saveModel, coverPublishModel, disableDeleteTitleChain, fromShortCutPublish, socialExpressType, categoryDa, unmodifiablePublishParams, fixChain, mentionTextList, hashtagTextList, publishPhaseIsAfterSynthesis, synthesisProductHash, title);
        }

        @Override
        public PublishModel createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public PublishModel[] newArray(int size) {
            return createArray(size);
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All 24 fields are written in constructor order, and the flags are forwarded to every nested
     * Parcelable, including each textExtra element.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
        parcel.writeFloat(this.coverTsp);
        parcel.writeString(this.coverImagePath);
        parcel.writeString(this.firstImagePath);
        parcel.writeString(this.textImagePath);
        parcel.writeInt(this.firstPost ? 1 : 0);
        parcel.writeString(this.hotSpotWord);
        parcel.writeFloat(this.coverCropOffsetX);
        parcel.writeFloat(this.coverCropOffsetY);
        parcel.writeParcelable(this.coverTextInfo, flags);
        // Substituting an empty list keeps the size prefix and the loop valid when textExtra is
        // null; the reader then sees a count of 0 and builds an empty list.
        List<TextExtraStruct> list = this.textExtra != null ? this.textExtra : new ArrayList<TextExtraStruct>();
        // The size goes first so readFromParcel knows how many elements to read back before it
        // reaches saveModel.
        parcel.writeInt(list.size());
        for (TextExtraStruct textExtraStruct : list) {
            parcel.writeParcelable(textExtraStruct, flags);
        }
        parcel.writeParcelable(this.saveModel, flags);
        parcel.writeParcelable(this.coverPublishModel, flags);
        parcel.writeInt(this.disableDeleteTitleChain ? 1 : 0);
        parcel.writeInt(this.fromShortCutPublish ? 1 : 0);
        parcel.writeInt(this.socialExpressType);
        parcel.writeInt(this.categoryDa);
        parcel.writeParcelable(this.unmodifiablePublishParams, flags);
        parcel.writeString(this.fixChain);
        // writeStringList writes the size followed by each string, which is the layout
        // createStringArrayList reads back.
        parcel.writeStringList(this.mentionTextList);
        parcel.writeStringList(this.hashtagTextList);
        parcel.writeInt(this.publishPhaseIsAfterSynthesis ? 1 : 0);
        parcel.writeString(this.synthesisProductHash);
        parcel.writeString(this.title);
    }
}
