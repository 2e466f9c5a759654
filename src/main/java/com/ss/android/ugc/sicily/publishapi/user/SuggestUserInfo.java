/*
 * Gson-mapped holder for one avatar URI, read from the key rich_sug_avatar_uri.
 */
package com.ss.android.ugc.sicily.publishapi.user;

import com.google.gson.annotations.SerializedName;

public class SuggestUserInfo {

    @SerializedName(value = "rich_sug_avatar_uri")
    public String richSugAvatarUri;
}
