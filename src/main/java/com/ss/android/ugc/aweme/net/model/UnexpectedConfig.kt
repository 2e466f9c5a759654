/*
 * Holds a matching pattern with its scope, type and id; regex and targets start null until
 * assigned.
 */
package com.ss.android.ugc.aweme.net.model

data class UnexpectedConfig(
        val pattern: String,
        val scope: Int,
        val type : Int,
        val id : String,

        var regex: Regex? = null,
        var targets: List<String>? = null
)
