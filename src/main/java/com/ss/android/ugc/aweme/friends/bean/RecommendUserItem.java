/*
 * One suggested user entry filled by Gson: the user under user_info, a rank, log info, a position
 * list and a selected flag.
 */
package com.ss.android.ugc.aweme.friends.bean;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public class RecommendUserItem {

    @SerializedName(value = "user_info")
    public User user;

    public int rank;

    public SugLogInfo extraInfo;

    @SerializedName(value = "position")
    public List<Object> position;

    public boolean selected;
}
