/*
 * Carries nullable old and new paths for a move or rename request.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description: 移动、重命名文件
 */
class RenameFileEntity {
    data class Request(val oldPath: String?, val newPath: String?) {
        override fun toString(): String {
            return "Request(oldPath='$oldPath', newPath='$newPath')"
        }
    }
}
