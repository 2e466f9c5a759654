/*
 * Builds a Bullet context for one bid from a ServiceRegistry. build first registers the registry's
 * resource loader config with ResourceLoader under the bid. It then calls newBuilder, which adds a
 * fixed set of router, web, preload, pool and pre-render services to the context builder's
 * diagnose bundle, plus container-level services when the registry is an AbstractContainerSetup.
 * build registers that bundle with the ServiceCenter under the same bid, enables the Lynx and Web
 * kit APIs, and stores the built context in BulletSessionRegistry, so each registry it touches is
 * keyed by that one bid.
 */
package com.bytedance.ies.bullet.container;

import android.app.Application;

import com.bytedance.ies.bullet.builder.BuilderContext;
import com.bytedance.ies.bullet.builder.BulletBuilder;
import com.bytedance.ies.bullet.builder.BulletContextImpl;
import com.bytedance.ies.bullet.builder.KitApiSupport;
import com.bytedance.ies.bullet.builder.ServiceRegistry;
import com.bytedance.ies.bullet.core.BulletSessionRegistry;
import com.bytedance.ies.bullet.core.config.BulletConfig;
import com.bytedance.ies.bullet.diagnose.DiagnoseServiceImpl;
import com.bytedance.ies.bullet.kit.lynx.ILynxKitApi;
import com.bytedance.ies.bullet.kit.resourceloader.ResourceLoader;
import com.bytedance.ies.bullet.kit.web.IWebKitApi;
import com.bytedance.ies.bullet.logging.BulletLogger;
import com.bytedance.ies.bullet.logging.LogSwitch;
import com.bytedance.ies.bullet.prerender.PreRenderConfig;
import com.bytedance.ies.bullet.prerender.PreRenderServiceImpl;
import com.bytedance.ies.bullet.service.base.AppInfo;
import com.bytedance.ies.bullet.service.base.ContainerService;
import com.bytedance.ies.bullet.service.base.EnvironmentService;
import com.bytedance.ies.bullet.service.base.IContainerStandardMonitorService;
import com.bytedance.ies.bullet.service.base.PoolService;
import com.bytedance.ies.bullet.service.base.PopupService;
import com.bytedance.ies.bullet.service.base.PreRenderService;
import com.bytedance.ies.bullet.service.base.RouterConfigService;
import com.bytedance.ies.bullet.service.base.RouterService;
import com.bytedance.ies.bullet.service.base.diagnose.IDiagnoseService;
import com.bytedance.ies.bullet.service.base.lifecycle.PageModule;
import com.bytedance.ies.bullet.service.base.impl.ServiceBundle;
import com.bytedance.ies.bullet.service.base.impl.ServiceCenter;
import com.bytedance.ies.bullet.service.base.resourceloader.config.ResourceLoaderConfig;
import com.bytedance.ies.bullet.service.base.web.PreloadService;
import com.bytedance.ies.bullet.service.base.web.WebHandler;
import com.bytedance.ies.bullet.service.base.web.WebService;
import com.bytedance.ies.bullet.service.base.web.WebViewProvider;
import com.bytedance.ies.bullet.service.container.ContainerServiceImpl;
import com.bytedance.ies.bullet.service.container.StandardMonitorServiceImpl;
import com.bytedance.ies.bullet.service.environment.EnvironmentServiceImpl;
import com.bytedance.ies.bullet.service.popup.PopupServiceImpl;
import com.bytedance.ies.bullet.service.router.RouterServiceImpl;
import com.bytedance.ies.bullet.service.routerconfig.RouterConfigServiceImpl;
import com.bytedance.ies.bullet.service.fallback.NoopWebHandler;
import com.bytedance.ies.bullet.service.preload.PreloadHandler;
import com.bytedance.ies.bullet.service.webview.WebViewFactory;
import com.bytedance.ies.bullet.service.webkit.WebKitServiceImpl;
import com.bytedance.lynx.kit.LynxPageModule;

import kotlin.Metadata;

@Metadata
public final class KitContainerBuilder extends BulletBuilder {
    /**
     * The registry passed to the constructor; getServices reads it on every call, so reassigning
     * this public field changes what later newBuilder and build calls see.
     */
    public ServiceRegistry config;

