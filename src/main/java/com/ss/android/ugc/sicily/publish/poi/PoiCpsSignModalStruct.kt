/*
 * Serializable Gson model holding two integer flags, pop and mandatory, each defaulting to zero.
 */
package com.ss.android.ugc.sicily.publish.poi

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiCpsSignModalStruct(
    @SerializedName("pop")
    val pop: Int = 0,
    @SerializedName("mandatory")
    val mandatory: Int = 0
): Serializable
