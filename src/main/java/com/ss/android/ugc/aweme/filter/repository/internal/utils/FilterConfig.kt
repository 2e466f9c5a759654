/*
 * Plain data holders: a nullable resource string and a nullable list of items, each with three Int
 * fields, a tag and a name.
 */
package com.ss.android.ugc.aweme.filter.repository.internal.utils

import com.bytedance.hotfix.base.ChangeQuickRedirect

data class FilterConfig
constructor(var resource: String? = null,
            var items: List<FilterConfigItem>? = null) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    data class FilterConfigItem
    // Every parameter has a default, so a no-argument constructor exists; tag and name start as
    // empty strings but may be set to null.
    constructor(var min: Int = 0,
                var max: Int = 0,
                var value: Int = 0,
                var tag: String? = "",
                var name: String? = "") {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
