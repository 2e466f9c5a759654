/*
 * Gson shape of the relation list reply: friends entries as BaseRelation or subtypes, a promotion
 * block and an integer display_icon value.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.model.item;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class RelationListResponse extends BaseResponse {
    @SerializedName("display_icon")
    public int displayIcon;
    @SerializedName("friends")
    public List<? extends BaseRelation> friends;
    @SerializedName("promot")
    public PromotInfo promotInfo;
}
