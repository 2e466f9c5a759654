/*
 * Builds a configured effect manager from a fluent builder and, in the same step, an
 * EffectPlatform built from a second builder that the first one feeds. Each Builder setter stores
 * its value locally and forwards it, sometimes converted or wrapped, to platformBuilder, so both
 * sides stay in step only while values are set through the setters. build() runs the private
 * constructor, which rejects nine required values with a NullPointerException, fills defaults for
 * environment and source type, and builds the platform last. Most methods first offer their
 * arguments to PatchProxy and, when its result is marked supported, return that result instead of
 * running their own body.
 */
package com.ss.android.ugc.effectmanager;

import android.content.Context;
import android.content.res.AssetManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.bridge.CallbackConverter;
import com.ss.android.ugc.effectmanager.bridge.DownloadListenerAdapter;
import com.ss.android.ugc.effectmanager.bridge.EffectCacheAdapter;
import com.ss.android.ugc.effectmanager.bridge.TypeConverter;
import com.ss.android.ugc.effectmanager.adapter.TaskExecutorAdapter;
import com.ss.android.ugc.effectmanager.common.service.DownloadListener;
import com.ss.android.ugc.effectmanager.common.service.EffectCache;
import com.ss.android.ugc.effectmanager.common.service.EffectReporter;
import com.ss.android.ugc.effectmanager.source.model.entity.EffectSource;
import com.ss.ugc.effectplatform.EffectPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class EffectManager {
  /**
   * Shared by every instance and passed to each PatchProxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Executor executor;
  public final AssetManager assetManager;
  public final String accessKey;
  public final List<EffectSource> effectSources;
  public final String sdkKey;
  public final String deviceId;
  public final String version;
  public final EffectCache effectCache;
  public final EffectReporter reporter;
  public final DownloadListener downloadListener;
  public final String platformHost;
  public final Pattern urlPattern;
  public final EffectCallback listener;
  public final Environment2 environment;
  public final ResourceFormat sourceType;
  public final EffectConfig pageInfo;
  public final Context context;
  /**
   * The only non-final field; the constructor sets it from the builder's platformBuilder as its
   * last step.
   */
  public EffectPlatform effectPlatform;

  /**
   * Returns the value unchanged or throws a NullPointerException without a message; a supported
   * PatchProxy result replaces this check entirely.
   */
  private <T> T checkNotNull(T value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 43529);
    if(proxyResult.isSupported) {
      return (T)proxyResult.result;
    } else if(value == null) {
      throw new NullPointerException();
    } else {
      return value;
    }
  }

  /**
   * Checks run in this order, so the first null among the required values is the one that throws;
   * reporter, urlPattern, listener, pageInfo and context may stay null.
   */
  private EffectManager(EffectManager.Builder builder) {
    this.assetManager = this.checkNotNull(builder.assetManager);
    this.accessKey = this.checkNotNull(builder.accessKey);
    this.effectCache = this.checkNotNull(builder.effectCache);
    // A read-only view over the builder's list rather than a copy, so sources added to the same
    // builder after build() still show up here.
    this.effectSources = Collections.unmodifiableList(builder.effectSources);
    this.downloadListener = this.checkNotNull(builder.downloadListener);
    this.executor = this.checkNotNull(builder.executor);
    this.version = this.checkNotNull(builder.version);
    this.deviceId = this.checkNotNull(builder.deviceId);
    this.platformHost = this.checkNotNull(builder.platformHost);
    this.sdkKey = this.checkNotNull(builder.sdkKey);
    this.reporter = builder.reporter;
    this.urlPattern = builder.urlPattern;
    this.listener = builder.listener;
    // The ONLINE and ORIGIN defaults only fill these fields; platformBuilder gets an environment
    // or algorithm type only if setEnvironment or setSourceType was called.
    this.environment = builder.environment == null?Environment2.ONLINE:builder.environment;
    this.sourceType = builder.sourceType == null?ResourceFormat.ORIGIN:builder.sourceType;
    this.pageInfo = builder.pageInfo;
    this.context = builder.context;
    // Runs after every null check, so a missing required value throws before any platform is
    // built.
    this.effectPlatform = EffectManager.Builder.createPlatform(builder);
  }

  /**
   * Setters return this for chaining unless PatchProxy supplies another result; assigning the
   * public fields directly skips the forwarding to platformBuilder.
   */
  public static final class Builder {
    public AssetManager assetManager;
    public String accessKey;
    public List<EffectSource> effectSources = new ArrayList<>();
    public String sdkKey;
    public String deviceId;
    public String version;
    public EffectCache effectCache;
    public EffectReporter reporter;
    public DownloadListener downloadListener;
    public Pattern urlPattern;
    public String platformHost;
    public EffectCallback listener;
    public Environment2 environment;
    public ResourceFormat sourceType;
    public EffectConfig pageInfo;
    public Executor executor;
    public Context context;
    /**
     * Collects the platform-side values as the setters run; every build() call builds a new
     * platform from it.
     */
    public EffectPlatform.Builder platformBuilder = new EffectPlatform.Builder();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The access key goes to the platform as its user id, while setSdkKey supplies the platform's
     * access key; keep the two mappings apart when editing.
     */
    public EffectManager.Builder setAccessKey(String accessKey) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{accessKey}, this, changeQuickRedirect, false, 43517);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.accessKey = accessKey;
        this.platformBuilder.setUserId(accessKey);
        return this;
      }
    }

    public EffectManager.Builder setSourceType(ResourceFormat sourceType) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sourceType}, this, changeQuickRedirect, false, 43518);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.sourceType = sourceType;
        // TypeConverter translates the local ResourceFormat into the platform's type before it is
        // passed on.
        this.platformBuilder.setAlgorithmType(TypeConverter.toPlatformSourceType(sourceType));
        return this;
      }
    }

    /**
     * Appends rather than replaces; only the first source of this call sets the domain name, and a
     * later non-empty call overwrites it. Example: adding [a, b] and then [c] leaves [a, b, c]
     * with the domain of c. An empty list adds nothing and keeps the domain; a null list throws
     * from addAll.
     */
    public EffectManager.Builder addEffectSources(List<EffectSource> sources) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sources}, this, changeQuickRedirect, false, 43516);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.effectSources.addAll(sources);
        if(!sources.isEmpty()) {
          this.platformBuilder.setDomainName(sources.get(0).getDomainName());
        }
        return this;
      }
    }

    public EffectManager.Builder setSdkKey(String sdkKey) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sdkKey}, this, changeQuickRedirect, false, 43522);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.sdkKey = sdkKey;
        this.platformBuilder.setAccessKey(sdkKey);
        return this;
      }
    }

    /**
     * Unlike the other setters it neither consults PatchProxy nor forwards anything to
     * platformBuilder, yet the constructor still requires the value.
     */
    public EffectManager.Builder setAssetManager(AssetManager assetManager) {
      this.assetManager = assetManager;
      return this;
    }

    public EffectManager.Builder setVersion(String version) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{version}, this, changeQuickRedirect, false, 43512);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.version = version;
        this.platformBuilder.setSdkVersion(version);
        return this;
      }
    }

    /**
     * The cache is wrapped in EffectCacheAdapter and handed over through setExtraData, the same
     * platform setter that setContext uses.
     */
    public EffectManager.Builder setEffectCache(EffectCache cache) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cache}, this, changeQuickRedirect, false, 43513);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.effectCache = cache;
        this.platformBuilder.setExtraData(new EffectCacheAdapter(cache));
        return this;
      }
    }

    public EffectManager.Builder setContext(Context context) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 43515);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        // Keeps the application context rather than the one passed in; a null argument throws
        // here.
        this.context = context.getApplicationContext();
        this.platformBuilder.setExtraData(this.context);
        return this;
      }
    }

    public EffectManager.Builder setDeviceId(String deviceId) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{deviceId}, this, changeQuickRedirect, false, 43525);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.deviceId = deviceId;
        // The device id reaches the platform as its app id; setPageInfo can separately pass a page
        // device id to the platform's setDeviceId.
        this.platformBuilder.setAppId(deviceId);
        return this;
      }
    }

    public EffectManager.Builder setEnvironment(Environment2 environment) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{environment}, this, changeQuickRedirect, false, 43511);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.environment = environment;
        this.platformBuilder.setEnvironment(TypeConverter.toPlatformEnvironment(environment));
        return this;
      }
    }

    public EffectManager.Builder setDownloadListener(DownloadListener downloadListener) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{downloadListener}, this, changeQuickRedirect, false, 43510);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.downloadListener = downloadListener;
        // The listener is wrapped in DownloadListenerAdapter and passed to setAlgorithmProvider.
        this.platformBuilder.setAlgorithmProvider(new DownloadListenerAdapter(downloadListener));
        return this;
      }
    }

    public EffectManager.Builder setExecutor(Executor executor) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{executor}, this, changeQuickRedirect, false, 43523);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.executor = executor;
        // The executor is wrapped in TaskExecutorAdapter for setCacheStrategy, while the raw
        // executor stays in the field for the constructor's null check.
        this.platformBuilder.setCacheStrategy(new TaskExecutorAdapter(executor));
        return this;
      }
    }

    public EffectManager.Builder setPlatformHost(String platformHost) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{platformHost}, this, changeQuickRedirect, false, 43507);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.platformHost = platformHost;
        // Forwarded through setEnv, apart from the environment enum handled by setEnvironment.
        this.platformBuilder.setEnv(platformHost);
        return this;
      }
    }

    public EffectManager.Builder setListener(EffectCallback listener) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 43514);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.listener = listener;
        // CallbackConverter turns the callback into the platform's listener type.
        this.platformBuilder.setEffectListener(CallbackConverter.toPlatformListener(listener));
        return this;
      }
    }

    /**
     * Copies each non-null page value to platformBuilder, so pageInfo itself must be non-null. Its
     * context is taken only when none was set before; a later setContext still overwrites it.
     */
    public EffectManager.Builder setPageInfo(EffectConfig pageInfo) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageInfo}, this, changeQuickRedirect, false, 43524);
      if(proxyResult.isSupported) {
        return (EffectManager.Builder)proxyResult.result;
      } else {
        this.pageInfo = pageInfo;
        if(pageInfo.getContext() != null && this.context == null) {
          this.setContext(pageInfo.getContext());
        }

        if(pageInfo.getAppVersion() != null) {
          this.platformBuilder.setAppVersion(pageInfo.getAppVersion());
        }

        if(pageInfo.getDownloadPath() != null) {
          this.platformBuilder.setChannel(pageInfo.getDownloadPath());
        }

        if(pageInfo.getDeviceId() != null) {
          this.platformBuilder.setDeviceId(pageInfo.getDeviceId());
        }

        if(pageInfo.getModelPath() != null) {
          this.platformBuilder.setPlatform(pageInfo.getModelPath());
        }

        if(pageInfo.getRegion() != null) {
          this.platformBuilder.setRegion(pageInfo.getRegion());
        }

        if(pageInfo.getSessionId() != null) {
          this.platformBuilder.setSessionId(pageInfo.getSessionId());
        }

        if(pageInfo.getCacheDirectory() != null) {
          this.platformBuilder.setCacheDirectory(pageInfo.getCacheDirectory());
        }

        if(pageInfo.getResourcePath() != null) {
          this.platformBuilder.setHostAddress(pageInfo.getResourcePath());
        }

        // Runs on every call regardless of the checks above, passing getVersion to setMaxTasks.
        this.platformBuilder.setMaxTasks(pageInfo.getVersion());
        return this;
      }
    }

    public EffectManager build() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43526);
      // Each call yields a new EffectManager and, through the constructor, a new platform from the
      // current builder state.
      return proxyResult.isSupported?(EffectManager)proxyResult.result:new EffectManager(this);
    }

    private EffectPlatform buildPlatform() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43508);
      // Reached only through createPlatform, which the constructor calls.
      return proxyResult.isSupported?(EffectPlatform)proxyResult.result:this.platformBuilder.build();
    }

    public static EffectPlatform createPlatform(EffectManager.Builder builder) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder}, (Object)null, changeQuickRedirect, true, 43520);
      // Static so the constructor can reach the private buildPlatform through the builder it
      // received.
      return proxyResult.isSupported?(EffectPlatform)proxyResult.result:builder.buildPlatform();
    }
  }

  /**
   * The constructor falls back to ONLINE when no value was set.
   */
  public enum Environment2 {
    TEST,
    ONLINE;

    public static ChangeQuickRedirect changeQuickRedirect;
  }
}
