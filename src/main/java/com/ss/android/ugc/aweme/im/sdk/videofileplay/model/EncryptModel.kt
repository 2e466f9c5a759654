/*
 * A Java-serializable pair of main and backup play URLs with an expiry time in seconds. playUrl
 * picks which URL to use, isExpired checks the expiry against the wall clock, and equality and
 * hashing cover all three fields.
 */
package com.ss.android.ugc.aweme.im.sdk.videofileplay.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EncryptModel(
    @SerializedName("main_url") var main_url: String? = "",
    @SerializedName("backup_url") var backup_url: String? = "",
    @SerializedName("expire_time") var expire_time: Long = 0
) : Serializable {
    /**
     * Falls back to backup_url only when main_url is null or empty; for example main "" and backup
     * "b" gives "b", and when both are empty the backup value is returned as is.
     */
    val playUrl: String?
        get() = if (TextUtils.isEmpty(main_url)) backup_url
        else main_url

    /**
     * 当前会话中的加密资源是否失效（expire_time 为秒级时间戳）
     */
    fun isExpired() = System.currentTimeMillis() > expire_time * 1000

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptModel) return false
        if (main_url != other.main_url) return false
        if (backup_url != other.backup_url) return false
        if (expire_time != other.expire_time) return false
        return true

    }

    override fun hashCode(): Int {
        var result = main_url?.hashCode() ?: 0
        result = 31 * result + (backup_url?.hashCode() ?: 0)
        // expire_time is a non-null Long, so it is hashed directly with no null check.
        result = 31 * result + expire_time.hashCode()
        return result
    }

    override fun toString(): String {
        return "EncryptModel(main_url=$main_url, backup_url=$backup_url, expire_time=$expire_time)"
    }
}
