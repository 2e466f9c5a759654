/*
 * Carries the integer msg_type and an optional CheckContent read from msg_content.
 */
package com.bytedance.ies.im.core.check

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckMessage(
    @SerializedName("msg_type")
    val msgType: Int,

    @SerializedName("msg_content")
    val content: CheckContent?
) : Serializable
