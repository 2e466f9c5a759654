/*
 * Holds one nullable string that Gson reads from and writes to the JSON key "filterconfig"; the
 * companion field starts as null.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.utils

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class FilterConfigExtra
constructor(@SerializedName("filterconfig")
            var filterconfig: String? = null) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
