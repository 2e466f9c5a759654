/*
 * Holds the content of an in-app push banner and converts an InnerPushMessage into it. create
 * returns null for a null message. Otherwise it copies the title, text, image and open URLs,
 * source type, group id and extra string, and sets pushType from the InAppPush getter. Both create
 * and that getter first call PatchProxy with companionChangeQuickRedirect and return its supported
 * result instead of their own.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData
import imsaas.com.ss.android.ugc.aweme.im.service.model.InnerPushMessage

data class InAppPushContent(
    // 标题
    val title: String? = null,
    val description: CharSequence? = null,
    val avatarUrl: String? = null,
    // 推送打开 schema
    val schema: String? = null,
    val pushType: String? = null,
    val isAssemble: Boolean = false,

    val sourceType: String? = null,
    val groupId: String? = null,
    val extraStr: String? = null
) : BannerData() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Hotfix redirect used by the companion's own methods
        @JvmField
        var companionChangeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * InAppPush is a var, so create uses whatever value was last assigned, unless the redirect
         * supplies a string instead.
         */
        var InAppPush = "inapp_push"
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, companionChangeQuickRedirect, false, 24880)
                if(result.isSupported){
                    return result.result as String
                }
                return field
            }

        fun create(messageData: InnerPushMessage?): InAppPushContent? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(messageData), this, companionChangeQuickRedirect, false, 24878)
            if(result.isSupported){
                return result.result as InAppPushContent?
            }
            // The null check comes after the proxy call, so the redirect can still return a value
            // for a null message.
            messageData ?: return null
            // Positionally, text fills description, imageUrl fills avatarUrl and openUrl fills
            // schema; isAssemble keeps its default of false.
            return InAppPushContent(
                messageData.title,
                messageData.text,
                messageData.imageUrl,
                messageData.openUrl,
                InAppPush,

                sourceType = messageData.sourceType,
                groupId = messageData.groupId.toString(),
                extraStr = messageData.extraStr
            )
        }
    }
}
