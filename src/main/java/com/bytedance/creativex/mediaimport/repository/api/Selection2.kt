/*
 * Base for a SQL selection fragment. Subclasses supply the SQL text, a comma-separated column list
 * and a copy. negate returns a copy with the flag flipped and leaves the receiver unchanged, and
 * toString prefixes "NOT " when the flag is set.
 */
package com.bytedance.creativex.mediaimport.repository.api

abstract class Selection2 {
    var negated = false

    fun negate(): Selection2 {
        return copy().apply { negated = !negated }
    }

    abstract fun copy(): Selection2

    final override fun toString(): String {
        val sql = toSql()
        return if (negated) "NOT $sql" else sql
    }

    abstract fun toSql(): String

    fun getColumnNames(): Array<String> {
        // Splits on commas only, without trimming, so "a, b" yields "a" and " b".
        return columns.split(",").toTypedArray()
    }

    abstract val columns: String

    enum class Operator(
        @get:JvmName("getOption\$feature_media_import_release") internal val option: String
    ) {
        EQUAL("="),
        GREATER(">"),
        LESS("<"),
        GOE(">="),
        LOE("<="),
        NE("!="),
        BETWEEN("BETWEEN"),
        LIKE("LIKE"),
        IN("IN")
    };
}
