/*
 * Models a file read: Request gives the path and encoding, and Result extends BaseResult with
 * untyped content.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description: 读取文件
 */
class ReadFileEntity {

    data class Request(
        val filePath: String?,
        val encoding: String?
    ) {
        override fun toString(): String {
            return "Request(filePath='$filePath', encoding='$encoding')"
        }
    }

    class Result(type: ResultType) : BaseResult(type) {

        constructor(type: ResultType, data: Any?) : this(type) {
            this.data = data
        }

        /**
         * Typed Any?, so readers must cast it; it stays null unless the two-argument constructor
         * or a later assignment sets it.
         */
        var data: Any? = null

        override fun toString(): String {
            return "Result(type=$type, data=$data)"
        }
    }
}
