/*
 * Holds one effect template's id, name and icon URL, read from JSON by Gson through the
 * SerializedName keys.
 */
package com.ss.android.ugc.aweme.mvtheme

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BirthdayEffectTemplate(
    @SerializedName("effect_id") val effectId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("icon_url") val iconUrl: String?
) : Serializable {
    companion object {
        /**
         * Exposed as a static Java field; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
