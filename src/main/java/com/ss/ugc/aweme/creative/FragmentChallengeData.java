package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class FragmentChallengeData implements Parcelable,Serializable {
    @SerializedName(value = "challenge_id")
    public String challengeId;
    @SerializedName(value = "challenge_name")
    public String challengeName;

    public final String getChallengeId() {
        return this.challengeId;
    }

    public final String getChallengeName() {
        return this.challengeName;
    }

    public final void setChallengeId(String value) {
        this.challengeId = value;
    }

    public final void setChallengeName(String value) {
        this.challengeName = value;
    }

    public FragmentChallengeData(String challengeId, String challengeName) {
        this.challengeId = challengeId;
        this.challengeName = challengeName;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public FragmentChallengeData(String challengeId, String challengeName, int mask, DefaultConstructorMarker marker) {
        this((mask & '\u0001') != 0 ? (String)null:challengeId,(mask & 2) != 0 ? (String)null:challengeName);
    }

    public FragmentChallengeData() {
        this((String)null,(String)null,3,(DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.challengeId);
        dest.writeString(this.challengeName);
    }

    public static final Creator<FragmentChallengeData> CREATOR = new FragmentChallengeDataCreator();

    @Metadata
    public static final class FragmentChallengeDataCreator implements Creator {

        @Override
        public FragmentChallengeData createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public FragmentChallengeData[] newArray(int size) {
            return createArray(size);
        }


        public final FragmentChallengeData parseFromParcel(Parcel input) {
            String challengeId = input.readString();
            String challengeName = input.readString();
            FragmentChallengeData result = new FragmentChallengeData(challengeId, challengeName);
            return result;
        }

        public final FragmentChallengeData[] createArray(int size) {
            return new FragmentChallengeData[size];
        }
    }

}
