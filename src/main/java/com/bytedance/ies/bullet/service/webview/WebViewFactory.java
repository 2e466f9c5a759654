/*
 * Creates and registers WebViews through WebKitManager under a container id, defaulting to
 * "webx_bullet" when none is given. createWebView asks WebKitManager directly. registerWebView
 * stores a WebViewConfig in the context's registry, carrying the info's options and extensions,
 * whose provider hands creation to the caller-supplied creator.
 */
package com.bytedance.ies.bullet.service.webview;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.ies.bullet.service.base.impl.BaseBulletService;
import com.bytedance.ies.bullet.service.base.web.IWebViewService;
import com.bytedance.ies.bullet.service.base.web.WebViewRegisterInfo;
import com.bytedance.webcore.kit.WebKitManager;
import com.bytedance.webcore.kit.config.WebViewConfig;
import com.bytedance.ies.bullet.service.webview.WebViewProvider;
import com.bytedance.webcore.kit.registry.WebViewRegistry;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class WebViewFactory extends BaseBulletService implements IWebViewService {
    public static final Companion Companion = new Companion(null);

    @Override // com.bytedance.ies.bullet.service.base.web.IWebViewService
    public WebView createWebView(Context context, String containerId) {
        if (containerId == null) {
            containerId = "webx_bullet";
        }
        return WebKitManager.INSTANCE.createWebView(context, containerId);
    }

    @Override // com.bytedance.ies.bullet.service.base.web.IWebViewService
    public void registerWebView(Context context, final WebViewRegisterInfo info) {
        String containerId;
        // Without a creator, the method returns before touching the registry.
        if (info.creator == null) {
            return;
        }
        WebViewRegistry registry = WebKitManager.INSTANCE.getRegistry(context);
        if (info.containerId == null) {
            containerId = "webx_bullet";
        } else {
            containerId = info.containerId;
        }
        // The provider ignores its boolean argument and reads info.creator each time it is
        // invoked, so no WebView is built at registration time.
        registry.register(containerId, new WebViewConfig.Builder().with(new WebViewProvider() {
            @Override // com.bytedance.ies.bullet.service.webview.WebViewProvider
            public final WebView createWebView(Context context2, boolean flag) {
                // info is declared final so that this anonymous provider can capture it.
                WebViewRegisterInfo.WebViewCreator creator = info.creator;
                if (creator != null) {
                    return creator.create(context2);
                }
                return null;
            }
        }).with(info.options).with(info.extensions).build());
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
