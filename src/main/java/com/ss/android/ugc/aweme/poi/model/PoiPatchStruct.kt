/*
 * Serializable Gson model that holds a prompt-mark code and an optional extra string.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiPatchStruct(@SerializedName("item_patch_poi_prompt_mark")
                          var poiPromptMark: Int,
                          @SerializedName("extra")
                          var extraStr: String? = null) : Serializable {

    /**
     * Marks 1 and 2 are exclusive, so at most one of the two checks holds, and any other value
     * makes both false.
     */
    fun canShowTips(): Boolean {
        return poiPromptMark == 1
    }

    fun isShowByOperator(): Boolean {
        return poiPromptMark == 2
    }
}
