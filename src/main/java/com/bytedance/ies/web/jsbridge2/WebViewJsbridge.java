/*
 * Connects the bridge base to an Android WebView. Page scripts call invokeMethod through an
 * interface object registered under jsInterfaceName. Replies go back by evaluating javascript:
 * URLs in the page or in a matching iframe. bindConfig must run first, since it sets the fields
 * the other methods read.
 */
package com.bytedance.ies.web.jsbridge2;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebViewJsbridge extends JsbBridgeBase {

    public WebView webView;
    public boolean debugMode;
    public boolean trustAllUrls;
    public String jsInterfaceName;

    @Override
    public void release() {
        super.release();
        webView.removeJavascriptInterface(jsInterfaceName);
    }

    @Override
    public String getCurrentUrl() {
        // A non-empty safe URL from SafeUrlWebView wins; an empty one falls back to getUrl without
        // the validate step below.
        if (webView instanceof SafeUrlWebView) {
            final String safeUrl = ((SafeUrlWebView) webView).getSafeUrl();
            return TextUtils.isEmpty(safeUrl) ? webView.getUrl() : safeUrl;
        }
        BridgeConfig.validate(debugMode, trustAllUrls, webView);
        return webView.getUrl();
    }

    @Override
    @JavascriptInterface
    public void invokeMethod(String bridgeMessageStr) {
        super.invokeMethod(bridgeMessageStr);
    }

    @Override
    public Context resolveContext(BridgeConfig bridgeConfig) {
        // An explicit context wins; otherwise the WebView's context is used, and with neither set
        // an IllegalStateException is thrown.
        if (bridgeConfig.context != null) {
            return bridgeConfig.context;
        }
        if (bridgeConfig.webView == null) {
            throw new IllegalStateException("WebView cannot be null!");
        }
        return bridgeConfig.webView.getContext();
    }

    @Override
    public void bindConfig(BridgeConfig config) {
        debugMode = config.debugMode;
        trustAllUrls = config.trustAllUrls;
        webView = config.webView;
        jsInterfaceName = config.jsInterfaceName;
        // With deferBinding set, no interface is registered here.
        if (!config.deferBinding) {
            assert webView != null;
            webView.addJavascriptInterface(this, jsInterfaceName);
        }
    }

    @Override
    public void sendMessage(final String msg) {

        // msg is spliced in as a JavaScript expression, so it must already be valid script, such
        // as a JSON literal.
        final String script = "javascript:" + jsInterfaceName + "._handleMessageFromToutiao(" + msg + ")";
        evaluateScript(msg, script);
    }

    private void evaluateScript(final String msg, final String script) {
        if (released) {
            return;
        }

        if (TextUtils.isEmpty(script)) {
            return;
        }
        Runnable evalRunnable = new Runnable() {
            @Override
            public void run() {
                // released is checked again here because the bridge may be released between
                // posting and running.
                if (released) {
                    return;
                }
                String logMessage = "Invoking Jsb using evaluateJavascript: " + script;
                webView.evaluateJavascript(script, null);
            }
        };
        // WebView calls must run on the main thread, so calls from other threads are posted
        // through handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            String logMessage = "Received call on sub-thread, posting to main thread: " + script;
            handler.post(evalRunnable);
        } else {
            evalRunnable.run();
        }
    }


    @Override
    public void sendIframeMessage(String msg, JsMessage jsMessage) {
        if(jsMessage != null && !TextUtils.isEmpty(jsMessage.iframeUrl)){
            final String iframeId = jsMessage.iframeUrl;
            // The selector and URL travel Base64-encoded and are decoded by atob, so quotes in the
            // URL cannot break the script; the URL also serves as postMessage's target origin.
            final String secId = Base64.encodeToString(iframeId.getBytes(),Base64.NO_WRAP);
            final String iframeSelector = String.format("iframe[src=\"%s\"",iframeId);
            final String script = String.format(
                    "javascript:(function(){" +
                            "   const iframe = document.querySelector(atob('%s'));" +
                            "   if (iframe && iframe.contentWindow) {" +
                            "        iframe.contentWindow.postMessage(%s, atob('%s'));" +
                            "   }" +
                            "})()",
                    Base64.encodeToString(iframeSelector.getBytes(),Base64.NO_WRAP),msg,secId);
            evaluateScript(msg,script);
        }else {
            // Without a message or an iframe URL, the base class handles delivery.
            super.sendIframeMessage(msg, jsMessage);
        }
    }
}
