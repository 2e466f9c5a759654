/*
 * Carries the JSON detail of a notice: an Aweme, a list of from users, an image, option text, a
 * schema URL, a relation label and two int fields. No methods are overridden, so equality is
 * object identity, and both ints start at 0.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.sicily.gateway.sicily.RelationDynamicLableStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import kotlin.Metadata;

import java.util.List;

@Metadata
public final class NoticeDetailStruct {

    @SerializedName("aweme")
    public Aweme aweme;

    @SerializedName("from_user")
    public List<? extends User> fromUserList;

    @SerializedName("image_url")
    public UrlModel imageUrl;

    @SerializedName("merge_count")
    public int mergeCount;

    @SerializedName("option_text")
    public String optionText;

    @SerializedName("ref_type")
    public int refType;

    @SerializedName("relation_label")
    public RelationDynamicLableStruct relationLabel;

    @SerializedName("schema_url")
    public String schemaUrl;
}
