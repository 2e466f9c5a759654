/*
 * Gson response body listing friends' active times under "friends". The list is null when that
 * field is absent.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class FriendsActiveResponse extends BaseResponse {

    @SerializedName("friends")
    public List<FriendActiveInfo> friends;

}
