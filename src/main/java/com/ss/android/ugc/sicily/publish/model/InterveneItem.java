/*
 * Gson model for one intervene_list entry of PrivacyHistoryInfo: a challenge (ch_info), its pos
 * and a mark value.
 */
package com.ss.android.ugc.sicily.publish.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

public class InterveneItem {
    @SerializedName("mark")
    public int mark;
    @SerializedName("ch_info")
    public AVChallenge challengeInfo;
    @SerializedName("pos")
    public int pos;

    public InterveneItem() {
    }
}
