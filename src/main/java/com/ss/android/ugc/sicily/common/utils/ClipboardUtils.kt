/*
 * Reads and writes the system clipboard only after the user has agreed to the privacy policy:
 * until then reading returns null and writing does nothing. Each call fetches the ClipboardManager
 * from the application context again, and getClipText turns a read clip into text.
 */
package com.ss.android.ugc.sicily.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy

object ClipboardUtils {

    val isPrivacyPolicyAgreed: Boolean
        get() = PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy()

    val primaryClip: ClipData?
        get() {
            if (!isPrivacyPolicyAgreed) {
                return null
            }
            val clipboardManager = AppInfo2.instance.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            return clipboardManager.getPrimaryClip()
        }

    /**
     * Replaces the clip with an empty plain-text entry; this path makes no agreement check.
     */
    fun clearPrimaryClip() {
        val clipboardManager = AppInfo2.instance.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("", ""))
    }

    /**
     * Reads only the first item; a null clip or a null text gives an empty string.
     */
    fun getClipText(clip: ClipData?): String {
        return if (clip != null && clip.getItemAt(0) != null && clip.getItemAt(0).text != null) clip.getItemAt(0).text.toString() else ""
    }

    fun setPrimaryClip(clipData: ClipData) {
        if (!isPrivacyPolicyAgreed) {
            return
        }
        val clipboardManager = AppInfo2.instance.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)
    }
}
