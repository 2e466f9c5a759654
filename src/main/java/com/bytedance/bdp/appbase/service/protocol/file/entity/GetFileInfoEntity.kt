/*
 * Models a file-info query and its reply: Request names a path, an optional FileType and a digest
 * algorithm, and Result carries a list of FileInfo records alongside the BaseResult type.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description: 获取文件信息
 */
class GetFileInfoEntity {

    data class Request(
        val filePath: String?,
        val fileType: FileType?,
        val digestAlgorithm: String?
    ) {
        /**
         * Only filePath is quoted, so a null path prints as 'null' while a null digestAlgorithm
         * prints as null.
         */
        override fun toString(): String {
            return "GetFileInfoEntity.Request(filePath='$filePath', " +
                "fileType=$fileType, digestAlgorithm=$digestAlgorithm)"
        }
    }


    class Result(type: ResultType) : BaseResult(type) {

        /**
         * Sets the list after the primary constructor runs; building with the type alone leaves
         * fileInfoList null.
         */
        constructor(type: ResultType, fileInfoList: List<FileInfo>?) : this(type) {
            this.fileInfoList = fileInfoList
        }

        var fileInfoList: List<FileInfo>? = null

        override fun toString(): String {
            return "GetFileInfoEntity.Result(type=$type, fileInfoList=$fileInfoList)"
        }
    }

    data class FileInfo(
        val path: String?,
        //创建时间
        val createTime: Long,
        //文件占用空间
        val size: Long,
        val digest: String?
    ) {
        override fun toString(): String {
            return "FileInfo(path='$path', createTime=$createTime, size=$size, digest=$digest)"
        }
    }

    //文件类型
    enum class FileType {
        /**
         * Request.fileType may also be null, outside these two values.
         */
        FILE, DIR
    }

}
