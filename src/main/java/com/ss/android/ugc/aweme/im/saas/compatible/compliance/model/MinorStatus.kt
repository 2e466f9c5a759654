package com.ss.android.ugc.aweme.im.saas.compatible.compliance.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 合规描述
 */
data class MinorStatus(@SerializedName("teen_mode_type") val teenModeType: Int = 0) : Serializable
