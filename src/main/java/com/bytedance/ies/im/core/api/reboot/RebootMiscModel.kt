/*
 * Maps the JSON keys is_active_x and im_token through Gson, with Kotlin defaults of false and
 * null.
 */
package com.bytedance.ies.im.core.api.reboot

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RebootMiscModel(
    @SerializedName("is_active_x") val isActiveX: Boolean = false,
    @SerializedName("im_token") val imToken: String? = null
) : Serializable
