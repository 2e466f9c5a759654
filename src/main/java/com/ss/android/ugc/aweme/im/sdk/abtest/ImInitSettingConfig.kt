/*
 * Carries an enable flag and a duration, read by Gson from the keys "enable" and "duration";
 * defaults are enabled and zero.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.google.gson.annotations.SerializedName

data class ImInitSettingConfig(
    @field:SerializedName("enable") var isEnable: Boolean = true,
    @field:SerializedName("duration") var duration: Long = 0
)
