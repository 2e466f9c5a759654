/*
 * Turns shared text into a redirect target. extractUrl takes the first http(s) URL, and resolveUrl
 * checks it against the regex list from ShareSettingsManager through matchPattern. Only on a match
 * does it call fetchRedirectLocation, which reads the Location header.
 */
package com.ss.android.ugc.sicily.share.impl.backflow

import android.text.TextUtils
import com.ss.android.ugc.sicily.account.api.AccountProxy2
import com.ss.android.ugc.sicily.common.utils.UrlBuilder
import com.ss.android.ugc.sicily.share.impl.settings.ShareSettingsManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

object ShareUrlResolver {
    @JvmField
    val secUidKey = "sec_uid"

    fun resolveShareUrl(text: String): String? {
        return resolveUrl(extractUrl(text))
    }

    fun extractUrl(text: String): String {
        val pattern = Pattern.compile("https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
        val matcher = pattern.matcher(text)
        // Only the first URL is kept; text without one gives "", which resolveUrl returns
        // unchanged.
        return if (matcher.find()) {
            matcher.group()
        } else {
            ""
        }
    }

    fun resolveUrl(url: String?): String? {
        // Empty input returns "", while a URL that no pattern matches returns null.
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        var redirectUrl: String? = null

        try {
            if (matchPattern(url!!).isNotEmpty()) {
                redirectUrl = fetchRedirectLocation(url!!)
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return redirectUrl
    }

    fun matchPattern(url: String): String {
        // Without a configured regex list, no URL triggers a network request.
        if (ShareSettingsManager.INSTANCE.getSettings().regexData == null) {
            return ""
        }
        for (regex in ShareSettingsManager.INSTANCE.getSettings().regexData) {
            var pattern: Pattern
            // An invalid pattern from settings is skipped and the next pattern is tried.
            pattern = try {
                Pattern.compile(regex)
            } catch (e: Exception) {
                continue
            }
            val matcher = pattern.matcher(url)
            // find() matches anywhere in the URL, and the first pattern in list order wins.
            if (matcher.find()) {
                return matcher.group()
            }
        }
        return ""
    }

    // Sends a HEAD request without following redirects and returns the Location header.
    fun fetchRedirectLocation(apiUrl: String): String? {
        val urlBuilder = UrlBuilder(apiUrl)
        // sec_uid is appended only when the account proxy gives a non-empty value.
        val secUid = AccountProxy2.shared.currentSceUid()
        if (!TextUtils.isEmpty(secUid)) {
            urlBuilder.addParam(secUidKey, secUid)
        }
        val url = urlBuilder.build()
        var result: String? = ""
        try {
            val httpURLConnection = URL(url).openConnection() as HttpURLConnection
            httpURLConnection.setRequestMethod("HEAD")
            httpURLConnection.setRequestProperty("accept", "*/*")
            httpURLConnection.setRequestProperty("connection", "Keep-Alive")
            // With redirects off, the 3xx response's own Location header is read.
            httpURLConnection.setInstanceFollowRedirects(false)
            // A response without Location gives null, and an exception leaves result as "".
            result = httpURLConnection.getHeaderField("Location")
        } catch (e: Exception) {

        }
        return result
    }
}
