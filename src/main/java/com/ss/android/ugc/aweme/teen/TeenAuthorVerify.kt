package com.ss.android.ugc.aweme.teen

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 作者认证信息
 */
data class TeenAuthorVerify(
        @SerializedName("verify_type")
        val verifyType: Int? = 0,
        @SerializedName("verify_name")
        val verifyName: String? = ""
) : Serializable
