/*
 * Gson-mapped image reference; localUrlList has no annotation, so Gson matches it by its field
 * name.
 */
package com.ss.android.ugc.aweme.profile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvatarUri {
    @SerializedName(value = "uri")
    public String uri;

    @SerializedName("url_list")
    public List<String> urlList;

    public List<String> localUrlList;
}
