/*
 * Holds a process-wide singleton that links an EffectManager config to AlgorithmResourceManager.
 * init initializes the manager with the config's effectPlatform and then creates the instance, and
 * getInstance throws until that has happened. getResourceFinder goes through resolveResourceFinder
 * to createResourceFinder, which wraps the manager's finder once and caches it. setLoader and
 * isModelSupported are static and talk to AlgorithmResourceManager directly. Every method first
 * asks the patch proxy and returns its result instead when isSupported is true.
 */
package com.ss.android.ugc.effectmanager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.adapter.NativeLibraryLoaderAdapter;
import com.ss.ugc.effectplatform.algorithm.AlgorithmModelResourceFinder;
import com.ss.ugc.effectplatform.algorithm.AlgorithmResourceManager;

/**
 * 下载能力管理类
 */
public final class DownloadableModelSupport {

    /**
     * Passed to every PatchProxy.proxy call below; this class never assigns it itself.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by init, which replaces it on each call with a new object whose resourceFinder
     * starts empty.
     */
    public static DownloadableModelSupport instance;

    public DownloadableModelSupportResourceFinder resourceFinder;

    public EffectManager config;

    /**
     * Static default that loads libraries through System.loadLibrary.
     */
    public static NativeLibraryLoader loader = new NativeLibraryLoader.SystemLibraryLoader();

    public static void setLoader(NativeLibraryLoader loader) {
        boolean isVoid = PatchProxy.proxy(new Object[]{loader}, null, changeQuickRedirect, true, 43534).isSupported;
        if (!isVoid) {
            // The loader is wrapped in NativeLibraryLoaderAdapter and installed on
            // AlgorithmResourceManager's companion, independently of init.
            AlgorithmResourceManager.Companion.setLibraryLoader(new NativeLibraryLoaderAdapter(loader));
        }
    }

    /**
     * config must be non-null, since its effectPlatform is read before the singleton exists.
     */
    public static void init(EffectManager config) {
        boolean isVoid = PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 43537).isSupported;
        if (!isVoid) {
            // 初始化算法模型资源，再创建单例
            AlgorithmResourceManager.initialize(config.effectPlatform);

            instance = new DownloadableModelSupport();
            instance.config = config;
        }
    }

    private DownloadableModelSupportResourceFinder resolveResourceFinder() {
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 43535);
        if (result.isSupported) {
            return (DownloadableModelSupportResourceFinder) result.result;
        } else {
            return createResourceFinder();
        }
    }
    /**
     * Reaches createResourceFinder through resolveResourceFinder, so the patch proxy can answer at
     * either hop.
     */
    public DownloadableModelSupportResourceFinder getResourceFinder() {
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 43541);
        if (result.isSupported) {
            return (DownloadableModelSupportResourceFinder) result.result;
        } else {
            return resolveResourceFinder();
        }
    }

    public static DownloadableModelSupport getInstance() {
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 43546);
        if (result.isSupported) {
            return (DownloadableModelSupport) result.result;
        } else if (instance != null) {
            return instance;
        } else {
            // Thrown for any call made before init has run.
            throw new IllegalStateException("downloadableModelSupport not initialize");
        }
    }

    private DownloadableModelSupportResourceFinder createResourceFinder() {
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 43532);
        if (result.isSupported) {
            return (DownloadableModelSupportResourceFinder) result.result;
        } else {
            // Built on the first call from AlgorithmResourceManager's finder and reused
            // afterwards, which relies on init having initialized the manager.
            if (resourceFinder == null) {
                AlgorithmModelResourceFinder finder = AlgorithmResourceManager.getInstance().getResourceFinder();
                resourceFinder = new DownloadableModelSupportResourceFinder(finder);
            }
            return resourceFinder;
        }
    }

    public static boolean isModelSupported() {
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 43545);
        // Reflects AlgorithmResourceManager.isInitialized, not whether instance has been set.
        return result.isSupported ? (Boolean) result.result : AlgorithmResourceManager.isInitialized();
    }

}
