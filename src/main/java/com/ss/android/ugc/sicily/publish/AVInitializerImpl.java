/*
 * Wires up the publishing and editing stack for an Android app in two phases. initAvEnv builds the
 * publish service kept in api, registers navigation, the draft data source and toast display, and
 * configures the tools registry through initCukaie. initialize then sets up media callbacks, a
 * shared worker pool, the downloadable-model effect manager, the VE SDK and location support.
 * ensureInitialize runs the second phase only once the first has finished and the second has not
 * yet completed. The two volatile flags carry that progress between calls.
 */
package com.ss.android.ugc.sicily.publish;

import android.app.Application;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.bef.effectsdk.a.a_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.util.FontManager;
import com.bytedance.ies.dmt.ui.widget.util.FontType;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.asve.AVEnv;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaManager;
import com.ss.android.ugc.aweme.utils.MediaMetaInfoReader;
import com.ss.android.ugc.effectmanager.DownloadableModelSupport;
import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.common.service.DownloadListener;
import com.ss.android.ugc.effectmanager.common.service.EffectCache;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.publish.baseui.TaskManager;
import com.ss.android.ugc.sicily.publish.cache.PathProviderHolder;
import com.ss.android.ugc.sicily.publish.edit.navigation.ImagesPublishNavigator;
import com.ss.android.ugc.sicily.publish.edit.navigation.NavigationRegistry;
import com.ss.android.ugc.sicily.publish.edit.ve.EffectPlatformFactory;
import com.ss.android.ugc.sicily.publish.edit.ve.EffectSingleton;
import com.ss.android.ugc.sicily.publish.edit.ve.VeAbSettings;
import com.ss.android.ugc.sicily.publish.edit.ve.VeSdkManager;
import com.ss.android.ugc.sicily.publish.utils.CustomToast;
import com.ss.android.ugc.sicily.publish.utils.DefaultToastShower;
import com.ss.android.ugc.sicily.publishapi.IAVInitializer;
import com.ss.android.ugc.tools.config.ToolsRegistry;
import com.ss.android.ugc.tools.stats.FrameStats;
import com.ss.android.ugc.tools.view.style.TypefaceProvider;
import com.ss.android.vesdk.StringTriple;
import com.ss.android.vesdk.VEImageInitializer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Every method first asks PatchProxy.proxy with the hook and its own id, and returns early without
 * running its body when the result reports isSupported.
 */
public class AVInitializerImpl implements IAVInitializer {
  // Hotfix redirect hook checked at the start of each method
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Null until initAvEnv creates it; initCukaie and initialize both read it, so initAvEnv must run
   * first.
   */
  public PublishService2 api;
  /**
   * Set to true only after initCukaie returns inside initAvEnv; volatile so ensureInitialize on
   * another thread sees the change.
   */
  public volatile boolean hasAvEnvInited;
  /**
   * Set to true as the last step of initialize, so it stays false if any step after the try block
   * throws.
   */
  public volatile boolean hasInited;

