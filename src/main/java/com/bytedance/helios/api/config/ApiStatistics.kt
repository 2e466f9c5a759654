/*
 * Gson-mapped settings holding integer API ids and a session interval, defaulting to 60 * 1000 =
 * 60000.
 */
package com.bytedance.helios.api.config

import com.google.gson.annotations.SerializedName

data class ApiStatistics(

    @SerializedName("apis")
    val apis: List<Int> = emptyList(),



    @SerializedName("session_interval_time")
    val sessionIntervalTime: Long = 60 * 1000
)
