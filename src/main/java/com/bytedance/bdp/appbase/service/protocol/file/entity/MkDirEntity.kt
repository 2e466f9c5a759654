/*
 * Carries a nullable directory path and a recursive flag for a make-directory request; toString
 * quotes the path.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description:创建目录
 */
class MkDirEntity {
    data class Request(val dirPath: String?, val recursive: Boolean) {
        override fun toString(): String {
            return "MkDirEntity.Request(dirPath='$dirPath', " +
                "recursive=$recursive)"
        }
    }
}
