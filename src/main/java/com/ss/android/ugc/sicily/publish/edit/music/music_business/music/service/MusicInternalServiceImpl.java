/*
 * Supplies the music module's internal collaborators behind IMusicInternalService. An AI music
 * loader, an event reporter and a music list network service are each built on first request
 * through the Lazy*Factory function objects and then reused. An AI music presenter is created once
 * per instance, while the no-op collect manager and the download-play helper are created fresh on
 * every call. A static factory resolves the implementation from ServiceLookup, or else from a
 * shared instance in ServiceLookup.cachedServiceR. Every method first consults PatchProxy and
 * returns its result when supported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.MusicListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.MusicFilterBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicSelectCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.IMusicInternalService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.monitor.MonitorService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.MusicListService;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic.AiMusicPresenter;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic.MusicAvailabilityChecker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class MusicInternalServiceImpl implements IMusicInternalService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by LazyMvMusicManagerFactory, so the value is an AiMusicLoader; getMvMusicManager
     * reads it back as a MusicFilterBuilder.
     */
    public final Lazy mvMusicManager$delegate = LazyKt.lazy(LazyMvMusicManagerFactory.INSTANCE);
    /**
     * Holds a MusicEventReporter, which getMobAndMonitor reads back as a MonitorService.
     */
    public final Lazy mobAndMonitor$delegate = LazyKt.lazy(LazyMusicManagerFactory.INSTANCE);
    /**
     * Holds a MusicListServiceImpl, which getMusicNetworkService reads back as a MusicListService.
     */
    public final Lazy musicNetworkService$delegate = LazyKt.lazy(LazyNetworkServiceFactory.INSTANCE);
    /**
     * Null until the first provideAIChooseMusicManager call, then reused for this instance.
     */
    public AiMusicService musicManager;

    /**
     * Uses the same lookup-then-cached-singleton pattern as the ability service. A registered
     * service wins; otherwise one MusicInternalServiceImpl is created under the interface-class
     * lock and stored in cachedServiceR.
     */
    public static IMusicInternalService createIMusicInternalServicebyMonsterPlugin(boolean allowPlugin) {
        Object service = ServiceLookup.getService(IMusicInternalService.class, allowPlugin);
        if (service != null) {
            return (IMusicInternalService) service;
        }
        if (ServiceLookup.cachedServiceR == null) {
            synchronized (IMusicInternalService.class) {
                if (ServiceLookup.cachedServiceR == null) {
                    ServiceLookup.cachedServiceR = new MusicInternalServiceImpl();
                }
            }
        }
        return (MusicInternalServiceImpl) ServiceLookup.cachedServiceR;
    }

    private final MusicFilterBuilder getMvMusicManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58316);
        if (result.isSupported) {
            return (MusicFilterBuilder) result.result;
        }
        // getValue runs the factory on first access and returns that same object on every later
        // call.
        return (MusicFilterBuilder) this.mvMusicManager$delegate.getValue();
    }

    private final MonitorService getMobAndMonitor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58319);
        if (result.isSupported) {
            return (MonitorService) result.result;
        }
        return (MonitorService) this.mobAndMonitor$delegate.getValue();
    }

    private final MusicListService getMusicNetworkService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58317);
        if (result.isSupported) {
            return (MusicListService) result.result;
        }
        return (MusicListService) this.musicNetworkService$delegate.getValue();
    }

    @Override
    public final CollectMusicManager provideCollectMusicManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58318);
        if (result.isSupported) {
            return (CollectMusicManager) result.result;
        }
        // Returns a new no-op manager on each call, so collect requests made through it do
        // nothing.
        return new NoOpCollectMusicManager();
    }

    @Override
    public final MusicFilterBuilder provideMVMusicManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58320);
        if (result.isSupported) {
            return (MusicFilterBuilder) result.result;
        }
        // Delegates to the private lazy getter, so all callers of one service instance share a
        // single loader.
        return getMvMusicManager();
    }

    @Override
    public final MonitorService mobAndMonitorService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58321);
        if (result.isSupported) {
            return (MonitorService) result.result;
        }
        return getMobAndMonitor();
    }

    @Override
    public final MusicListService provideMusicNetworkService() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58323);
        if (result.isSupported) {
            return (MusicListService) result.result;
        }
        return getMusicNetworkService();
    }

    @Override
    public final AiMusicService provideAIChooseMusicManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58322);
        if (result.isSupported) {
            return (AiMusicService) result.result;
        }
        // Check-then-create; after the first call, the same presenter is returned.
        if (this.musicManager == null) {
            this.musicManager = new AiMusicPresenter();
        }
        return this.musicManager;
    }

    @Override
    public final MusicListener provideMusicDownloadPlayHelper(MusicSelectCallback selectCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selectCallback}, this, changeQuickRedirect, false, 58315);
        if (result.isSupported) {
            return (MusicListener) result.result;
        }
        // Each call builds a new chain: the callback goes into a MusicDownloadPlayHost, which goes
        // into a MusicAvailabilityChecker. Nothing is cached.
        return new MusicAvailabilityChecker(new MusicDownloadPlayHost(selectCallback));
    }
}
