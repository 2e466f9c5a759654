/*
 * A Gson-mapped reply to a batch video info request, holding an error number, a message, error
 * tips and the batch payload read from the "data" key. Every field is nullable and defaults to
 * null. The equals, hashCode and toString overrides compare, hash and print all four fields in
 * declaration order.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.model

import com.google.gson.annotations.SerializedName

data class BatchVideoInfoResponse(
    @SerializedName("err_no") val errorNum: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("err_tips") val errorTips: String? = null,
    @SerializedName("data") val batchVideoInfo: BatchVideoInfo? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchVideoInfoResponse) return false

        if (errorNum != other.errorNum) return false
        if (message != other.message) return false
        if (errorTips != other.errorTips) return false
        if (batchVideoInfo != other.batchVideoInfo) return false
        return true

    }

    override fun hashCode(): Int {
        // A null field adds 0, and each step multiplies the running value by 31 before adding the
        // next field, so equal objects always give equal hashes.
        var result = errorNum?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (errorTips?.hashCode() ?: 0)
        result = 31 * result + (batchVideoInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BatchVideoInfoResponse(errorNum=$errorNum, message=$message, errorTips=$errorTips, batchVideoInfo=$batchVideoInfo)"
    }


}
