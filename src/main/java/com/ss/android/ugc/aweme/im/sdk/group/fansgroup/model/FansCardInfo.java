/*
 * Response model returned by fetchFansGroupCard: card id, link, title texts, light and dark icon
 * models, a type, and a group count that stays 0 when absent.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Metadata;

@Metadata
public final class FansCardInfo extends BaseResponse {
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("goto_url")
    public String gotoUrl;
    @SerializedName("group_count")
    public Integer groupCount = 0;
    @SerializedName("icon_dark")
    public UrlModel iconDark;
    @SerializedName("icon_light")
    public UrlModel iconLight;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public int type;
}
