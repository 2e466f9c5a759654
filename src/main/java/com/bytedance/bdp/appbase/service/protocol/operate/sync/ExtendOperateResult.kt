/*
 * Represents the outcome of a synchronous operation with no payload. It adds an optional enum
 * failure reason to BaseOperateResult's type, message and throwable. Each companion factory
 * chooses a ResultType, fills the nested builder and calls build, which runs logIfFailure on every
 * new result. getFailureDescription uses the base description first and composes one from failType
 * only when that is null or empty.
 */
package com.bytedance.bdp.appbase.service.protocol.operate.sync

import android.text.TextUtils

/**
 * 同步操作返回的结构体，带失败原因的枚举
 */
class ExtendOperateResult<E : Enum<E>>(type: ResultType, errMsg: String?, throwable: Throwable?, val failType: E?) : BaseOperateResult(type, errMsg, throwable) {

    /**
     * The ResultType is fixed at construction. Each setter stores a non-null value and returns the
     * same builder for chaining, and a repeated call overwrites the earlier value.
     */
    class ExtendOperateResultBuilder<E : Enum<E>>(private val resultType: ResultType) {

        private var errMsg: String? = null
        private var throwable: Throwable? = null
        private var failType: E? = null

        fun setErrMsg(errMsg: String): ExtendOperateResultBuilder<E> {
            this.errMsg = errMsg
            return this
        }

        fun setThrowable(throwable: Throwable): ExtendOperateResultBuilder<E> {
            this.throwable = throwable
            return this
        }

        fun setFailType(failType: E): ExtendOperateResultBuilder<E> {
            this.failType = failType
            return this
        }

        /**
         * Every call creates a fresh result from the current fields and runs logIfFailure on it
         * before returning it.
         */
        fun build(): ExtendOperateResult<E> {
            return ExtendOperateResult(resultType, errMsg, throwable, failType).apply {
                logIfFailure()
            }
        }
    }

    /**
     * Falls back from a non-empty base description to a composed one, but only for a customer
     * business error whose failType is set. With failType A and errMsg "x" this gives "<type
     * desc>:A errMsg: x". In every other case the fixed placeholder is returned.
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
        fun <E : Enum<E>> createOK(): ExtendOperateResult<E> {
            // No failType, errMsg or throwable is set, so all three stay null.
            return ExtendOperateResultBuilder<E>(ResultType.OK).build()
        }

        /**
         * 业务自定义错误,携带的是对应的某个业务错误码
         */
        @JvmStatic
        fun <E : Enum<E>> createCustomizeFail(failType: E): ExtendOperateResult<E> {
            return ExtendOperateResultBuilder<E>(ResultType.ERROR_CUSTOM)
                    .setFailType(failType)
                    .build()
        }

        /**
         * 业务自定义错误,携带的是对应的某个业务错误码
         */
        @JvmStatic
        fun <E : Enum<E>> createCustomizeFail(failType: E, errMsg: String): ExtendOperateResult<E> {
            return ExtendOperateResultBuilder<E>(ResultType.ERROR_CUSTOM)
                .setFailType(failType)
                .setErrMsg(errMsg)
                .build()
        }

        /**
         * 内部错误
         */
        @JvmStatic
        fun <E : Enum<E>> createInternalError(errMsg: String): ExtendOperateResult<E> {
            return ExtendOperateResultBuilder<E>(ResultType.ERROR_INTERNAL_ERROR)
                    .setErrMsg(errMsg)
                    .build()
        }

        /**
         * 一些异常造成的错误
         */
        @JvmStatic
        fun <E : Enum<E>> createNativeException(throwable: Throwable): ExtendOperateResult<E> {
            return ExtendOperateResultBuilder<E>(ResultType.ERROR_NATIVE_EXCEPTION)
                    .setThrowable(throwable)
                    .build()
        }

        /**
         * 未知错误，无法定位具体的原因。存在这种原因，一定是我们对应的错误分支不够合理，需要优化
         */
        @JvmStatic
        fun <E : Enum<E>> createUnknownError(errMsg: String): ExtendOperateResult<E> {
            return ExtendOperateResultBuilder<E>(ResultType.ERROR_UNKNOWN)
                    .setErrMsg(errMsg)
                    .build()
        }

        /**
         * 具体某一类错误,如果是 ERROR_CUSTOM,请用其他 createCustomizeFail 代替
         */
        @JvmStatic
        fun <E : Enum<E>> createSpecifyCommonError(resultType: ResultType, errMsg: String? = null): ExtendOperateResult<E> {
            // A null errMsg skips setErrMsg, which accepts only non-null text, and leaves the
            // field null. Because no failType is set here, an ERROR_CUSTOM result built this way
            // falls outside the composed description branch.
            val createOperateResult = ExtendOperateResultBuilder<E>(resultType)
            if (errMsg != null) {
                return createOperateResult.setErrMsg(errMsg).build()
            }
            return createOperateResult.build()
        }
    }
}
