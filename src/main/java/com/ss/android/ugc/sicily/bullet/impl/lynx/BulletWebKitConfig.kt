/*
 * Configures the WebView of a web container: it supplies a bridge configuration with host and
 * method lists, a web client, and WebSettings with caching off, a custom user agent and
 * mixed-content compatibility. The user agent is built from the app version, OS release, locale,
 * device model, build ID and the current dark-mode state. Screen width, screen height and status
 * bar height are reported in dp when the container context allows it. The web client lets
 * registered IWebViewService instances claim a URL first and drops non-web schemes. Outside the
 * release network environment it sends requests through the app's network stack with environment
 * headers added, and falls back to default loading on any failure.
 */
package com.ss.android.ugc.sicily.bullet.impl.lynx

import android.os.Build
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import com.bytedance.frameworks.baselib.network.http.f.m
import com.bytedance.ttnet.INetworkApi
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2
import com.ss.android.ugc.sicily.app.AppInfo2
import com.ss.android.ugc.sicily.bullet.api.IWebViewService
import com.ss.android.ugc.sicily.common.utils.DarkModeHelper
import com.ss.android.ugc.sicily.common.utils.DeviceScreenUtils
import com.ss.android.ugc.sicily.common.utils.DisplayUtils
import com.ss.android.ugc.sicily.network.api.NetworkDelegate
import com.ss.android.ugc.sicily.network.api.NetworkOptions
import java.io.IOException
import java.util.Locale

class BulletWebKitConfig : com.bytedance.ies.bullet.kit.web.c.a_2() {

    override fun d(): com.bytedance.ies.bullet.kit.web.b.a_2 =
        BulletBridgeConfig()

    override fun e(): com.bytedance.ies.bullet.kit.web.a.c_2 =
        BulletWebClient()

    override fun c(): com.bytedance.ies.bullet.kit.web.a_2 =
        com.bytedance.ies.bullet.kit.web.a_2(null, false)

    /**
     * Builds "com.ss.android.ugc.sicily/<version> (Linux; U; Android <release>; <locale>; <model>;
     * Build/<id>; AppTheme/<theme>; Chrome)" and leaves out the model and build segments when they
     * are empty. For example, version 1.2.0, Android 12, en_US, model Pixel, an empty ID and light
     * mode give "com.ss.android.ugc.sicily/1.2.0 (Linux; U; Android 12; en_US; Pixel;
     * AppTheme/light; Chrome)".
     */
    private fun buildUserAgent(): String? {
        val sb = StringBuilder()
        sb.append("com.ss.android.ugc.sicily")
        sb.append("/")
        sb.append(AppInfo2.instance.getVersionName())
        sb.append(" (Linux; U; Android ")
        sb.append(Build.VERSION.RELEASE)
        sb.append("; ")
        sb.append(Locale.getDefault().toString())
        val deviceType = Build.MODEL
        if (!TextUtils.isEmpty(deviceType)) {
            sb.append("; ")
            sb.append(deviceType)
        }
        val deviceId = Build.ID
        if (!TextUtils.isEmpty(deviceId)) {
            sb.append("; Build/")
            sb.append(deviceId)
        }
        // The theme is read when this method runs, so the string reflects the mode at the moment
        // a() applies it.
        sb.append("; AppTheme/")
            .append(if (DarkModeHelper.instance.isNightMode()) "dark" else "light")
        sb.append("; Chrome")
        sb.append(")")
        return sb.toString()
    }

    /**
     * Returns an empty map when the lookup, its bulletContext or c() yields null. Otherwise the
     * map has three entries, each converted from pixels to dp.
     */
    override fun e(serviceContainer: com.bytedance.ies.bullet.core.d.a.b_2): Map<String, Any> {
        val bulletContext = serviceContainer.b(com.bytedance.ies.bullet.core.container.d_2::class.java)?.bulletContext
        val params = mutableMapOf<String, Any>()
        if (bulletContext?.c() != null) {
            params["screenWidth"] =
                DisplayUtils.pxToDp(DeviceScreenUtils.getScreenWidth())
            params["screenHeight"] =
                DisplayUtils.pxToDp(DeviceScreenUtils.getScreenHeight())
            params["statusBarHeight"] =
                DisplayUtils.pxToDp(DeviceScreenUtils.getStatusBarHeight())
        }
        return params
    }

