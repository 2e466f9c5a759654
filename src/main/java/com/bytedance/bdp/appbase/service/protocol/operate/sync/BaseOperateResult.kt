/*
 * Models the outcome of an operation as a ResultType plus an optional message and throwable, with
 * one predicate per result type. The companion factories create instances through
 * BaseOperateResultBuilder, whose build step logs every non-OK result once through logIfFailure.
 * getFailureDescription shapes that logged text by result type and is open, so subclasses can
 * change it.
 */
package com.bytedance.bdp.appbase.service.protocol.operate.sync

import com.bytedance.bdp.bdpbase.util.StackUtil
import com.tt.miniapphost.AppBrandLogger

/**
 * Result 基类
 */
open class BaseOperateResult (
        val resultType: ResultType,
        val errMsg: String? = null,
        val throwable: Throwable? = null
){

    /**
     * Only OK counts as success; every other ResultType is treated as a failure by logIfFailure
     * and getFailureDescription.
     */
    fun isSuccess(): Boolean {
        return resultType == ResultType.OK
    }

    fun isUserCancelError(): Boolean {
        return resultType == ResultType.ERROR_USER_CANCEL
    }

    fun isAuthDenyError(): Boolean {
        return resultType == ResultType.ERROR_USER_AUTH_DENY
    }

    fun isSystemAuthDenyError(): Boolean {
        return resultType == ResultType.ERROR_SYSTEM_AUTH_DENY
    }

    fun isFeatureNotSupportedError(): Boolean {
        return resultType == ResultType.ERROR_FEATURE_NOT_SUPPORTED
    }

    fun isBackgroundError(): Boolean {
        return resultType == ResultType.ERROR_APP_BACKGROUND
    }

    fun isCustomerBizError(): Boolean {
        return resultType == ResultType.ERROR_CUSTOM
    }

    fun isUnknownError(): Boolean {
        return resultType == ResultType.ERROR_UNKNOWN
    }

    fun isInternalError(): Boolean {
        return resultType == ResultType.ERROR_INTERNAL_ERROR
    }

    fun isNativeException(): Boolean {
        return resultType == ResultType.ERROR_NATIVE_EXCEPTION
    }

    /**
     * Sends getFailureDescription to AppBrandLogger.d under the tag BaseOperateResult and skips OK
     * results; build calls this, so each failure is logged when it is created.
     */
    fun logIfFailure() {
        if (!isSuccess()) {
            AppBrandLogger.d("BaseOperateResult", getFailureDescription())
        }
    }

    /**
     * A native exception without a throwable gives an empty stack trace. A custom
     * business error always gives an empty string.
     */
    open fun getFailureDescription(): String {
        // The checks run in order: OK returns the bare desc, a native exception appends a stack
        // trace from the throwable, and other errors append errMsg, so ERROR_UNKNOWN with a null
        // errMsg gives desc followed by " errMsg: " and nothing more.
        return if (isSuccess()) {
            resultType.desc
        } else if (isNativeException()) {
            "${resultType.desc} stacktrace: ${throwable?.let { StackUtil.getStackInfoFromThrowable(it, 0, 5) } ?: ""}"
        } else if(!isCustomerBizError()) {
            "${resultType.desc} errMsg: ${errMsg ?: ""}"
        } else {
            ""
        }
    }

    /**
     * Holds the message and throwable for one fixed ResultType; the setters return the builder for
     * chaining and may run in any order before build.
     */
    class BaseOperateResultBuilder(private val resultType: ResultType) {

        private var errMsg: String? = null
        private var throwable: Throwable? = null

        fun setErrMsg(errMsg: String?): BaseOperateResultBuilder {
            this.errMsg = errMsg
            return this
        }

        fun setThrowable(throwable: Throwable?): BaseOperateResultBuilder {
            this.throwable = throwable
            return this
        }

        /**
         * Each call makes a new result and logs it if it failed, so calling build twice logs the
         * failure twice.
         */
        fun build(): BaseOperateResult {
            val baseResult = BaseOperateResult(resultType, errMsg, throwable)
            baseResult.logIfFailure()
            return baseResult
        }
    }

    companion object {

        @JvmStatic
        fun createOK(): BaseOperateResult {
            return BaseOperateResultBuilder(ResultType.OK).build()
        }

        @JvmStatic
        fun createInternalError(errMsg: String?): BaseOperateResult {
            return BaseOperateResultBuilder(ResultType.ERROR_INTERNAL_ERROR).setErrMsg(errMsg).build()
        }

        @JvmStatic
        fun createNativeException(throwable: Throwable?): BaseOperateResult {
            return BaseOperateResultBuilder(ResultType.ERROR_NATIVE_EXCEPTION).setThrowable(throwable).build()
        }

        @JvmStatic
        fun createUnknownError(errMsg: String?): BaseOperateResult {
            return BaseOperateResultBuilder(ResultType.ERROR_UNKNOWN).setErrMsg(errMsg).build()
        }

        @JvmStatic
        fun createSpecifyCommonError(resultType: ResultType, errMsg: String? = null): BaseOperateResult {
            val builder = BaseOperateResultBuilder(resultType)
            // A null errMsg skips the setter and leaves the builder's default null, so the result
            // is the same as passing null directly.
            errMsg?.let { builder.setErrMsg(it) }
            return builder.build()
        }
    }
}
