/*
 * Process-wide singleton that installs the library loaders used by the native port and by
 * downloadable effect models. Its two loaders are built lazily on first use. The choice between
 * them is fixed by useConfigLoader at construction and, otherwise, by skipNative and
 * throwOnNativeError at the moment the native loader is first built. init or initLibraries
 * registers both loaders once, and later calls do nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.librarian.Librarian;
import com.ss.android.ttve.nativePort.NativeLibsLoader;
import com.ss.android.ugc.effectmanager.DownloadableModelSupport;
import com.ss.android.ugc.effectmanager.NativeLibraryLoader;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Manager 库文件加载
 */
@Metadata
public final class VeLibraryManager {

  public static final Companion Companion = new Companion(null);
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Application application;
  /**
   * Built in the constructor and passed wherever a LoadConfig is expected.
   */
  public final EmptyEffectConfig loadConfig;
  /**
   * Fixed once at construction. When true, the config-driven loaders are chosen and the two flags
   * below are ignored.
   */
  public final boolean useConfigLoader;
  /**
   * Built only on the first getValue, and the same loader is returned afterwards.
   */
  public final Lazy nativeLoaderLazy;
  public final Lazy effectLoaderLazy;
  /**
   * Read only when nativeLoaderLazy first builds its value, so it must be set before initLibraries
   * runs. Later changes have no effect.
   */
  public boolean skipNative;
  public boolean throwOnNativeError;
  /**
   * Guards registration. It is not synchronized, so concurrent first calls may both register the
   * loaders.
   */
  public boolean initialized;
  /**
   * Volatile so that the unlocked first read in Companion.getInstance sees a fully constructed
   * manager.
   */
  public static volatile VeLibraryManager instance;

  public final void init() {
    if (PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 62800)
        .isSupported) {
      return;
    }
    initLibraries();
  }

  public final void initLibraries() {
    if (PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 62801)
        .isSupported) {
      return;
    }
    if (!this.initialized) {
      // Calling getNativeLoader here forces the lazy, which fixes the loader choice from the
      // current flag values.
      NativeLibsLoader.setLibraryLoader(this.getNativeLoader());
      DownloadableModelSupport.setLoader(this.getEffectLoader());
      this.initialized = true;
    }
  }
  
  /**
   * Only the two loaders' factories are set up here; nothing is loaded until initLibraries.
   */
  public VeLibraryManager(Application application) {
    this.application = application;
    this.loadConfig = new EmptyEffectConfig();
    this.useConfigLoader = loadConfig.isEffectEnabled();
    this.nativeLoaderLazy = LazyKt.lazy(new NativeLoaderProvider());
    this.effectLoaderLazy = LazyKt.lazy(new EffectLoaderProvider());
  }

  public static final VeLibraryManager getInstance(Application application) {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[]{application}, null, changeQuickRedirect, true, 62798);
    if (proxy.isSupported) {
      return (VeLibraryManager) proxy.result;
    }
    // Delegates to the Companion, so the application argument matters only for the first call that
    // creates the instance.
    return Companion.getInstance(application);
  }

  private final NativeLibsLoader.LibraryLoader getNativeLoader() {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 62797);
    return (NativeLibsLoader.LibraryLoader) (proxy.isSupported ? proxy.result : nativeLoaderLazy.getValue());
  }

  private final NativeLibraryLoader getEffectLoader() {
    PatchProxyResult proxy = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 62799);
    return (NativeLibraryLoader) (proxy.isSupported ? proxy.result : effectLoaderLazy.getValue());
  }
  
  @Metadata
  final class NativeLoaderProvider extends Lambda<NativeLibsLoader.LibraryLoader>
      implements Function0<NativeLibsLoader.LibraryLoader> {

    public static ChangeQuickRedirect changeQuickRedirect;

    NativeLoaderProvider() {
      super(0);
    }

    @Override
    public final NativeLibsLoader.LibraryLoader invoke() {
      PatchProxyResult proxy = PatchProxy
          .proxy(new Object[0], this, changeQuickRedirect, false, 62796);
      if (proxy.isSupported) {
        return (NativeLibsLoader.LibraryLoader) proxy.result;
      } else {
        NativeLibsLoader.LibraryLoader nativeLoader;
        // Config mode wins over skipNative. With both flags at their default of false, the result
        // is a SafeNativeLoader that returns false on a load failure instead of throwing.
        if (VeLibraryManager.this.useConfigLoader) {
          EmptyEffectConfig config = VeLibraryManager.this.loadConfig;
          nativeLoader = new ConfigurableNativeLoader(config);
        } else if (VeLibraryManager.this.skipNative) {
          nativeLoader = PluginLibraryLoader.INSTANCE;
        } else {
          boolean throwOnError = VeLibraryManager.this.throwOnNativeError;
          nativeLoader = new SafeNativeLoader(throwOnError);
        }

        return nativeLoader;
      }
    }
  }

  @Metadata
  final class EffectLoaderProvider extends Lambda<NativeLibraryLoader>
      implements Function0<NativeLibraryLoader> {

    public static ChangeQuickRedirect changeQuickRedirect;

    EffectLoaderProvider() {
      super(0);
    }

    @Override
    public final NativeLibraryLoader invoke() {
      PatchProxyResult proxy = PatchProxy
          .proxy(new Object[0], this, changeQuickRedirect, false, 62795);
      if (proxy.isSupported) {
        return (NativeLibraryLoader) proxy.result;
      } else {
        NativeLibraryLoader effectLoader;
        // Outside config mode, each module library is loaded through Librarian in the context of
        // the manager's application.
        if (VeLibraryManager.this.useConfigLoader) {
          EmptyEffectConfig config = VeLibraryManager.this.loadConfig;
          effectLoader = new ModuleLibraryLoader(config);
        } else {
          effectLoader = new NativeLibraryLoader() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void loadLibrary(String libraryName) {
              if (PatchProxy
                  .proxy(new Object[]{libraryName}, this, changeQuickRedirect, false, 62794)
                  .isSupported) {
                return;
              }
              Librarian.loadLibraryForModule(libraryName, VeLibraryManager.this.application);
            }
          };
        }

        return effectLoader;
      }
    }
  }

  @Metadata
  public static final class Companion {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Double-checked locking. The unlocked read serves the common case, and the second read inside
     * the lock stops two threads from each creating a manager.
     */
    public final VeLibraryManager getInstance(Application application) {
      PatchProxyResult proxy = PatchProxy
          .proxy(new Object[]{application}, this, changeQuickRedirect, false, 62793);
      if (proxy.isSupported) {
        return (VeLibraryManager) proxy.result;
      } else {
        VeLibraryManager instance = VeLibraryManager.instance;
        if (instance == null) {
          // Locks on this Companion object, which is the single static Companion field.
          synchronized (this) {
            instance = VeLibraryManager.instance;
            if (instance == null) {
              instance = new VeLibraryManager(application);
              VeLibraryManager.instance = instance;
            }
          }
        }
        return instance;
      }
    }
  }
}
