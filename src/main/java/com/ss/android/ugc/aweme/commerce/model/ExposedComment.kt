/*
 * Holds one exposed comment entry read from JSON through Gson field names, with a count, a rank
 * and a good rate, and can be serialized. Its equals, hashCode and toString each first ask
 * PatchProxy with the shared changeQuickRedirect field and a fixed per-method number. They return
 * the proxy's result when it reports support, and otherwise run the hand-written logic below.
 */
package com.ss.android.ugc.aweme.commerce.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExposedComment(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("count")
    val count: Long = 0,
    @SerializedName("rank")
    val rank: Int = 0,
    @SerializedName("good_rate")
    val goodRate: Long
) : Serializable {
    override fun equals(other: Any?): Boolean {
        // goodRate has no default value, so every Kotlin caller building this class must pass it.
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 3930)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // The same reference is equal at once; otherwise equality needs another ExposedComment
        // that matches on all five fields.
        if (this !== other) {
            return if (other is ExposedComment) {
                if (id != other.id || content != other.content || count != other.count || rank != other.rank || goodRate != other.goodRate)
                    false
                else
                    true
            } else {
                false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3929)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Each Long is folded into an Int by xoring its high and low halves: id 4294967296 becomes
        // 4294967296 xor 1, which truncates to 1.
        var result = (id xor (id ushr 32)).toInt()
        // Gson may leave the content null
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (count xor (count ushr 32)).toInt()
        result = 31 * result + rank
        result = 31 * result + (goodRate xor (goodRate ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3933)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "ExposedComment(id=$id, content=$content, count=$count, rank=$rank, goodRate=$goodRate)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
