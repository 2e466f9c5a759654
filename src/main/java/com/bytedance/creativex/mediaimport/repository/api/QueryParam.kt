/*
 * Holds the parts of a media query: an optional media type, the projection columns, an optional
 * selection and optional sort orders. The selection supplies both the where text and its column
 * names. A MediaRange becomes one of two forms. When FeatureFlags.isOffsetSupported() is true, it
 * is a separate "count OFFSET start" string and the sort text stands alone. Otherwise it is a "
 * LIMIT ... OFFSET ..." suffix appended to the sort text.
 */
package com.bytedance.creativex.mediaimport.repository.api

import com.bytedance.creativex.mediaimport.format.FeatureFlags

data class QueryParam(
    val mediaType: MediaType?,
    val columns: List<String>,
    val selection: Selection2?,
    val sortOrders: List<SortOrder>?
) {
    fun getSelectionText(): String? = selection?.toString()
    fun getSelectionColumns(): Array<String>? = selection?.getColumnNames()
    fun getColumnsArray(): Array<String> = columns.toTypedArray()

    fun buildOffsetClause(range: MediaRange): String? {
        val queryCount = range.totalCount
        val offset = range.startPosition
        // A count of 0 becomes -1. For example, totalCount 0 and startPosition 40 give "-1 OFFSET
        // 40", and both zero give null.
        return if (FeatureFlags.isOffsetSupported() && (queryCount > 0 || offset > 0)) {
            "${if (queryCount > 0) queryCount else -1} OFFSET $offset"
        } else null
    }

    fun buildLimitClause(range: MediaRange): String? {
        // Joins each SortOrder's string form with ", ". The result is null when there are no sort
        // orders.
        val sql = sortOrders?.joinToString()
        val queryCount = range.totalCount
        val offset = range.startPosition
        return if (sql != null || queryCount > 0 || offset > 0) {
            if (FeatureFlags.isOffsetSupported()) {
                sql
            } else {
                // For example, no sort orders, totalCount 50 and start 0 give " LIMIT 50". Start
                // 20 adds " OFFSET 20".
                val limit = if (queryCount > 0) queryCount else -1
                val limitPart = " LIMIT $limit"
                val offsetPart = if (offset > 0) " OFFSET $offset" else ""
                (sql ?: "") + limitPart + offsetPart
            }
        } else null
    }
}
