/*
 * Models a live label read from JSON, with Gson mapping each snake_case key onto one constructor
 * property. The companion holds the numeric codes for labelType and displayType. Every property
 * has a default, so a no-argument constructor exists, and keys missing from the JSON keep these
 * defaults (code 0 or null).
 */
package com.ss.android.ugc.aweme.feed.model.live

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel

import java.io.Serializable

data class LabelInfo(
    @SerializedName("label_type")
    val labelType: Long = TYPE_UNKNOWN,
    @SerializedName("display_type")
    val displayType: Long = DISPLAY_TYPE_UNKNOWN,
    @SerializedName("splice_label")
    val spliceLabel: SpliceLabel? = null,
    @SerializedName("whole_label")
    val wholeLabel: ImageModel? = null,
    @SerializedName("extra")
    val extra: String? = null
) : Serializable {

    /**
     * The labelType codes are listed out of numeric order but are all distinct, so a new code must
     * be checked against every one.
     */
    companion object {
        const val TYPE_UNKNOWN = 0L

        const val DISPLAY_TYPE_UNKNOWN = 0L
        const val DISPLAY_TYPE_SPLICE = 1L
        const val DISPLAY_TYPE_WHOLE = 2L

        const val TYPE_AUDIOLINKMIC = 12L
        const val TYPE_PK = 13L
        const val TYPE_AUDIOLIVE = 14L
        const val TYPE_FRIEND = 21L
        const val TYPE_FOLLOWING = 22L
        const val TYPE_AREA_RANK = 24L
        const val TYPE_SAMECITY = 36L
        const val TYPE_HOME_TOWN = 38L
        const val TYPE_ECOM = 9L
        const val TYPE_ECOM_RANK = 39L
        const val TYPE_WATCHING = 33L
        const val TYPE_WATCHED = 34L
        const val TYPE_PAID_LIVE_ASSIST = 46L
        const val TYPE_QC_RED_PACKET = 10004L
        const val TYPE_REDPACKAGE = 20L
    }

}
