/*
 * Wraps the nullable path for a file access request; toString renders a null path as 'null'.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description: 检查文件是否存储
 */
class AccessFileEntity {

    data class Request(
        val filePath: String?
    ) {
        override fun toString(): String {
            return "AccessFileEntity.Request(filePath='$filePath')"
        }
    }
}
