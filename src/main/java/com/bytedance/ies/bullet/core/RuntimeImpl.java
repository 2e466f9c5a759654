/*
 * Builder gathers a config, kits, registrations and merged services, and build gives the runtime
 * fresh kit and registration lists, so later Builder calls leave a built runtime unchanged. load
 * first checks that a kit exists for the render type and that the session has a view and a
 * context. It then reports to the LoadListener in a fixed order: container ready, success with
 * title bar info, then the kit view's own start, success, finish or failure. createRenderer maps a
 * render type to a kit, and attach and detach keep the container list.
 */
package com.bytedance.ies.bullet.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.ies.bullet.builder.BulletContext;
import com.bytedance.ies.bullet.builder.BulletContextImpl;
import com.bytedance.ies.bullet.core.cache.ServiceContainer;
import com.bytedance.ies.bullet.core.config.BulletConfig;
import com.bytedance.ies.bullet.core.container.BulletContainer;
import com.bytedance.ies.bullet.core.kit.Kit;
import com.bytedance.ies.bullet.core.kit.KitRegistration;
import com.bytedance.ies.bullet.service.base.kit.KitType;
import com.bytedance.ies.bullet.service.base.model.RenderType;
import com.bytedance.ies.bullet.service.schema.UriQueries;
import com.bytedance.ies.bullet.service.schema.model.TitleBarModel;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;
import com.lynx.tasm.LynxView;
import com.lynx.tasm.LynxViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The runtime a context builder makes: its kits, their registrations, the core config and the
 * services of its containers. A load reads the page's title bar params from the uri, then shows
 * the page in the session's container: "lynxview" schemas with the Lynx kit (the template named by
 * surl, else url), every other one with the web kit (an http(s) uri itself, else the page named by
 * url).
 */
public final class RuntimeImpl implements BulletRuntime {
    public final BulletConfig config;
    public final List<Kit<?>> kits;
    public final List<KitRegistration> registrations;
    public final ServiceContainer settings;
    /**
     * Copy-on-write, so attaching or detaching while another thread walks the list does not throw.
     */
    public final List<BulletContainer> containers = new CopyOnWriteArrayList<>();

    public RuntimeImpl(BulletConfig config, List<Kit<?>> kits, List<KitRegistration> registrations, ServiceContainer settings) {
        this.config = config;
        this.kits = kits;
        this.registrations = registrations;
        this.settings = settings;
    }

