/*
 * Wraps one integer action that Gson reads from the action key, with equality and hashing based
 * only on that value. hashCode and toString first ask PatchProxy for a replacement result and fall
 * back to their own bodies, while equals compares directly without consulting the proxy.
 */
package com.ss.android.ugc.aweme.im.sdk.socket

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IMBusinessWsPayload(
    @SerializedName("action") val action: Int
): Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other){
            return true
        }
        // This is true only when other is an IMBusinessWsPayload with the same action; null or any
        // other type gives false.
        return !(other !is com.ss.android.ugc.aweme.im.sdk.socket.IMBusinessWsPayload ||
        action != other.action)
    }

    override fun hashCode(): Int {
        // The fallback Int.hashCode equals the action itself, so action 7 hashes to 7.
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this,
        com.ss.android.ugc.aweme.im.sdk.socket.IMBusinessWsPayload.Companion.changeQuickRedirect, false, 30329)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else action.hashCode()
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this,
            com.ss.android.ugc.aweme.im.sdk.socket.IMBusinessWsPayload.Companion.changeQuickRedirect,
            false, 30330)
        return if (proxy.isSupported) {
            proxy.result as String
        } else "IMBusinessWsPayload(action=$action)"
    }
}
