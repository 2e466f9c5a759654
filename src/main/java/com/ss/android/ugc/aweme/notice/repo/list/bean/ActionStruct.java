package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The action button of a general notice; actionType picks the button the notice shows (0: none).
 */
public class ActionStruct {
    @SerializedName("action_type")
    public int actionType;
}
