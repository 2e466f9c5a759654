package com.ss.android.ugc.sicily.schema.interceptor

import android.content.Context
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.router.RouteIntent
import com.bytedance.router.interceptor.IInterceptor

public class ProfileRouteInterceptor : IInterceptor {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Rewrites profile links to sslocal://profile, passing the last path segment as user_id
    override fun matchInterceptRules(intent: RouteIntent?): Boolean {
        // When PatchProxy reports the call as supported, its result is returned and nothing below
        // runs.
        val result = PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 65728)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (intent == null || intent.url.isNullOrEmpty()) return false

        val uri = intent.uri
        val ssp = uri.schemeSpecificPart
        val scheme = intent.scheme
        if (scheme == "aweme" || scheme == "sicily" || scheme == "sslocal") {
            if (ssp.startsWith("//profile") || ssp.startsWith("//user/profile")) {
                val path = intent.path
                if (path.isNullOrEmpty()) return false
                val userId = path ?: return false
                // For path /user/profile/123 the last slash is at index 13, so the substring
                // starts at 14 and uId is 123; a path with no slash gives index 0 and keeps the
                // whole path.
                val i = userId.lastIndexOf('/') + 1
                val uId = userId.substring(i)
                // A path ending in profile has no id segment, so the link is left unchanged and
                // not matched.
                if (uId == "profile") return false
                intent.url = Uri.Builder()
                        .scheme("sslocal")
                        .authority("profile")
                        .encodedQuery(uri.encodedQuery)
                        .appendQueryParameter("user_id", uId)
                        .build().toString()
                return true
            }
        }
        return false
    }

    override fun onInterceptRoute(context: Context?, intent: RouteIntent?): Boolean {
        return false
    }

}
