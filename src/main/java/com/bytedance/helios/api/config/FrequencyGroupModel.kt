/*
 * Gson-mapped group that ties a list of integer API ids to one shared FrequencyConfig.
 */
package com.bytedance.helios.api.config

import com.google.gson.annotations.SerializedName

data class FrequencyGroupModel(

    @SerializedName("api_ids")
    val apiIds: List<Int> = emptyList(),

    @SerializedName("frequency_config")
    val frequencyConfig: FrequencyConfig = FrequencyConfig()
)
