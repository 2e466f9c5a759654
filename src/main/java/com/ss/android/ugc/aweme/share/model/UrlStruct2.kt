/*
 * Serializable Gson model of a uri plus its list of URLs, read from the JSON keys uri and
 * url_list. In Kotlin constructor calls, uri defaults to an empty string and urlList to an empty
 * ArrayList. Its equals, hashCode and toString each return the PatchProxy.proxy result when it
 * reports isSupported.
 */
package com.ss.android.ugc.aweme.share.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UrlStruct2(@SerializedName("uri") val uri: String? = "", @SerializedName("url_list") val urlList: List<String>? = java.util.ArrayList()) : Serializable {
    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(
                other
            ), this, changeQuickRedirect, false, 36872)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        // The lists compare element by element in order through List.equals, so the same URLs in a
        // different order make the two objects unequal.
        if (other is UrlStruct2){
            if (uri != other.uri) return false
            return urlList == other.urlList
        }
        return false
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 36871)
        if (proxyResult.isSupported) {
        return proxyResult.result as Int
    }
    var result = uri?.hashCode() ?: 0
        // The parts combine as 31 * hash(uri) + hash(urlList), with null parts hashing to 0, so
        // objects that are equal under equals give equal hashes.
        result = 31 * result + (urlList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 36873)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "UrlStruct(uri=$uri, urlList=$urlList)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
