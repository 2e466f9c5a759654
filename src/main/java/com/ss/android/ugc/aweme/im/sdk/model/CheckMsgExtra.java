package com.ss.android.ugc.aweme.im.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The extra JSON of a send check result (CheckMsg.extra): how many exam words the message hit.
 */
public class CheckMsgExtra implements Serializable {
    @SerializedName("exam_hit_words")
    public int examHitWords;

    public int getExamHitWords() {
        return this.examHitWords;
    }
}
