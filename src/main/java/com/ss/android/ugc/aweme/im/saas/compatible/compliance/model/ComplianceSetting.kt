package com.ss.android.ugc.aweme.im.saas.compatible.compliance.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import java.io.Serializable

/**
 * 合规 response
 */
data class ComplianceSetting(
        @SerializedName("data")
        var minorStatus: MinorStatus? = null) : BaseResponse(), Serializable
