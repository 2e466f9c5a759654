/*
 * Supplies the stock web-container setup as a service: a new DefaultBridge on each call, an empty
 * bridge-service list, a WebViewConfig built with only its first argument, and a fixed set of
 * WebSettings switches applied to each WebView passed in. The other factory and listener hooks
 * return null. Parameter resolution is forwarded to the shared defaults in WebProvider. The
 * container handed to setBulletContext is kept in a public field.
 */
package com.bytedance.ies.bullet.kit.web.provider;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.ies.bullet.core.LoadEventListener;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.kit.web.WebPerformanceConfig;
import com.bytedance.ies.bullet.kit.web.WebResourceFactory;
import com.bytedance.ies.bullet.kit.web.WebViewConfig;
import com.bytedance.ies.bullet.kit.web.bridge.WebConfig;
import com.bytedance.ies.bullet.kit.web.defaults.DefaultWebContext;
import com.bytedance.ies.bullet.kit.web.defaults.DefaultWebSettings;
import com.bytedance.ies.bullet.service.base.impl.BaseBulletService;
import com.bytedance.ies.bullet.service.bridge.BridgeService;
import com.bytedance.ies.bullet.service.bridge.impl.DefaultBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

/**
 * Default web provider.
 */
@Metadata
public class DefaultWebProvider extends BaseBulletService implements WebProvider {

    /**
     * Holds the container passed to setBulletContext and stays null until that call is made.
     */
    public ServiceContainer bulletContext;

    @Override
    public BridgeService createBridge() {
        // Each call builds a new bridge; none is cached between calls.
        return new DefaultBridge();
    }

    @Override
    public List<Class<? extends BridgeService>> getBridgeServices() {
        // Each call returns a fresh mutable list, so a caller that adds to it does not change
        // later results.
        return new ArrayList();
    }

    @Override
    public WebConfig createWebClientFactory() {
        return null;
    }

    @Override
    public DefaultWebContext createWebChromeFactory() {
        return null;
    }

    @Override
    public DefaultWebSettings createJsBridgeFactory() {
        return null;
    }

    @Override
    public WebPerformanceConfig createWebPerformanceConfig() {
        return null;
    }

    @Override
    public WebResourceFactory createWebResourceFactory() {
        return null;
    }

    @Override
    public WebViewConfig createWebViewConfig() {
        // Kotlin default-arguments constructor: only the first argument is given.
        return new WebViewConfig(Boolean.TRUE, null, 2, null);
    }

    @Override
    public void setBulletContext(ServiceContainer container) {
        this.bulletContext = container;
    }

    @Override
    public Map<String, Object> resolveParams(ServiceContainer from) {
        // Goes through the static helper in WebProvider, which calls ParamsProvider's default
        // implementation with this provider as the receiver.
        return WebProvider.WebProviderDefaults.resolveParams(this, from);
    }

    @Override
    public LoadEventListener resolve(ServiceContainer from) {
        return null;
    }

    @Override
    public void configureWebSettings(WebSettings settings, WebView view) {
        // Enables scripts, DOM storage and file access, and lets pages scale with zoom controls
        // and a wide viewport. Network images keep loading. Every switch is written straight into
        // the given settings object.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);

        settings.setBlockNetworkImage(false);
    }
}
