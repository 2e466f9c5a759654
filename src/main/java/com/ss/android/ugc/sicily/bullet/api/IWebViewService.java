/*
 * Declares one hook deciding, per WebView and URL, whether loading is overridden.
 */
package com.ss.android.ugc.sicily.bullet.api;

import android.webkit.WebView;

import kotlin.Metadata;

@Metadata
public interface IWebViewService {
    boolean shouldOverrideUrlLoading(WebView webView, String url);
}