    @Override
    public BulletContextImpl.BulletContextBuilder newBuilder() {
        // Both values come from the core config, so getCoreConfig() and its options must be
        // non-null, or these reads throw a NullPointerException.
        Application application = getServices().getCoreConfig().application;
        boolean enabled = getServices().getCoreConfig().options.enabled;
        BulletContextImpl.BulletContextBuilder contextBuilder = this.contextBuilder;
        // Services go into contextBuilder's diagnoseBuilder, the bundle that build later tags with
        // the bid and registers; contextBuilder is a field, so every call adds to the same
        // builder.
        ServiceBundle.Builder webServices = contextBuilder.diagnoseBuilder.addService(RouterService.class, new RouterServiceImpl(application)).addService(WebService.class, new WebKitServiceImpl()).addService(WebHandler.class, new NoopWebHandler()).addService(WebViewProvider.class, new WebViewFactory());
        // Default for the standard monitor; only a non-null standardMonitorEnabled flag on the
        // registry's AppInfo overrides it.
        boolean standardMonitorEnabled = true;
        ServiceBundle.Builder preloadServices = webServices.addService(PreloadService.class, new PreloadHandler(null, 1, null));
        // Logging is switched on or off by the core config's options.enabled flag read above.
        LogSwitch logSwitch = new LogSwitch.Builder().setEnabled(enabled).build();
        ServiceBundle.Builder poolServices = preloadServices.addService(PoolService.class, new BulletLogger(logSwitch));
        PreRenderConfig preRenderConfig = new PreRenderConfig.Builder().build();
        ServiceBundle.Builder serviceBuilder = poolServices.addService(PreRenderService.class, new PreRenderServiceImpl(preRenderConfig));
        ServiceRegistry services = getServices();
        // Container-level services are only registered for a full container setup.
        if ((services instanceof AbstractContainerSetup) && services != null) {
            serviceBuilder.addService(EnvironmentService.class, new EnvironmentServiceImpl(services.getEnvironment()));
            serviceBuilder.addService(PopupService.class, new PopupServiceImpl(services.getInternalConfig()));
            serviceBuilder.addService(RouterConfigService.class, new RouterConfigServiceImpl(services.getRouter()));
            serviceBuilder.addService(ContainerService.class, new ContainerServiceImpl(services.getContainerConfig(), services.getAppInfo()));
            serviceBuilder.addService(IDiagnoseService.class, new DiagnoseServiceImpl(services.getDiagnoseConfig()));
            serviceBuilder.addService(PageModule.class, new LynxPageModule(services.getBridgeConfig()));
            // Example: no AppInfo, or an AppInfo whose flag is null, leaves monitoring on; an
            // AppInfo whose flag is false turns it off.
            AppInfo appInfo = services.getAppInfo();
            if (appInfo != null) {
                Boolean monitorFlag = appInfo.standardMonitorEnabled;
                if (monitorFlag != null) {
                    standardMonitorEnabled = monitorFlag;
                }
            }
            serviceBuilder.addService(IContainerStandardMonitorService.class, new StandardMonitorServiceImpl(standardMonitorEnabled));
        }
        return contextBuilder;
    }

    @Override
    public ServiceRegistry getServices() {
        return this.config;
    }

    public KitContainerBuilder(ServiceRegistry serviceRegistry) {
        super(serviceRegistry);
        this.config = serviceRegistry;
    }

    @Override
    public BulletContextImpl build(String str) {
        Application application = getServices().getCoreConfig().application;
        Application application2 = getServices().getCoreConfig().application;
        // A fresh BulletConfig is made per call; str must be non-null, since its length is read to
        // pick the bid.
        BulletConfig bulletConfig = new BulletConfig(application2);
        // An empty bid falls back to the one from the core config.
        bulletConfig.setBid(str.length() == 0 ? getServices().getCoreConfig().bid : str);
        bulletConfig.setOptions(getServices().getCoreConfig().options);
        ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
        // The registry's loader config gets a new ResourceLoaderCallback, then is registered under
        // the resolved bid, so load results for this bid reach the ContainerService that the
        // callback looks up.
        ResourceLoaderConfig resourceLoaderConfig2 = getServices().getResourceLoaderConfig();
        resourceLoaderConfig2.setCallback(new ResourceLoaderCallback());
        resourceLoader.register(bulletConfig.bid, resourceLoaderConfig2);
        // newBuilder runs after the bid is resolved, because the diagnose bundle it fills is
        // tagged with that bid on the next line.
        BulletContextImpl.BulletContextBuilder newBuilder = newBuilder();
        // The diagnose bundle is built and registered in the ServiceCenter under the same bid that
        // ResourceLoader received.
        ServiceCenter.Companion.getInstance().register(bulletConfig.bid, newBuilder.diagnoseBuilder.setBid(bulletConfig.bid).build());
        // Both kit APIs are enabled, then the application and this call's BulletConfig are
        // attached as core module before building.
        BulletContextImpl.BulletContextBuilder kitBuilder = ((BulletContextImpl.BulletContextBuilder) KitApiSupport.Builder.DefaultImpls.enableKitApi(KitApiSupport.Builder.DefaultImpls.enableKitApi(newBuilder,
                ILynxKitApi.class, false, 2, null), IWebKitApi.class, false, 2, null)).withApplication(application).addCoreModule(bulletConfig);
        BuilderContext builderContext = this.builderContext;
        BulletContextImpl bulletContext = kitBuilder.build();
        // The context is published under the bid, wrapped in a ResultProvider that hands it out as
        // the runtime factory.
        BulletSessionRegistry.INSTANCE.putSession(bulletConfig.bid, new ResultProvider(bulletContext));
        return bulletContext;
    }
}
