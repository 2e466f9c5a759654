/*
 * Carries the outcome of a synchronous operation along with an optional payload and an enum
 * failure reason. These are added to BaseOperateResult's type, message and throwable. Each
 * companion factory picks a ResultType, fills the nested builder and calls build. build runs
 * logIfFailure on the new instance before returning it. getFailureDescription prefers the base
 * class description and composes one from failType only when that description is null or empty.
 */
package com.bytedance.bdp.appbase.service.protocol.operate.sync

import android.text.TextUtils

/**
 * 同步操作返回的结构体，带数据结果的结构体。
 */
class ExtendDataFetchResult<DATA, ERROR : Enum<ERROR>>(
        type: ResultType,
        errMsg: String?,
        throwable: Throwable?,
        val data: DATA?,
        val failType: ERROR?
) : BaseOperateResult(type, errMsg, throwable) {

    /**
     * Holds the optional fields for one result. The ResultType is fixed at construction. Every
     * setter returns the same builder, so calls chain in any order, and a repeated setter call
     * replaces the earlier value.
     */
    class ExtendDataFetchResultBuilder<DATA, ERROR : Enum<ERROR>>(private val resultType: ResultType) {

        /**
         * Setters accept only non-null values, so any field that is never set stays null in the
         * built result.
         */
        private var errMsg: String? = null
        private var throwable: Throwable? = null
        private var failType: ERROR? = null
        private var data: DATA? = null

        fun setErrMsg(errMsg: String): ExtendDataFetchResultBuilder<DATA, ERROR> {
            this.errMsg = errMsg
            return this
        }

        fun setThrowable(throwable: Throwable): ExtendDataFetchResultBuilder<DATA, ERROR> {
            this.throwable = throwable
            return this
        }

        fun setFailType(failType: ERROR): ExtendDataFetchResultBuilder<DATA, ERROR> {
            this.failType = failType
            return this
        }

        fun setData(data: DATA): ExtendDataFetchResultBuilder<DATA, ERROR> {
            this.data = data
            return this
        }

        /**
         * Creates a new result from the current field values and invokes logIfFailure on it before
         * handing it back. A second call yields another instance with the same values.
         */
        fun build(): ExtendDataFetchResult<DATA, ERROR> {
            return ExtendDataFetchResult(resultType, errMsg, throwable, data, failType).apply {
                logIfFailure()
            }
        }
    }

    /**
     * Returns the base description when it is non-null and non-empty. Otherwise it composes one,
     * but only for a customer business error that has a failType. For example, failType A with no
     * errMsg gives "<type desc>:A errMsg: null", because a null String concatenates as "null".
     * Every other case returns the fixed placeholder.
     */
    override fun getFailureDescription(): String {
        super.getFailureDescription()?.let {
            if (!TextUtils.isEmpty(it)) {
                return it
            }
        }
        return if (isCustomerBizError() && failType != null) {
            resultType.desc + ":" + failType.name + " errMsg: " + errMsg
        } else {
            "custom error not found"
        }
    }

    companion object {
        /**
         * 构建一个成功的结果
         */
        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> createOK(data: DATA): ExtendDataFetchResult<DATA, ERROR> {
            // failType, errMsg and throwable all stay null here.
            return ExtendDataFetchResultBuilder<DATA, ERROR>(ResultType.OK)
                    .setData(data)
                    .build()
        }

        /**
         * 业务自定义错误,携带的是对应的某个业务错误码
         */
        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> createCustomizeFail(failType: ERROR): ExtendDataFetchResult<DATA, ERROR> {
            return ExtendDataFetchResultBuilder<DATA, ERROR>(ResultType.ERROR_CUSTOM)
                    .setFailType(failType)
                    .build()
        }

        /**
         * 业务自定义错误,携带的是对应的某个业务错误码
         */
        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> createCustomizeFail(failType: ERROR, errMsg: String): ExtendDataFetchResult<DATA, ERROR> {
            return ExtendDataFetchResultBuilder<DATA, ERROR>(ResultType.ERROR_CUSTOM)
                .setFailType(failType)
                .setErrMsg(errMsg)
                .build()
        }

        /**
         * 业务自定义错误,携带的是对应的某个业务错误码
         */
        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> createCustomizeFail(data: DATA, failType: ERROR, errMsg: String): ExtendDataFetchResult<DATA, ERROR> {
            // Unlike the other failure factories, this one also stores data, so a failed result
            // can still hold a payload.
            return ExtendDataFetchResultBuilder<DATA, ERROR>(ResultType.ERROR_CUSTOM)
                .setData(data)
                .setFailType(failType)
                .setErrMsg(errMsg)
                .build()
        }

        /**
         * 内部错误
         */
        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> createInternalError(errMsg: String): ExtendDataFetchResult<DATA, ERROR> {
            return ExtendDataFetchResultBuilder<DATA, ERROR>(ResultType.ERROR_INTERNAL_ERROR)
                    .setErrMsg(errMsg)
                    .build()
        }

        /**
         * 未知错误，无法定位具体的原因。存在这种原因，一定是我们对应的错误分支不够合理，需要优化
         */
        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> createUnknownError(errMsg: String): ExtendDataFetchResult<DATA, ERROR> {
            return ExtendDataFetchResultBuilder<DATA, ERROR>(ResultType.ERROR_UNKNOWN)
                    .setErrMsg(errMsg)
                    .build()
        }

        /**
         * 具体某一类错误,如果是 ERROR_CUSTOM,请用其他 createCustomizeFail 代替
         */
        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> createSpecifyCommonError(resultType: ResultType, errMsg: String? = null): ExtendDataFetchResult<DATA, ERROR> {
            // setErrMsg takes only non-null text, so a null errMsg goes to the second branch and
            // the field stays null. No failType is ever set here, so an ERROR_CUSTOM result made
            // this way cannot use the composed failure description.
            val createOperateResult = ExtendDataFetchResultBuilder<DATA, ERROR>(resultType)
            if (errMsg != null) {
                return createOperateResult.setErrMsg(errMsg).build()
            }
            return createOperateResult.build()
        }

        /**
         * 一些异常造成的错误
         */
        @JvmStatic
        fun <DATA, ERROR : Enum<ERROR>> createNativeException(throwable: Throwable): ExtendDataFetchResult<DATA, ERROR> {
            return ExtendDataFetchResultBuilder<DATA, ERROR>(ResultType.ERROR_NATIVE_EXCEPTION)
                    .setThrowable(throwable)
                    .build()
        }
    }
}
