/*
 * Carries a nullable directory path and a required recursive flag for a delete-directory request;
 * toString quotes the path.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description: 删除目录
 */
class DeleteDirEntity {
    data class Request(
        val dirPath: String?,
        val recursive: Boolean
    ) {
        override fun toString(): String {
            return "DeleteDirEntity.Request(dirPath='$dirPath', " +
                "recursive=$recursive)"
        }
    }
}
