/*
 * Builds NearbyUgcActInfo banner data from a NoticePushMessage. The static from first calls
 * PatchProxy with changeQuickRedirect and, when the result reports isSupported, returns that
 * object as-is. Otherwise it hands off to create, which makes the same check against
 * companionChangeQuickRedirect before building the instance itself. Both redirect fields are
 * shared, mutable companion state and start as null.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData
import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage

data class NearbyUgcActInfo(val title: String?,val subTitle: String?, val coverUrl: String?, val schema: String?):BannerData() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Hotfix redirect used by the companion's own methods
        @JvmField
        var companionChangeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun from(message:NoticePushMessage): NearbyUgcActInfo {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(message), null, changeQuickRedirect, true, 24457)
            if(result.isSupported){
                return result.result as NearbyUgcActInfo
            }
            return create(message)
        }

        fun create(message:NoticePushMessage):NearbyUgcActInfo{
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(message), this, companionChangeQuickRedirect, false, 24454)
            if(result.isSupported){
                return result.result as NearbyUgcActInfo
            }
            // The message's content becomes subTitle and openUrl becomes schema; any null field is
            // kept as null.
            return NearbyUgcActInfo(message.title, message.content, message.imageUrl, message.openUrl)
        }
    }
}