    override fun a(settings: WebSettings, view: WebView) {
        // The base settings are applied first so the assignments below take precedence on the same
        // fields.
        super.a(settings, view)
        // With LOAD_NO_CACHE, every load goes to the network instead of the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.userAgentString = buildUserAgent()
        // allow http images and media on https pages, but not http scripts
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    class BulletBridgeConfig : com.bytedance.ies.bullet.kit.web.a.a_2() {
        override fun a(): Boolean? {
            return false
        }

        /**
         * A new list is built on each call.
         */
        override fun d(): List<String>? {
            return listOf("alpha.example", "bravo.example", "alpha.example", "bravo.example", "charlie.example", "delta.example",
                "console.echo.example", "pay.foxtrot.example", "golf.example", "hotel.example", "india.example", "juliet.example",
                "kilo.example", "promo.bravo.example", "mobile.lima.example", "mobile.mike.example", "mobile.november.example", "mobile.oscar.example",
                "papa.example", "shop.quebec.example", "foxtrot.example", "romeo.example", "static.alpha.example", "sierra.example", "events.sierra.example",
                "assets.tango.example", "uniform.example")
        }

        override fun f(): List<String>? {
            return listOf("toast")
        }

        /**
         * Returns null rather than an empty list.
         */
        override fun e(): List<String>? = null

        override fun g(): List<String>? {
            return listOf("share")
        }

        override fun b(): String =
            "ToutiaoJSBridge"

        override fun c(): String =
            "bytedance"

    }

    class BulletWebClient : com.bytedance.ies.bullet.kit.web.a.c_2() {

        /**
         * Services are asked in the order ServiceLocator2 returns them. The first one that returns
         * true ends the loop, and later services are not consulted.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            for (service in ServiceLocator2.getInstance().getServices(IWebViewService::class.java)) {
                if (service.shouldOverrideUrlLoading(view, url)) {
                    return true
                }
            }
            // swallow any url that is not a web page, a script or a blank page
            return if (url != null
                && !url.startsWith("http")
                && !url.startsWith("javascript")
                && !url.startsWith("about:blank")
            ) {
                // Returning true stops the WebView from loading the URL, so a scheme such as
                // "tel:" is dropped unless a service took it. The "http" prefix also matches
                // "https", and a null URL goes to the default handling.
                true
            } else super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * "text/html; charset=UTF-8" gives ("text/html", "UTF-8"), "text/html; boundary=x" gives
         * ("text/html", ""), "text/html" gives ("text/html", ""), and null or empty gives ("",
         * ""). Because of limit = 2, split[1] exists whenever ";" is present.
         */
        private fun parseContentType(contentType: String?): Pair<String, String> {
            return when {
                contentType.isNullOrEmpty() -> {
                    "" to ""
                }
                contentType.contains(";") -> {
                    val split = contentType.split(";", ignoreCase = false, limit = 2)
                    val type = split[0].trim()
                    var charset = ""
                    if (split[1].contains("charset=")) {
                        charset = split[1].replace("charset=", "").trim()
                    }
                    type to charset
                }
                else -> {
                    contentType to ""
                }
            }
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Requests are only rerouted outside the release environment and when a request is
            // present.
            if (NetworkDelegate.provideNetworkEnv().isReleaseEnv() || request == null) {
                return super.shouldInterceptRequest(view, request)
            }

            // Environment headers with the same name overwrite headers already in this map.
            val baseHeaders: MutableMap<String, String> = request.requestHeaders ?: mutableMapOf()
            // When getEnvHeaders() returns null, this block is skipped and the request falls
            // through to the default handling at the end.
            NetworkDelegate.provideNetworkEnv().getEnvHeaders()?.apply {
                forEach {
                    baseHeaders[it.key] = it.value
                }
                val url = request.url.toString()
                // This map starts empty and is the same map passed to downloadFile.
                val queries = mutableMapOf<String, String>()
                return try {
                    val convert = m.a(url, queries)
                    val requestDelegate = NetworkDelegate.INSTANCE.createService(INetworkApi::class.java, convert.first)

                    val headers = ArrayList<com.bytedance.retrofit2.client.Header>(baseHeaders.size)
                    for ((key, value) in baseHeaders) {
                        headers.add(com.bytedance.retrofit2.client.Header(key, value))
                    }
                    // execute() runs synchronously, so this callback blocks until the response or
                    // an exception arrives.
                    val result = requestDelegate.downloadFile(true, -1, convert.second, queries, headers, NetworkOptions()).execute()
                    val response = result.a

                    // An unsuccessful result, or a missing response or body, hands the request
                    // back to the WebView's own loading.
                    if (!result.c() || response == null || response.e == null) {
                        super.shouldInterceptRequest(view, request)
                    } else {
                        val mimeType = parseContentType(response.e.mimeType())
                        val statusCode = response.b
                        // The WebResourceResponse constructor rejects an empty reason phrase, so
                        // one is supplied: 200 becomes "OK" and any other status becomes "ERROR".
                        val reasonPhrase = if (response.c.isNullOrEmpty()) {
                            if (statusCode == 200) "OK" else "ERROR"
                        } else response.c
                        val header = mutableMapOf<String, String>()

                        // If a header name repeats, the last value wins.
                        response.d.forEach {
                            header[it.a] = it.b
                        }
                        val resourceSuccess = WebResourceResponse(
                            mimeType.first,
                            mimeType.second,
                            statusCode,
                            reasonPhrase,
                            header,
                            response.e.`in`()
                        )
                        resourceSuccess
                    }
                } catch (e: IOException) {
                    // Every caught exception leads to the same default loading. The broader
                    // Exception catch already covers the two narrower ones.
                    return super.shouldInterceptRequest(view, request)
                } catch (fe: IndexOutOfBoundsException) {
                    return super.shouldInterceptRequest(view, request)
                } catch (fe: Exception) {
                    return super.shouldInterceptRequest(view, request)
                }
            }
            // Reached only when getEnvHeaders() returned null.
            return super.shouldInterceptRequest(view, request)
        }
    }

}
