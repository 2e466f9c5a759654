/*
 * Wraps a stat call: a Request holding one path, and a Result that pairs a BaseResult type with
 * the file's status as JSON.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

import org.json.JSONObject

class StatFileEntity {
    data class Request(val path: String?) {
        override fun toString(): String = "StatFileEntity.Request(path='$path')"
    }

    class Result : BaseResult {
        constructor(type: ResultType) : super(type)
        /**
         * Delegates to the type-only constructor first; stat stays null unless this constructor is
         * used.
         */
        constructor(type: ResultType, stat: JSONObject?): this(type) {
            this.stat = stat
        }

        var stat: JSONObject? = null

        override fun toString(): String = "StatFileEntity.Result(type=$type, stat=$stat)"
    }
}
