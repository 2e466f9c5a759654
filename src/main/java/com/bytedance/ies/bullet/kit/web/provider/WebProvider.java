/*
 * Declares the hooks a web container asks its provider for: factories for client, chrome, bridge,
 * performance and resource handling, a WebViewConfig, the service container, and a WebSettings
 * pass for each WebView. It also inherits resource resolving and parameter providing. The nested
 * WebProviderDefaults class gives Java implementers, such as DefaultWebProvider, a static route to
 * ParamsProvider's default parameter resolution.
 */
package com.bytedance.ies.bullet.kit.web.provider;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.ies.bullet.core.bridge.provider.ResourceResolver;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.kit.web.WebPerformanceConfig;
import com.bytedance.ies.bullet.kit.web.WebResourceFactory;
import com.bytedance.ies.bullet.kit.web.WebViewConfig;
import com.bytedance.ies.bullet.kit.web.bridge.WebConfig;
import com.bytedance.ies.bullet.kit.web.defaults.DefaultWebContext;
import com.bytedance.ies.bullet.kit.web.defaults.DefaultWebSettings;
import com.bytedance.ies.bullet.service.base.ParamsProvider;

import java.util.Map;

import kotlin.Metadata;

/**
 * Interface for web provider.
 */
@Metadata
public interface WebProvider extends ResourceResolver, ParamsProvider {
    WebConfig createWebClientFactory();
    DefaultWebContext createWebChromeFactory();
    DefaultWebSettings createJsBridgeFactory();
    WebPerformanceConfig createWebPerformanceConfig();
    WebResourceFactory createWebResourceFactory();
    WebViewConfig createWebViewConfig();
    void setBulletContext(ServiceContainer container);
    /**
     * Receives the settings of one specific WebView; implementations change that settings object
     * in place.
     */
    void configureWebSettings(WebSettings settings, WebView webView);

    /**
     * Static holder that lets implementers reuse the default parameter logic instead of rewriting
     * it.
     */
    @Metadata
    final class WebProviderDefaults {
        public static Map<String,Object> resolveParams(WebProvider provider, ServiceContainer from)
        {
            return ParamsProvider.DefaultImpls.resolveParams(provider, from);
        }
    }
}
