/*
 * Singleton that builds preload configuration objects from the SimKit service config. All three
 * factory methods run the same steps. Each first asks the hotfix PatchProxy and returns the
 * patch's result when one is supported. Otherwise it copies the app's preload sources, appends one
 * cache loader chosen by the preloader's loader type, and wraps the list with the common config's
 * preload size in bytes. The methods differ only in result type: PlayerTrackConfigImpl,
 * PlayerOptionsImpl and PlayerLoggerImpl.
 */
package com.ss.android.ugc.aweme.simkit.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerCacheKeyProvider;
import com.ss.android.ugc.aweme.simkit.impl.cachehook.CacheUrlLoader;
import com.ss.android.ugc.aweme.simkit.impl.cachehook.ProxyUrlHook;
import com.ss.android.ugc.aweme.video.preload.PreloadRegistry;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.playerkit.preload.loader.PlayerLogger;
import com.ss.android.ugc.playerkit.preload.loader.PlayerLoggerImpl;
import com.ss.android.ugc.playerkit.preload.loader.PlayerOptions;
import com.ss.android.ugc.playerkit.preload.loader.PlayerOptionsImpl;
import com.ss.android.ugc.playerkit.preload.loader.PlayerTrackConfig;
import com.ss.android.ugc.playerkit.preload.loader.PlayerTrackConfigImpl;
import com.ss.android.ugc.playerkit.preload.loader.UrlLoaderType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class PreloadTaskFactory {
    /**
     * Passed to every PatchProxy.proxy call and never assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class holds no per-instance state, so this single shared instance serves every caller.
     */
    public static final PreloadTaskFactory INSTANCE = new PreloadTaskFactory();

    public final PlayerTrackConfig createVideoCacheTask() {
        // Hotfix hook: an installed patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38170);
        // isSupported means a patch handled the call. Its result is then cast unchecked to the
        // return type and the normal path is skipped.
        if (result.isSupported) {
            return (PlayerTrackConfig) result.result;
        }
        // A new list per call: addAll copies the configured entries in, so appending the cache
        // loader below never changes the list that getPreloadSources returned.
        List<UrlLoaderType> list = new ArrayList<>();
        // getPreloadSources defaults to null, meaning no app sources, and the list then holds only
        // the cache loader. The getter is called a second time for addAll, so both calls are
        // expected to return the same list.
        if (ISimKitService.getInstance().getConfig().getCommonConfig().getPreloadSources() != null) {
            list.addAll(ISimKitService.getInstance().getConfig().getCommonConfig().getPreloadSources());
        }
        // Exactly one cache loader is appended after the app sources. It is CacheUrlLoader for the
        // VideoCache loader type and ProxyUrlHook for any other type.
        if (ISimKitService.getInstance().getConfig().getPreloaderConfig().getLoaderType() == VideoPreloader.LoaderType.VideoCache) {
            VideoPreloader videoPreloader = PreloadRegistry.getInstance();
            list.add(new CacheUrlLoader(videoPreloader));
        } else {
            VideoPreloader videoPreloader = PreloadRegistry.getInstance();
            // With ICommonConfig's default, this provider returns a null key for every item.
            IPlayerCacheKeyProvider cacheKey = ISimKitService.getInstance().getConfig().getCommonConfig().getCacheKey();

            list.add(new ProxyUrlHook(videoPreloader, cacheKey));
        }
        // Defaults to 2_400_000 in ICommonConfig, and the int is widened to long here.
        long size = ISimKitService.getInstance().getConfig().getCommonConfig().getPreloadSizeBytes();
        // For example, with no overrides and type VideoCache, the result holds a list with a
        // single CacheUrlLoader and a size of 2400000.
        return new PlayerTrackConfigImpl(list, size);
    }


    /**
     * Same steps as createVideoCacheTask, with the list and size wrapped in a PlayerOptionsImpl.
     */
    public final PlayerOptions createDefaultPreloadTask() {
        // Hotfix hook: an installed patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38172);
        if (result.isSupported) {
            return (PlayerOptions) result.result;
        }
        List<UrlLoaderType> list = new ArrayList<>();
        if (ISimKitService.getInstance().getConfig().getCommonConfig().getPreloadSources() != null) {
            list.addAll(ISimKitService.getInstance().getConfig().getCommonConfig().getPreloadSources());
        }
        if (ISimKitService.getInstance().getConfig().getPreloaderConfig().getLoaderType() == VideoPreloader.LoaderType.VideoCache) {
            VideoPreloader videoPreloader = PreloadRegistry.getInstance();
            list.add(new CacheUrlLoader(videoPreloader));
        } else {
            VideoPreloader videoPreloader = PreloadRegistry.getInstance();
            IPlayerCacheKeyProvider cacheKey = ISimKitService.getInstance().getConfig().getCommonConfig().getCacheKey();

            list.add(new ProxyUrlHook(videoPreloader, cacheKey));
        }
        long size = ISimKitService.getInstance().getConfig().getCommonConfig().getPreloadSizeBytes();
        return new PlayerOptionsImpl(list, size);
    }

    /**
     * Same steps again, with the list and size wrapped in a PlayerLoggerImpl.
     */
    public final PlayerLogger createSimplePreloadTask() {
        // Hotfix hook: an installed patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38171);
        if (result.isSupported) {
            return (PlayerLogger) result.result;
        }
        List<UrlLoaderType> list = new ArrayList<>();
        if (ISimKitService.getInstance().getConfig().getCommonConfig().getPreloadSources() != null) {
            list.addAll(ISimKitService.getInstance().getConfig().getCommonConfig().getPreloadSources());
        }
        if (ISimKitService.getInstance().getConfig().getPreloaderConfig().getLoaderType() == VideoPreloader.LoaderType.VideoCache) {
            VideoPreloader videoPreloader = PreloadRegistry.getInstance();
            list.add(new CacheUrlLoader(videoPreloader));
        } else {
            VideoPreloader videoPreloader = PreloadRegistry.getInstance();
            IPlayerCacheKeyProvider cacheKey = ISimKitService.getInstance().getConfig().getCommonConfig().getCacheKey();

            list.add(new ProxyUrlHook(videoPreloader, cacheKey));
        }
        long size = ISimKitService.getInstance().getConfig().getCommonConfig().getPreloadSizeBytes();
        return new PlayerLoggerImpl(list, size);
    }
}
