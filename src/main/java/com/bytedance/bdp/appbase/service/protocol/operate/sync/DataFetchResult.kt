/*
 * Extends BaseOperateResult with a payload of type T. The constructor is private, so instances
 * come from DataFetchResultBuilder, whose build, like the base builder's, logs any non-OK result.
 * createOK is the only companion method that sets data; the error factories never call setData, so
 * their results carry null as data.
 */
package com.bytedance.bdp.appbase.service.protocol.operate.sync

/**
 * 包含数据结果返回的Result
 */
class DataFetchResult<T> private constructor(
        resultType: ResultType,
        errMsg: String?,
        throwable: Throwable?,
        val data: T
): BaseOperateResult(resultType, errMsg, throwable) {

    /**
     * Follows the same chaining pattern as BaseOperateResultBuilder, but keeps data nullable until
     * build.
     */
    class DataFetchResultBuilder<DATA>(private val resultType: ResultType) {

        private var errMsg: String? = null
        private var throwable: Throwable? = null
        private var data: DATA? = null

        fun setData(data: DATA): DataFetchResultBuilder<DATA> {
            this.data = data
            return this
        }

        fun setErrMsg(errMsg: String?): DataFetchResultBuilder<DATA> {
            this.errMsg = errMsg
            return this
        }

        fun setThrowable(throwable: Throwable?): DataFetchResultBuilder<DATA> {
            this.throwable = throwable
            return this
        }

        fun build(): DataFetchResult<DATA> {
            // A cast to a type parameter is not checked at runtime, so data that is still null
            // because setData was never called passes through as null.
            val result = DataFetchResult(resultType, errMsg, throwable, data as DATA)
            result.logIfFailure()
            return result
        }
    }

    companion object {

        @JvmStatic
        fun <T> createOK(data: T): DataFetchResult<T> {
            return DataFetchResultBuilder<T>(ResultType.OK).setData(data).build()
        }

        @JvmStatic
        fun <T> createInternalError(errMsg: String?): DataFetchResult<T> {
            return DataFetchResultBuilder<T>(ResultType.ERROR_INTERNAL_ERROR).setErrMsg(errMsg).build()
        }

        @JvmStatic
        fun <T> createNativeException(throwable: Throwable?): DataFetchResult<T> {
            return DataFetchResultBuilder<T>(ResultType.ERROR_NATIVE_EXCEPTION).setThrowable(throwable).build()
        }

        @JvmStatic
        fun <T> createUnknownError(errMsg: String?): DataFetchResult<T> {
            return DataFetchResultBuilder<T>(ResultType.ERROR_UNKNOWN).setErrMsg(errMsg).build()
        }

        @JvmStatic
        fun <T> createSpecifyCommonError(resultType: ResultType, errMsg: String? = null): DataFetchResult<T> {
            val builder = DataFetchResultBuilder<T>(resultType)
            // A null errMsg skips the setter; the builder's errMsg is already null, so the outcome
            // is the same.
            errMsg?.let { builder.setErrMsg(it) }
            return builder.build()
        }
    }
}
