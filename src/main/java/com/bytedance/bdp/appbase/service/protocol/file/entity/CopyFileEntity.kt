/*
 * Carries nullable source and destination paths for a file copy request; toString shows a null as
 * 'null'.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description: 复制文件
 */
class CopyFileEntity {
    data class Request(
        val srcPath: String?,
        val destPath: String?
    ) {
        override fun toString(): String {
            return "CopyFileEntity.Request(srcPath='$srcPath', destPath='$destPath')"
        }
    }
}
