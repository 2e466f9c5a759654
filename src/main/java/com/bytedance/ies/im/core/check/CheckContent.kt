/*
 * Holds a nullable tips string read from the JSON key tips.
 */
package com.bytedance.ies.im.core.check

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckContent(
    @SerializedName("tips")
    val tips: String?
) : Serializable
