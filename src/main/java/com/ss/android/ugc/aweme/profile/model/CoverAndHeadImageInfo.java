/*
 * Wraps the profile_cover_list JSON array as a list of ProfileUrlModel entries; the getter and
 * setter pass the same list reference through without copying.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoverAndHeadImageInfo implements Serializable {
    public List<ProfileUrlModel> getCoverList() {
        return coverList;
    }

    @SerializedName("profile_cover_list")
    public List<ProfileUrlModel> coverList;

    public void setCoverList(List<ProfileUrlModel> coverList) {
        this.coverList = coverList;
    }
}
