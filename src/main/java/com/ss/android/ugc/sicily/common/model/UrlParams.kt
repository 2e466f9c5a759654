/*
 * A mutable parameter map tied to a URL; getCount throws unless "count" holds an Int.
 */
package com.ss.android.ugc.sicily.common.model

open class UrlParams(val url: String) : HashMap<String, Any?>() {
    fun getCount(): Int = get("count") as Int

    fun setCount(count: Int) = put("count", count)

    companion object
}
