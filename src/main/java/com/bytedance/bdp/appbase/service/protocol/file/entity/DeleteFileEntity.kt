/*
 * Wraps the nullable path of a file to delete; toString renders a null path as 'null'.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description: 删除文件
 */
class DeleteFileEntity {
    data class Request(
        val filePath: String?
    ) {
        override fun toString(): String {
            return "DeleteFileEntity.Request(filePath='$filePath')"
        }
    }
}
