/*
 * Holds a write-file request; data is typed Any?, so any payload or null can be passed alongside
 * encoding.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

class WriteFileEntity private constructor(){
    data class Request(
            val filePath: String?,
            val data: Any?,
            val encoding: String?
    ) {
        override fun toString(): String {
            return "Request(filePath='$filePath', data=$data, encoding='$encoding')"
        }
    }
}
