/*
 * Carries the input and output of a save-file call. The Request holds the source path and the temp
 * path. The Result pairs a BaseResult type with the path the file was saved to.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

class SaveFileEntity {
    data class Request(val filePath: String?, val tempFilePath: String?) {
        override fun toString(): String = "SaveFileEntity.Request(filePath='$filePath', tempFilePath=$tempFilePath)"
    }

    class Result : BaseResult {
        constructor(type: ResultType) : super(type)
        /**
         * Chains to the type-only constructor, so the base type is set before savedFilePath is
         * assigned.
         */
        constructor(type: ResultType, savedFilePath: String?): this(type) {
            this.savedFilePath = savedFilePath
        }

        var savedFilePath: String? = null
        /**
         * Neither constructor sets errorPath, and toString leaves it out.
         */
        var errorPath: String? = null

        override fun toString(): String = "SaveFileEntity.Result(type=$type, savedFilePath='$savedFilePath')"
    }
}
