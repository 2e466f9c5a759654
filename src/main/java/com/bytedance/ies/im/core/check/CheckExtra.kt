/*
 * Pairs the integer status_code with an optional nested CheckMessage read from status_msg.
 */
package com.bytedance.ies.im.core.check

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckExtra(

    @SerializedName("status_code")
    val checkCode: Int,
    @SerializedName("status_msg")
    val checkMsg: CheckMessage?
) : Serializable
