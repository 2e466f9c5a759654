package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//0投稿用户任务
data class ZeroPostUserTask(
    @SerializedName("task_count")
    val taskCount: Int? = 0,//任务数
    @SerializedName("help_content")
    val taskTips: String? = null,//规则文案
    @SerializedName("detail_rule_url")
    val taskDetailUrl: String? = null,//任务详情链接
    @SerializedName("user_task_item")
    val taskItems: List<Any>? = null//任务项
) : Serializable
