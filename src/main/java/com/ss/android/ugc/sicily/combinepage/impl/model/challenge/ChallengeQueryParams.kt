/*
 * Typed read-only views of query values kept in UrlParams. Each getter casts the stored value, so
 * a missing key or a value of another type throws when read.
 */
package com.ss.android.ugc.sicily.combinepage.impl.model.challenge

import com.ss.android.ugc.sicily.common.model.UrlParams

class ChallengeQueryParams : UrlParams("") {
    companion object

    val challengeName: String
        get() {
            return get("ch_name") as String
        }

    val pullType: Int
        get() {
            return get("pull_type") as Int
        }

    val challengeId: String
        get() {
            return get("ch_id") as String
        }

    val queryType: Int
        get() {
            return get("query_type") as Int
        }

    val cursor: Long
        get() {
            return get("cursor") as Long
        }
}