    @Override
    public void load(BulletSession bulletSession, ServiceContainer serviceContainer, final Uri uri, Bundle extras, final LoadListener loadListener) {
        // Set before any check, so the session holds the uri and extras even when the load fails.
        bulletSession.setUri(uri);
        bulletSession.setBundle(extras);
        // One context per load, handed to every listener call of that load, WebViewClient
        // callbacks included.
        final BulletContext bulletContext = new BulletContextImpl(this);
        RenderType renderType = "lynxview".equals(uri.getHost()) ? RenderType.LYNX : RenderType.WEB;
        BulletContainerView containerView = bulletSession.containerView;
        Context context = bulletSession.context;
        // The kit is only checked for being present; the view below is built directly.
        if (createRenderer(renderType) == null || containerView == null || context == null) {
            loadListener.onLoadFailure(uri, new IllegalStateException("no " + renderType + " kit or container for " + uri));
            return;
        }
        loadListener.onContainerReady(uri, containerView);
        TitleBarModel titleBarModel = new TitleBarModel();
        titleBarModel.put(Uri.class, uri);
        // Success with info comes before rendering starts, so a later template or page error can
        // follow it.
        loadListener.onLoadSuccessWithInfo(uri, bulletContext, titleBarModel);
        if (renderType == RenderType.LYNX) {
            // surl wins over url: for ...lynxview?surl=a&url=b the template a is rendered.
            String templateUrl = UriQueries.getQueryParameter(uri, "surl");
            if (templateUrl == null) {
                templateUrl = UriQueries.getQueryParameter(uri, "url");
            }
            if (templateUrl == null) {
                loadListener.onLoadFailure(uri, new IllegalArgumentException("no template url in " + uri));
                return;
            }
            LynxView lynxView = new LynxView(context);
            lynxView.addLynxViewClient(new LynxViewClient() {
                @Override
                public void onLoadFailed(String message) {
                    loadListener.onLoadFailure(uri, new IllegalStateException(message));
                }
            });
            containerView.setKitView(lynxView);
            lynxView.renderTemplateUrl(templateUrl, UriQueries.getQueryParameter(uri, "initial_data"));
            return;
        }
        String scheme = uri.getScheme();
        String pageUrl = ("http".equals(scheme) || "https".equals(scheme)) ? uri.toString() : UriQueries.getQueryParameter(uri, "url");
        if (pageUrl == null) {
            loadListener.onLoadFailure(uri, new IllegalArgumentException("no page url in " + uri));
            return;
        }
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // A failed main frame still reaches onPageFinished; it then reports nothing more.
            public boolean failed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadListener.onPageStart(uri, bulletContext);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors of subresources are ignored, and the flag lets at most one failure be
                // reported per load.
                if (request.isForMainFrame() && !this.failed) {
                    this.failed = true;
                    loadListener.onLoadFailure(uri, new IllegalStateException(error.getErrorCode() + " " + error.getDescription()));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A main-frame error has already reported failure, so success and finish are then
                // both skipped.
                if (!this.failed) {
                    loadListener.onLoadSuccess(uri, bulletContext);
                    loadListener.onPageFinish(uri, bulletContext);
                }
            }
        });
        containerView.setKitView(webView);
        webView.loadUrl(pageUrl);
    }

    @Override
    public BulletConfig getRuntimeInfo() {
        return this.config;
    }

    @Override
    public ServiceContainer getSettings() {
        return this.settings;
    }

    @Override
    public void attachContainer(BulletContainer container) {
        // Attaching the same container twice keeps one entry.
        if (!this.containers.contains(container)) {
            this.containers.add(container);
        }
    }

    @Override
    public void detachContainer(BulletContainer container) {
        this.containers.remove(container);
    }

    /**
     * The kit of the engine the render type names; null when the runtime has none.
     */
    @Override
    public Kit<?> createRenderer(RenderType type) {
        // RenderType.RN maps to KitType.RN, LYNX to LYNX, and every other type to WEB.
        KitType kitType = type == RenderType.LYNX ? KitType.LYNX : type == RenderType.RN ? KitType.RN : KitType.WEB;
        // The first kit added for that type wins; any later kits of the same type are never
        // returned.
        for (Kit<?> kit : this.kits) {
            if (kit.getKitType() == kitType) {
                return kit;
            }
        }
        return null;
    }

    /**
     * Collects what a runtime is made of. Containers' services are merged, a later service of one
     * type replacing an earlier one.
     */
    public static final class Builder {
        public BulletConfig config;
        public final List<Kit<?>> kits = new ArrayList<>();
        public final List<KitRegistration> registrations = new ArrayList<>();
        public final ServiceContainer settings = new ServiceContainer();

        public final Builder addConfig(BulletConfig bulletConfig) {
            this.config = bulletConfig;
            return this;
        }

        public final Builder addKit(Kit<?> kit) {
            this.kits.add(kit);
            return this;
        }

        public final Builder addKitRegistration(KitRegistration registration) {
            this.registrations.add(registration);
            return this;
        }

        public final Builder addContainer(ServiceContainer serviceContainer) {
            this.settings.putAll(serviceContainer);
            return this;
        }

        public final RuntimeImpl build() {
            // Fresh lists and a copy of the services decouple the runtime from this Builder.
            return new RuntimeImpl(this.config, new ArrayList<>(this.kits), new ArrayList<>(this.registrations), this.settings.copy());
        }
    }
}
