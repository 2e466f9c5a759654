/*
 * Typed getters over UrlParams keys. A missing or differently typed value throws on access.
 */
package com.ss.android.ugc.sicily.combinepage.impl.model.cursor

import com.ss.android.ugc.sicily.common.model.UrlParams

class PoiQueryParams : UrlParams("") {
    companion object

    val cursor: Long
        get() {
            return get("cursor") as Long
        }

    val poiType: Int
        get() {
            // poiType reads the "aweme_type" key, not a poi-specific one.
            return get("aweme_type") as Int
        }

    val poiID: String
        get() {
            return get("poi_id") as String
        }
}
