/*
 * Bundles a related review content string, a nullable story source type and a share-from string
 * for transport through a Parcel, Java serialization or Gson. writeToParcel writes the first
 * string, the encoded story source type and then the share-from string.
 * UnModifyPublishParamsCreator.readFromParcel reads them back in the same order and turns a zero
 * flag back into a null story source type.
 */
package com.ss.ugc.aweme.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class UnModifyPublishParams implements Parcelable, Serializable {
    public static final Parcelable.Creator<UnModifyPublishParams> CREATOR = new UnModifyPublishParamsCreator();

    @SerializedName("related_review_content")
    public String relatedReviewContent;

    @SerializedName("share_from")
    public String shareFrom;

    @SerializedName("story_source_type")
    public Integer storySourceType;

    public final String getRelatedReviewContent() {
        return this.relatedReviewContent;
    }

    public final String getShareFrom() {
        return this.shareFrom;
    }

    public final Integer getStorySourceType() {
        return this.storySourceType;
    }

    public final void setRelatedReviewContent(String str) {
        this.relatedReviewContent = str;
    }

    public final void setShareFrom(String str) {
        this.shareFrom = str;
    }

    public final void setStorySourceType(Integer num) {
        this.storySourceType = num;
    }

    public UnModifyPublishParams(String str, Integer num, String str2) {
        this.relatedReviewContent = str;
        this.storySourceType = num;
        this.shareFrom = str2;
    }

    /**
     * Mask bits 1, 2 and 4 replace the three arguments with null in parameter order; the
     * no-argument constructor passes 7, so all three fields start null.
     */
    public UnModifyPublishParams(String str, Integer num, String str2, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : num, (i & 4) != 0 ? null : str2);
    }

    public UnModifyPublishParams() {
        this(null, null, null, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.relatedReviewContent);
        Integer num = this.storySourceType;
        // A presence flag precedes the value; a missing value writes 0 only
        if (num != null) {
            parcel.writeInt(1);
            // The int parameter is reused as scratch space for the value to write, because the
            // parcel flags it held are not used again in this method.
            i = num.intValue();
        } else {
            i = 0;
        }
        // A present value of 5 writes 1 and then 5, while null writes a single 0, so a reader must
        // not read a second int in the null case.
        parcel.writeInt(i);
        parcel.writeString(this.shareFrom);
    }

    @Metadata
    public static final class UnModifyPublishParamsCreator implements Parcelable.Creator {
        public final UnModifyPublishParams[] createArray(int i) {
            return new UnModifyPublishParams[i];
        }

        public final UnModifyPublishParams readFromParcel(Parcel parcel) {
            // The flag is read before the value because arguments evaluate left to right. A
            // nonzero flag reads the next int and boxes it, while a zero flag yields null without
            // consuming another int, so shareFrom is still read from the right position.
            return new UnModifyPublishParams(parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString());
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
