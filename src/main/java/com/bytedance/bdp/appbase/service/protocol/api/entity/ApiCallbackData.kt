/*
 * Builds the JSON result handed back for one API call. A Builder is made only through its
 * companion factories, which fix the status as "ok", "cancel" or "fail". It collects optional
 * response data, extra info and an error code. build() then writes errMsg, and errNo when the code
 * is non-zero, into that data and wraps the converted JSON.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.base.log.BdpLogger
import org.json.JSONObject

/**
 * 描述：api回调、事件
 */
class ApiCallbackData private constructor(
    val apiName: String,
    val callbackDataJson: JSONObject,
    val isFail: Boolean,
) {
    companion object {
        private const val TAG = "ApiCallbackData"
    }

    /**
     * The text is computed once at construction, so later changes to callbackDataJson do not show
     * up in toString.
     */
    private val jsonString = callbackDataJson.toString()

    class Builder private constructor(
        private val apiName: String,
        private val status: String
    ) {

        private var extraInfo: String? = null
        private var responseData: SandboxJsonObject? = null
        private var errorCode: Int = 0

        // Only "fail" counts as failed, so a cancel result has isFail false.
        private val failed: Boolean = "fail" == status

        companion object {
            @JvmStatic
            fun createCancel(apiName: String): Builder {
                return Builder(apiName, "cancel")
            }

            @JvmStatic
            fun createOk(apiName: String): Builder {
                return Builder(apiName, "ok")
            }

            @JvmStatic
            fun createOk(apiName: String, responseData: SandboxJsonObject?): Builder {
                return Builder(apiName, "ok").responseData(responseData)
            }

            @JvmStatic
            fun createFail(apiName: String, extraInfo: String?, errorCode: Int = 0): Builder {
                return Builder(apiName, "fail").extraInfo(extraInfo).errorCode(errorCode)
            }

            /**
             * For example, ("login", "fail", "no user") gives "login:fail no user", while a null
             * or empty extraInfo gives "login:fail".
             */
            fun buildErrMsg(apiName: String, status: String, extraInfo: String?): String {
                return if (TextUtils.isEmpty(extraInfo)) {
                    "$apiName:$status"
                } else {
                    "$apiName:$status $extraInfo"
                }
            }
        }

        fun errorCode(errorCode: Int): Builder {
            this.errorCode = errorCode
            return this
        }

        fun extraInfo(extraInfo: String?): Builder {
            this.extraInfo = extraInfo
            return this
        }

        fun responseData(responseData: SandboxJsonObject?): Builder {
            this.responseData = responseData
            return this
        }

        // Creates the response object on first use. A failing put is logged and swallowed, and the
        // builder is still returned for chaining.
        fun appendResponseData(key: String, value: Any?): Builder {
            if (this.responseData == null) {
                this.responseData = SandboxJsonObject()
            }
            try {
                this.responseData!!.put(key, value)
            } catch (e: Exception) {
                BdpLogger.e(TAG, "append", e)
            }
            return this
        }

        fun build(): ApiCallbackData {
            // With no response data, a fresh object is used, so the result holds just errMsg and
            // maybe errNo.
            val data = responseData ?: SandboxJsonObject()

            data.put("errMsg", buildErrMsg(apiName, status, extraInfo))
            // errNo is only written when an error code was set
            if (errorCode != 0) {
                data.put("errNo", errorCode)
            }

            val json = data.toJson()
            return ApiCallbackData(apiName, json, failed)
        }

        // Each call logs an error and then runs a full build, returning the new result's JSON
        // text.
        override fun toString(): String {
            BdpLogger.e(TAG, "should not use toString method of Builder")
            return build().toString()
        }
    }

    override fun toString(): String {
        return jsonString
    }
}
