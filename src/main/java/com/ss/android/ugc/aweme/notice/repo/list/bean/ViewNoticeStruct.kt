/*
 * Models a view notice: the aweme that was viewed, the viewing users, a merge count and label
 * data, including a relation label, all mapped from JSON by Gson.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.sicily.gateway.sicily.RelationDynamicLableStruct
import com.ss.android.ugc.aweme.profile.model.User
import java.io.Serializable

data class ViewNoticeStruct(@SerializedName("aweme")
                            val aweme: Aweme?,
                            @SerializedName("from_user")
                            val users: List<User>?,
                            @SerializedName("merge_count")
                            val mergeCount: Int = 0,
                            @SerializedName("label_text")
                            val labelText: String?,
                            @SerializedName("label_type")
                            val labelType: Int,
                            @SerializedName("relation_label")
                            val relationLabel: RelationDynamicLableStruct?
) : Serializable