  /**
   * Prefers a service registered with ServiceLookup for the given flag; otherwise falls back to
   * one shared instance kept in ServiceLookup.cachedServiceG.
   */
  public static IAVInitializer createIAVInitializerbyMonsterPlugin(
      boolean monsterPlugin) {
    Object result =
        ServiceLookup.getService(IAVInitializer.class, monsterPlugin);
    if (result != null) {
      return (IAVInitializer) result;
    }
    // Double-checked locking on the interface class, so concurrent first callers create only one
    // fallback instance.
    if (ServiceLookup.cachedServiceG == null) {
      synchronized (IAVInitializer.class) {
        if (ServiceLookup.cachedServiceG == null) {
          ServiceLookup.cachedServiceG = new AVInitializerImpl();
        }
      }
    }
    return (AVInitializerImpl) ServiceLookup.cachedServiceG;
  }
  /**
   * Registers config, style, utils and mapping blocks with ToolsRegistry, then calls
   * ToolsRegistry.instance.init once they are all in place.
   */
  private void initCukaie(PublishService2 serviceApi) {
    if (PatchProxy.proxy(new Object[]{serviceApi}, this, changeQuickRedirect, false, 54696).isSupported) {
      return;
    }
    ToolsRegistry.withConfig(config -> {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceApi, config}, this, changeQuickRedirect, false, 54698);
      if (result.isSupported) {
        return (Unit) result.result;
      }
      // Casts the app context to Application, so AppInfo2 must hold an Application context here or
      // this throws ClassCastException.
      config.setApplication((Application) AppInfo2.instance.getContext());
      config.setGson(serviceApi.getGson());
      config.setResourceConfig(new FrameStats() {});
      return Unit.INSTANCE;
    });
    ToolsRegistry.withStyle(style -> {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{style}, this, changeQuickRedirect, false, 54691);
      if (result.isSupported) {
        return (Unit) result.result;
      }
      // The default typeface is the regular font from FontManager.
      style.setTypefaceProvider(() -> {
        PatchProxyResult typefaceResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 54697);
        if (typefaceResult.isSupported) {
          return (Typeface) typefaceResult.result;
        }
        return FontManager.getInstance()
            .getTypeface(FontType.REGULAR);
      });
      // Font lookups go either by resource id through ResourcesCompat or by name through
      // FontManager.
      style.setStyleConfig(new TypefaceProvider() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Typeface typefaceForResId(int resId) {
          PatchProxyResult result = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 54688);
          if (result.isSupported) {
            return (Typeface) result.result;
          }
          return ResourcesCompat.getFont(AppInfo2.instance.getContext(), resId);
        }

        @Override
        public Typeface typefaceForName(String s) {
          PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 54689);
          if (result.isSupported) {
            return (Typeface) result.result;
          }
          return FontManager.getInstance().getTypeface(s);
        }
      });

      // Each tools config passed to this callback gets EditorConfigDefaults applied.
      style.setToolsCallback(config -> {
        PatchProxyResult callbackResult = PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 54699);
        if (callbackResult.isSupported) {
          return (Unit) callbackResult.result;
        }
        EditorConfigDefaults.applyDefaultConfig(config);
        return Unit.INSTANCE;
      });

      return Unit.INSTANCE;
    });
    ToolsRegistry.withUtils(utils -> Unit.INSTANCE);
    ToolsRegistry.withMapping(mapping -> {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{mapping}, null, changeQuickRedirect, true, 54695);
      if (result.isSupported) {
        return (Unit) result.result;
      }
      // Registers two mapping keys with their value types, a Boolean for is_auto_use_prop and a
      // String for current_sticker_mention.
      mapping.setMappingListener(registry -> {
        PatchProxyResult registryResult = PatchProxy.proxy(new Object[]{registry}, null, changeQuickRedirect, true, 54694);
        if (registryResult.isSupported) {
          return (Unit) registryResult.result;
        }
        registry.register("is_auto_use_prop", Boolean.class);
        registry.register("current_sticker_mention", String.class);
        return Unit.INSTANCE;
      });
      mapping.setFallbackMappingListener(registry -> Unit.INSTANCE);
      mapping.setStickerListener(registry -> Unit.INSTANCE);
      return Unit.INSTANCE;
    });
    // Must come after all the with* calls above so init sees every registered block.
    ToolsRegistry.instance.init();
  }

  @Override
  public void ensureInitialize(Application app) {
    if (PatchProxy.proxy(new Object[]{app}, this, changeQuickRedirect, false, 54693).isSupported) {
      return;
    }
    if (!hasAvEnvInited) {
      return;
    }
    if (hasInited) {
      return;
    }
    initialize(app);
  }

  @Override
  public void initAvEnv(Application app) {
    if (PatchProxy.proxy(new Object[]{app}, this, changeQuickRedirect, false, 54692).isSupported) {
      return;
    }
    AVEnv.instance.setApplication(app);
    VEImageInitializer.INSTANCE.init(app);

    api = new PublishServiceImpl(app);
    PublishHolder.init(app, api);

    NavigationRegistry.INSTANCE.setNavigator(new ImagesPublishNavigator());
    PublishHolder.getPublishService().getDraftData().setDataSource(new PathProviderHolder());

    initCukaie(api);

    // Set before the toast displayer is installed, so ensureInitialize can proceed even though
    // that last step has not run yet.
    hasAvEnvInited = true;

    CustomToast.setDisplayer(new DefaultToastShower());
  }

  @Override
  public void initialize(Application app) {
    if (PatchProxy.proxy(new Object[]{app}, this, changeQuickRedirect, false, 54690).isSupported) {
      return;
    }
    // Any exception from this setup chain is caught, so the remaining steps still run.
    try {
      a_2.a()
          .a(api.getEffectConfig())
          .a(AppInfo2.instance.getType())
          .a(AppInfo2.instance.getVersionName())
          .b(AppInfo2.instance.getContext());
    } catch (Exception e) {
    }

    MediaManager.getInstance().queryStartListener = (last, total, ext) -> {

    };
    MediaMetaInfoReader.setMetaInfoCallback(
        new MediaMetaInfoReader.MetaInfoCallback() {
          @Override
          public void onOpen(String sourceId, int id) {
          }

          @Override
          public void onClose(String sourceId, int id) {
          }
        });

    // One cached thread pool is created here and handed to both the TaskManager and the
    // EffectManager below, so they share worker threads.
    TaskManager.Builder builder = new TaskManager.Builder();
    ExecutorService executorService =
        Executors.newCachedThreadPool(new com.bytedance.common.utility.b.a_2("tools-work-threads", true));
    builder.setExecutor(executorService);

    TaskManager.getInstance().init(builder);

    // The VE SDK reads its algorithm models through the effect manager, so that is set up first.
    DownloadableModelSupport.init(new EffectManager.Builder()
        .setAssetManager(app.getAssets())
        .setAccessKey(VeSdkManager.getAppId())
        .setSdkKey(VeSdkManager.getAppId())
        .setVersion(VeSdkManager.getSdkVersion())
        .setDeviceId(String.valueOf(AppLog.getServerDeviceId()))
        .setPlatformHost(EffectPlatformFactory.createIEffectPlatformFactorybyMonsterPlugin(false).getHosts().get(0).getDomain())
        .setEffectCache(new EffectCache() {})
        .setDownloadListener(new DownloadListener() {})
        .setExecutor(executorService)
        .setContext(app)
        .build());
    VeSdkManager.getInstance(app, EffectSingleton.INSTANCE, api.getGson(), new VeAbSettings(app)).init(new StringTriple());

    // Called for its side effect of creating the instance with the app; the returned value is not
    // kept.
    LocationInitializer.getInstance(app);

    hasInited = true;
  }
}
