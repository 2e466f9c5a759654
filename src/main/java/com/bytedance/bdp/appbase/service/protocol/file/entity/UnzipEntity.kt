/*
 * Holds the two paths for an unzip call; the private constructor means only the nested Request is
 * created.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

class UnzipEntity private constructor(){
    data class Request(
            val zipFilePath: String?,
            val targetPath: String?
    ) {
        override fun toString(): String {
            return "Request(zipFilePath='$zipFilePath', targetPath='$targetPath')"
        }
    }
}
