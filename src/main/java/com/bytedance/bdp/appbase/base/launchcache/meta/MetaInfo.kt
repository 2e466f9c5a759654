/*
 * Holds one app's metadata as mutable fields, with a few values derived on read. The domainMap
 * getter calls parseDomain the first time it finds no map. parseDomain stores its result back
 * through the same property, so later reads reuse that map. The flag properties each test one bit
 * of switchBitmap. PackageConfig is a value type whose isMain compares its root with
 * MAIN_PACKAGE_ROOT.
 */
package com.bytedance.bdp.appbase.base.launchcache.meta

import android.text.TextUtils
import android.util.ArrayMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class MetaInfo {

    companion object {
        private const val MAIN_PACKAGE_ROOT = "__APP__"
    }

    var appId: String = ""

    var appName: String? = null

    var icon: String? = null

    var version: String? = null

    var ttId: String? = null

    var ttSafeCode: String? = null

    var ttBlackCode: String? = null

    var md5 = ""

    var switchBitmap = 0

    var isOpenLocation = 0

    var isLandScape = false

    var type = 0

    var gtoken: String? = null

    var domains: String? = null

    /**
     * Volatile so a map stored by one thread is seen by readers on other threads; setting it back
     * to null makes the next read parse domains again.
     */
    @Volatile
    open var domainMap: ArrayMap<String, List<String>>? = null
        get() {
            if (field == null) {
                parseDomain()
            }
            return field
        }

    var versionCode: Long = 0

    var leastVersionCode: Long = 0

    var state = 0

    var getFromType = 0

    var minJssdk: String? = null

    var shareLevel = 0

    var authPass = 0

    var session: String? = null

    var privacyPolicyUrl: String? = null

    var encryptextra: String? = null

    var versionState = 0

    var versionStateJson: String? = null

    var appExtraJson: String? = null

    var innertype = 0

    var loadingBg: String? = null

    var needUpdateSettings = 0

    var roomid: String? = null

    var appUrlArray: JSONArray? = null

    var adArray: JSONArray? = null

    var timelineServerUrl: String? = null

    var libraPathArray: JSONArray? = null

    var adSiteVersionFromMeta: String? = null

    var mExtJson: String? = null

    var packageConfigs: List<PackageConfig>? = null

    /**
     * 判断应用是否可用
     */
    val isAppValid: Boolean
        get() = state == 1 && versionState == 0

    /**
     * Each flag reads one bit of switchBitmap: isSpecial 0x1, isBox 0x2, isWhite 0x4, isAdSite
     * 0x10; for example 0x13 makes isSpecial, isBox and isAdSite true and isWhite false.
     */
    open val isBox: Boolean
        get() = (switchBitmap and 0X00000002) != 0

    open val isSpecial: Boolean
        get() = (switchBitmap and 0X00000001) != 0

    open val isWhite: Boolean
        get() = (switchBitmap and 0X00000004) != 0

    open val isAdSite: Boolean
        get() = (switchBitmap and 0x00000010) != 0

    data class PackageConfig internal constructor(
        val root: String?,
        val md5: String?,
        val path: List<String>?,
        val isIndependent: Boolean
    ) {

        val isMain: Boolean
            get() = this.root == MAIN_PACKAGE_ROOT

        override fun toString(): String {
            return "PackageConfig(root=$root, md5=$md5, path=$path, isIndependent=$isIndependent)"
        }

        /**
         * Compares the same four fields a data class would, with list equality for path; hashCode
         * below mixes those fields with multiplier 31 and treats null as 0, so equal configs hash
         * alike.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other is PackageConfig && this.root == other.root &&
                    this.md5 == other.md5 &&
                    this.path == other.path &&
                    this.isIndependent == other.isIndependent)
        }

        override fun hashCode(): Int {
            var result = root?.hashCode() ?: 0
            result = 31 * result + (md5?.hashCode() ?: 0)
            result = 31 * result + (path?.hashCode() ?: 0)
            result = 31 * result + if (isIndependent) 1 else 0
            return result
        }

    }

    /**
     * 解析域名合法列表
     */
    open fun parseDomain() {
        // Starting from an empty map means domainMap is not null after a parse, even for empty or
        // malformed input.
        val result = ArrayMap<String, List<String>>()
        if (TextUtils.isEmpty(domains)) {
            domainMap = result
            return
        }
        try {
            // Expects an object whose values are string arrays, e.g. {"a":["x","y"]} gives a ->
            // [x, y]; a value that is not an array throws and ends the loop.
            val domainObj = JSONObject(domains)
            val keys = domainObj.keys()
            var jsonArray: JSONArray?
            while (keys.hasNext()) {
                val key = keys.next()
                jsonArray = domainObj.getJSONArray(key)
                if (jsonArray != null) {
                    val domainList = mutableListOf<String>()
                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        domainList.add(jsonArray.optString(i))
                    }
                    result[key] = domainList
                }
            }
        } catch (ignore: JSONException) {
        }
        // Keys parsed before an exception stay in the stored map.
        domainMap = result
    }
}
