/*
 * Models a directory read: Request names the directory, and Result extends BaseResult with the
 * listed entries as strings.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/**
 * @Description: 读取目录
 */
class ReadDirEntity {
    data class Request(val dirPath: String?) {
        override fun toString(): String {
            return "ReadDirEntity.Request(dirPath='$dirPath')"
        }
    }

    class Result(type: ResultType) : BaseResult(type) {
        /**
         * Fills fileList after the primary constructor; the one-argument form leaves it null.
         */
        constructor(type: ResultType, fileList: List<String>?) : this(type) {
            this.fileList = fileList
        }

        //目录内的文件列表
        var fileList: List<String>? = null

        override fun toString(): String {
            return "Result(type=$type, fileList=$fileList)"
        }
    }
}
