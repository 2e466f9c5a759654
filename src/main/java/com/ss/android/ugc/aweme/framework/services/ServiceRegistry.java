/*
 * Maps service interfaces to implementation objects by the interface's class name. Each
 * implementation is created the first time it is asked for and then cached. getService returns one
 * shared object per name and getServices returns a set of objects. Both first read a concurrent
 * map without locking, then read again while holding the registry's monitor, and only then fall
 * through to createService or createServices, which choose the concrete classes in a fixed switch
 * on the name. Names with no case are recorded in synchronized sets so later lookups return null
 * at once, unless PatchProxy supplies a result first; every method here consults PatchProxy before
 * doing its own work.
 */
package com.ss.android.ugc.aweme.framework.services;

import com.ss.android.ugc.aweme.simkit.SimKitService;
import com.ss.android.ugc.aweme.video.simplayer.tt.TTSimPlayerServiceImpl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feed.FeedOutServiceImpl;
import com.ss.android.ugc.core.im.ImServiceImpl;
import com.ss.android.ugc.core.profile.ProfileServiceImpl;
import com.ss.android.ugc.core.profile.avatar.ChangeAvatarBridge;
import com.ss.android.ugc.core.update.AppUpdateService;
import com.ss.android.ugc.sicily.account.impl.AccountImpl;
import com.ss.android.ugc.sicily.account.impl.cert.CertServiceImpl;
import com.ss.android.ugc.sicily.album.PreviewImagesBridge;
import com.ss.android.ugc.sicily.applog.impl.ApplogImpl;
import com.ss.android.ugc.sicily.bullet.impl.BulletServiceImpl;
import com.ss.android.ugc.sicily.bullet.impl.bridge.method.GetUserAppVersionMethod;
import com.ss.android.ugc.sicily.bullet.impl.bridge.method.OpenBrowserMethod;
import com.ss.android.ugc.sicily.bullet.impl.bridge.method.TestToastMethod;
import com.ss.android.ugc.sicily.bullet.impl.bridge.method.TestToastMethod2;
import com.ss.android.ugc.sicily.bullet.impl.webview.OverrideMailUrl;
import com.ss.android.ugc.sicily.cache.ExtraCacheServiceImpl;
import com.ss.android.ugc.sicily.cache.SicilyCacheServiceImpl;
import com.ss.android.ugc.sicily.cache.UserCenter;
import com.ss.android.ugc.sicily.cache.updater.SicilyUpdaterManager;
import com.ss.android.ugc.sicily.comment.CommentServiceImpl;
import com.ss.android.ugc.sicily.compliance.impl.ComplianceImpl;
import com.ss.android.ugc.sicily.compliance.impl.devicequerystat.DeviceIdQueryStatsMethod;
import com.ss.android.ugc.sicily.compliance.impl.minor.CombineMinorResponseConfig;
import com.ss.android.ugc.sicily.compliance.impl.recommend.AccountCustomCommonParam;
import com.ss.android.ugc.sicily.compliance.impl.recommend.ReadRecommendSwitch;
import com.ss.android.ugc.sicily.compliance.impl.recommend.WriteRecommendSwitch;
import com.ss.android.ugc.sicily.homepage.HomepageServiceImpl;
import com.ss.android.ugc.sicily.homepage.launch.LaunchTimeTrackerImpl;
import com.ss.android.ugc.sicily.homepage.privacy.PrivacyPolicyAgreementManagerImpl;
import com.ss.android.ugc.sicily.homepage.ui.tab.TabPositionService;
import com.ss.android.ugc.sicily.invite.impl.request.CombineLauncherResponseConfig;
import com.ss.android.ugc.sicily.lucky.LuckyServiceImpl;
import com.ss.android.ugc.sicily.message.MessageServiceImpl;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;
import com.ss.android.ugc.sicily.network.impl.download.DownloadServiceImpl;
import com.ss.android.ugc.sicily.operator.OperatorManagerImpl;
import com.ss.android.ugc.sicily.operator.collect.CollectPopupServiceManager;
import com.ss.android.ugc.sicily.operator.follow.FollowServiceManager;
import com.ss.android.ugc.sicily.player.PlayerServiceImpl;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publish.AVInitializerImpl;
import com.ss.android.ugc.sicily.publish.AVServiceImpl;
import com.ss.android.ugc.sicily.publish.PublishOutService;
import com.ss.android.ugc.sicily.publish.album.AlbumOutServiceImpl;
import com.ss.android.ugc.sicily.publish.composer.VideoComposerServiceImpl;
import com.ss.android.ugc.sicily.publish.draft.DraftUpdateServiceImpl;
import com.ss.android.ugc.sicily.publish.edit.music.choosemusic.searchmusic.impl.SearchMusicServiceImpl;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.HostMusicExternalService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicDependServiceImpl;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.MusicAPIServiceImpl;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download.MusicPreloaderServiceImpl;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.MusicServiceV2Impl;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service.MusicAbilityServiceImpl;
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service.MusicInternalServiceImpl;
import com.ss.android.ugc.sicily.publish.edit.ve.EffectPlatformFactory;
import com.ss.android.ugc.sicily.safemode.SafeModeServiceImpl;
import com.ss.android.ugc.sicily.schema.SchemaServiceImpl;
import com.ss.android.ugc.sicily.schema.zink.DeepLinkServiceImpl;
import com.ss.android.ugc.sicily.search.service.SearchPageServiceImpl;
import com.ss.android.ugc.sicily.sec.impl.SecImpl;
import com.ss.android.ugc.sicily.service.FamiliarServiceImpl;
import com.ss.android.ugc.sicily.settingpage.impl.SettingPageImpl;
import com.ss.android.ugc.sicily.settings.CombineSettingResponseConfig;
import com.ss.android.ugc.sicily.settings.SettingsServiceImpl;
import com.ss.android.ugc.sicily.share.impl.ShareImpl;
import com.ss.android.ugc.sicily.share.impl.backflow.BackFlowManagerImpl;
import com.ss.android.ugc.sicily.share.impl.settings.CombineShareSettingConfig;
import com.ss.android.ugc.sicily.slides.SlidesDetailServiceImpl;
import com.ss.android.ugc.sicily.sticker.StickerServiceImpl;
import com.ss.android.ugc.sicily.verify.impl.VerifyImpl;
import com.ss.android.ugc.sicily.video.PlayStatsImpl;
import com.ss.android.ugc.sicily.video.VideoDetailServiceImpl;
import com.ss.android.ugc.sicily.websocket.impl.WebSocketImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds two separate caches keyed by Class.getName(): one map of single objects and one map of
 * sets. Each cache has its own set of names already found to have no binding. A name can sit in
 * both maps at once with unrelated objects, because getService and getServices never read each
 * other's cache. Both kinds of creation run while holding this object's monitor. Because the class
 * and getInstance are public, outside code that synchronizes on the registry instance also blocks
 * service creation until it lets go.
 */
public class ServiceRegistry {
    /**
     * Static hook passed to all seven PatchProxy.proxy calls in the class. Each call also passes
     * the arguments, the receiver (null in the static getInstance) and an integer that differs
     * between the seven methods. No code in this class assigns the field, so whatever value it
     * holds is set from outside.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Names for which createServices found no set binding and the PatchProxy fallback reported no
     * support. getServices checks it so that repeat requests for such a name return null without
     * taking the monitor. No code in this class removes an entry. It is wrapped with
     * Collections.synchronizedSet because it is written while the monitor is held but read on the
     * lock-free fast path.
     */
    public final Set<String> missingMultiServices = Collections.synchronizedSet(new HashSet());
    /**
     * Plays the same role as missingMultiServices, but for getService. A name is added after
     * createService finds no case for it and the fallback proxy declines. From then on, getService
     * returns null for that name on its fast path.
     */
    public final Set<String> missingServices = Collections.synchronizedSet(new HashSet());
    /**
     * Maps an interface name to the set built by createServices. ConcurrentHashMap lets
     * getServices read it without locking, and writes go through putServices while the monitor is
     * held. The stored sets are plain HashSet objects, and the same object is handed to every
     * caller, so elements one caller adds or removes are seen by later callers. ConcurrentHashMap
     * rejects null values, so a null from get() always means the name is not cached.
     */
    public Map<String, Set<Object>> multiServices = new ConcurrentHashMap();
    /**
     * Maps an interface name to the one object getService returns for it. The map is filled
     * through putService from createService while the monitor is held, and read lock-free on the
     * fast path. Keys are plain strings, so two different Class objects with the same getName,
     * such as copies from different class loaders, share one entry.
     */
    public Map<String, Object> services = new ConcurrentHashMap();

    /**
     * Holder idiom: the JVM runs this nested class's static initializer once, on first access to
     * INSTANCE, and the Java language rules make that initialization thread-safe. getInstance
     * therefore needs no locking of its own.
     */
    public static class SingletonHolder {
        /**
         * Created with the default field initializers, so both maps and both unbound-name sets
         * start empty and fill only as lookups arrive.
         */
        public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    }

    /**
     * Returns the process-wide registry. SingletonHolder is only touched after the proxy check, so
     * when the proxy reports support, this call does not trigger creation of the singleton.
     */
    public static ServiceRegistry getInstance() {
        // The receiver argument is null because this method is static; the instance methods pass
        // this in that position.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, patchRedirect, true, 9013);
        if (proxy.isSupported) {
            // The proxy result is returned through an unchecked cast and is not stored in
            // SingletonHolder, so a later call the proxy does not intercept still gets INSTANCE.
            return (ServiceRegistry) proxy.result;
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Stores a newly created object under its interface name so later getService calls are
     * answered by the lock-free read. It is called only from createService, and therefore only
     * while the monitor is held.
     */
    private void putService(String str, Object obj) {
        // The put runs only when the proxy does not report support. If it does, nothing is cached,
        // yet createService still returns the object it just built. The next getService for that
        // name then misses again and builds another object.
        if (!PatchProxy.proxy(new Object[]{str, obj}, this, patchRedirect, false, 9010).isSupported) {
            this.services.put(str, obj);
        }
    }

    /**
     * Returns the cached set of implementations for cls, building it on the first request, or null
     * when the name has no binding. The returned set is the live cached object, not a copy made
     * here. The lookup is double-checked: a lock-free read first, then a second read under the
     * monitor before anything is built. As a result, threads racing on a first request build the
     * set once.
     */
    public <T> Set<T> getServices(Class<T> cls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 9011);
        // Interception happens before either map is read, so a supported proxy answers without the
        // cache being consulted or filled.
        if (proxy.isSupported) {
            return (Set) proxy.result;
        }
        // The key is the binary class name: a nested interface's name contains a dollar sign. It
        // must match the string literals in the createServices switch character for character, or
        // the lookup falls through as unbound.
        String name = cls.getName();
        Set<Object> set = this.multiServices.get(name);
        // Lock-free fast path. A cached set is returned directly. For a name already known to be
        // unbound, set is null here, so the caller gets null without entering the monitor.
        if (set != null || this.missingMultiServices.contains(name)) {
            return (Set<T>) set;
        }
        // Only callers that missed both the map and the unbound-name set reach this point. Several
        // threads may arrive together on a first request; the monitor lets one build while the
        // others wait.
        synchronized (this) {
            // Re-read after taking the monitor. A thread that waited here sees the set the first
            // thread stored through putServices, or the name it added to missingMultiServices, and
            // returns that instead of building again.
            set = this.multiServices.get(name);
            // createServices runs with the monitor still held, so implementation constructors run
            // under it too. Java monitors are reentrant, so a constructor that calls getService or
            // getServices on this registry from the same thread carries on, while other threads
            // wait. If a constructor throws, the exception leaves this method before putServices
            // runs. Nothing is cached and the name is not marked unbound, so the next call tries
            // again from scratch.
            return (set != null || this.missingMultiServices.contains(name)) ? (Set<T>) set : createServices(cls);
        }
    }

    /**
     * Caches a finished set. createServices calls it only after all adds for a name are done, so a
     * lock-free reader never receives a set that this path is still filling. When the proxy
     * reports support the put is skipped, and the caller still gets the set, uncached.
     */
    private void putServices(String str, Set<Object> set) {
        if (!PatchProxy.proxy(new Object[]{str, set}, this, patchRedirect, false, 9007).isSupported) {
            this.multiServices.put(str, set);
        }
    }

    /**
     * Returns the single cached implementation for cls, creating it on the first request, or null
     * when no binding exists. Because of erasure the cast to T is unchecked, so a bound object
     * that does not implement cls fails with ClassCastException at the caller's assignment, not
     * here. Example: the first request for IVerify misses the map and takes the monitor. It misses
     * again, and createService stores and returns a new VerifyImpl. Later requests the proxy does
     * not intercept get that same object from the first map read.
     */
    public <T> T getService(Class<T> cls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 9008);
        // As in getServices, interception comes first; an object returned here bypasses both
        // services and missingServices.
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // Uses the same keying as getServices, but reads services, which is kept apart from
        // multiServices.
        String name = cls.getName();
        T t = (T) this.services.get(name);
        // A hit returns the cached object. For a name in missingServices, t is null, so an unbound
        // name costs one map read and one synchronized set check per call and never takes the
        // registry monitor.
        if (t != null || this.missingServices.contains(name)) {
            return t;
        }
        // This locks the same object as getServices, so every first creation of either kind is
        // serialized. A slow constructor for one interface delays first lookups of every other
        // interface. Lookups already cached are answered on the lock-free path and do not wait.
        synchronized (this) {
            // Second read under the monitor, so a thread that waited here does not build a second
            // object after another thread stored one through putService.
            t = (T) this.services.get(name);
            // The reentrancy and failure rules are the same as in getServices. createService runs
            // under the monitor, and a throwing constructor leaves neither a cache entry nor an
            // unbound mark.
            return (t != null || this.missingServices.contains(name)) ? t : createService(cls);
        }
    }

    // Instantiates and caches the implementation bound to the interface name; unknown names are remembered as missing.
    private <T> T createService(Class<T> cls) {
        // Dispatch first compares the name's String.hashCode with the case labels, then each
        // matching case confirms with equals, since different strings can share a hash. A label
        // that is not the hashCode of the literal in its own branch is never reached. The order of
        // cases has no effect, and Java forbids two equal labels, so two names with the same hash
        // would have to share one case with their equals checks chained.
        switch (cls.getName().hashCode()) {
            case -1926124415:
                // If an unrelated name happens to share this hash, equals fails and control breaks
                // out of the switch. That name is then handled like any name with no case, by the
                // fallback below.
                if (cls.getName().equals("com.ss.android.ugc.sicily.verify.api.IVerify")) {
                    VerifyImpl verifyImpl = new VerifyImpl();
                    // The object is cached before it is returned, so once the monitor is released
                    // other threads find it on their lock-free read. A new binding follows the
                    // same steps as here: construct it, call putService with the same literal as
                    // the equals check, and return it. A matching case for set lookups goes in
                    // createServices.
                    putService("com.ss.android.ugc.sicily.verify.api.IVerify", verifyImpl);
                    return (T) verifyImpl;
                }
                break;
            case -1883229636:
                if (cls.getName().equals("ISafeModeService")) {
                    SafeModeServiceImpl safeModeServiceImpl = new SafeModeServiceImpl();
                    putService("ISafeModeService", safeModeServiceImpl);
                    return (T) safeModeServiceImpl;
                }
                break;
            case -1865749907:
                if (cls.getName().equals("com.ss.android.ugc.sicily.bullet.api.IWebViewService")) {
                    // This OverrideMailUrl is separate from the one createServices puts in the
                    // IWebViewService set. Requesting the name through both getService and
                    // getServices yields two different objects.
                    OverrideMailUrl overrideMailUrl = new OverrideMailUrl();
                    putService("com.ss.android.ugc.sicily.bullet.api.IWebViewService", overrideMailUrl);
                    return (T) overrideMailUrl;
                }
                break;
            case -1794485021:
                if (cls.getName().equals("com.ss.android.ugc.sicily.bullet.api.IJSBridge")) {
                    // For IJSBridge, the single binding is only GetUserAppVersionMethod, whereas
                    // createServices binds nine bridge objects to the same name. A caller that
                    // needs all of them must use getServices.
                    GetUserAppVersionMethod getUserAppVersionMethod = new GetUserAppVersionMethod();
                    putService("com.ss.android.ugc.sicily.bullet.api.IJSBridge", getUserAppVersionMethod);
                    return (T) getUserAppVersionMethod;
                }
                break;
            case -1744698456:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IPublishOutService")) {
                    PublishOutService publishOutService = new PublishOutService();
                    putService("com.ss.android.ugc.sicily.publishapi.IPublishOutService", publishOutService);
                    return (T) publishOutService;
                }
                break;
            case -1594804479:
                if (cls.getName().equals("com.ss.android.ugc.sicily.share.api.IShare")) {
                    ShareImpl shareImpl = new ShareImpl();
                    putService("com.ss.android.ugc.sicily.share.api.IShare", shareImpl);
                    return (T) shareImpl;
                }
                break;
            case -1518236001:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.ve.IEffectPlatformFactory")) {
                    EffectPlatformFactory effectPlatformFactory = new EffectPlatformFactory();
                    putService("com.ss.android.ugc.sicily.publish.edit.ve.IEffectPlatformFactory", effectPlatformFactory);
                    return (T) effectPlatformFactory;
                }
                break;
            case -1377798781:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge.IMusicDependService")) {
                    MusicDependServiceImpl musicDependServiceImpl = new MusicDependServiceImpl();
                    putService("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge.IMusicDependService", musicDependServiceImpl);
                    return (T) musicDependServiceImpl;
                }
                break;
            case -1348860703:
                if (cls.getName().equals("com.ss.android.ugc.sicily.network.api.INetwork")) {
                    NetworkImpl networkImpl = new NetworkImpl();
                    putService("com.ss.android.ugc.sicily.network.api.INetwork", networkImpl);
                    return (T) networkImpl;
                }
                break;
            case -1304371259:
                if (cls.getName().equals("com.ss.android.ugc.sicily.compliance.api.ICompliance")) {
                    ComplianceImpl complianceImpl = new ComplianceImpl();
                    putService("com.ss.android.ugc.sicily.compliance.api.ICompliance", complianceImpl);
                    return (T) complianceImpl;
                }
                break;
            case -1216338652:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicAbilityService")) {
                    MusicAbilityServiceImpl musicAbilityServiceImpl = new MusicAbilityServiceImpl();
                    putService("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicAbilityService", musicAbilityServiceImpl);
                    return (T) musicAbilityServiceImpl;
                }
                break;
            case -1190387423:
                if (cls.getName().equals("com.ss.android.ugc.sicily.websocket.api.IWebSocket")) {
                    WebSocketImpl webSocketImpl = new WebSocketImpl();
                    putService("com.ss.android.ugc.sicily.websocket.api.IWebSocket", webSocketImpl);
                    return (T) webSocketImpl;
                }
                break;
            case -1028790282:
                if (cls.getName().equals("com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig")) {
                    // Likewise, the single binding for ICombineSubResponseConfig is only
                    // CombineSettingResponseConfig, while the set built for the same name holds
                    // four config objects.
                    CombineSettingResponseConfig combineSettingResponseConfig = new CombineSettingResponseConfig();
                    putService("com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig", combineSettingResponseConfig);
                    return (T) combineSettingResponseConfig;
                }
                break;
            case -989814155:
                if (cls.getName().equals("com.ss.android.ugc.sicily.account.api.cert.ICertService")) {
                    CertServiceImpl certServiceImpl = new CertServiceImpl();
                    putService("com.ss.android.ugc.sicily.account.api.cert.ICertService", certServiceImpl);
                    return (T) certServiceImpl;
                }
                break;
            case -934416366:
                if (cls.getName().equals("com.ss.android.ugc.sicily.homepage.api.tab.ITabPosService")) {
                    TabPositionService tabPositionService = new TabPositionService();
                    putService("com.ss.android.ugc.sicily.homepage.api.tab.ITabPosService", tabPositionService);
                    return (T) tabPositionService;
                }
                break;
            case -885737379:
                if (cls.getName().equals("com.ss.android.ugc.core.operator_api.IOperatorManager")) {
                    OperatorManagerImpl operatorManagerImpl = new OperatorManagerImpl();
                    putService("com.ss.android.ugc.core.operator_api.IOperatorManager", operatorManagerImpl);
                    return (T) operatorManagerImpl;
                }
                break;
            case -873795624:
                if (cls.getName().equals("com.ss.android.ugc.aweme.simkit.ISimKitService")) {
                    // SimKitService and the simplayer implementation in the next case come from
                    // aweme packages rather than sicily or core, but are created and cached
                    // through the same path as the rest.
                    SimKitService simKitService = new SimKitService();
                    putService("com.ss.android.ugc.aweme.simkit.ISimKitService", simKitService);
                    return (T) simKitService;
                }
                break;
            case 151327673:
                if (cls.getName().equals("com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService")) {
                    TTSimPlayerServiceImpl ttSimPlayerServiceImpl = new TTSimPlayerServiceImpl();
                    putService("com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService", ttSimPlayerServiceImpl);
                    return (T) ttSimPlayerServiceImpl;
                }
                break;
            case -859942945:
                if (cls.getName().equals("com.ss.android.ugc.sicily.applog.api.ICustomCommonParam")) {
                    AccountCustomCommonParam accountCustomCommonParam = new AccountCustomCommonParam();
                    putService("com.ss.android.ugc.sicily.applog.api.ICustomCommonParam", accountCustomCommonParam);
                    return (T) accountCustomCommonParam;
                }
                break;
            case -845401575:
                if (cls.getName().equals("com.ss.android.ugc.sicily.schema.api.zlink.IDeepLinkService")) {
                    DeepLinkServiceImpl deepLinkServiceImpl = new DeepLinkServiceImpl();
                    putService("com.ss.android.ugc.sicily.schema.api.zlink.IDeepLinkService", deepLinkServiceImpl);
                    return (T) deepLinkServiceImpl;
                }
                break;
            case -803772769:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IFoundationAVService")) {
                    AVServiceImpl avServiceImpl = new AVServiceImpl();
                    putService("com.ss.android.ugc.sicily.publishapi.IFoundationAVService", avServiceImpl);
                    return (T) avServiceImpl;
                }
                break;
            case -730682463:
                if (cls.getName().equals("com.ss.android.ugc.sicily.settingpage.api.ISettingPage")) {
                    SettingPageImpl settingPageImpl = new SettingPageImpl();
                    putService("com.ss.android.ugc.sicily.settingpage.api.ISettingPage", settingPageImpl);
                    return (T) settingPageImpl;
                }
                break;
            case -705546588:
                if (cls.getName().equals("com.ss.android.ugc.sicily.schema.api.ISchemaService")) {
                    SchemaServiceImpl schemaServiceImpl = new SchemaServiceImpl();
                    putService("com.ss.android.ugc.sicily.schema.api.ISchemaService", schemaServiceImpl);
                    return (T) schemaServiceImpl;
                }
                break;
            case -690766724:
                if (cls.getName().equals("com.ss.android.ugc.core.update_api.IAppUpdateService")) {
                    AppUpdateService appUpdateService = new AppUpdateService();
                    putService("com.ss.android.ugc.core.update_api.IAppUpdateService", appUpdateService);
                    return (T) appUpdateService;
                }
                break;
            case -666513552:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.IUserCenter")) {
                    UserCenter userCenter = new UserCenter();
                    putService("com.ss.android.ugc.sicily.cache_api.IUserCenter", userCenter);
                    return (T) userCenter;
                }
                break;
            case -602063981:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.IExtraCacheService")) {
                    ExtraCacheServiceImpl extraCacheServiceImpl = new ExtraCacheServiceImpl();
                    putService("com.ss.android.ugc.sicily.cache_api.IExtraCacheService", extraCacheServiceImpl);
                    return (T) extraCacheServiceImpl;
                }
                break;
            case -590726335:
                if (cls.getName().equals("com.ss.android.ugc.sicily.account.api.IAccount")) {
                    AccountImpl accountImpl = new AccountImpl();
                    putService("com.ss.android.ugc.sicily.account.api.IAccount", accountImpl);
                    return (T) accountImpl;
                }
                break;
            case -581838454:
                if (cls.getName().equals("com.ss.android.ugc.sicily.homepage.api.IHomepageService")) {
                    HomepageServiceImpl homepageServiceImpl = new HomepageServiceImpl();
                    putService("com.ss.android.ugc.sicily.homepage.api.IHomepageService", homepageServiceImpl);
                    return (T) homepageServiceImpl;
                }
                break;
            case -481473036:
                if (cls.getName().equals("com.ss.android.ugc.sicily.message.api.IMessageService")) {
                    MessageServiceImpl messageServiceImpl = new MessageServiceImpl();
                    putService("com.ss.android.ugc.sicily.message.api.IMessageService", messageServiceImpl);
                    return (T) messageServiceImpl;
                }
                break;
            case -405710599:
                if (cls.getName().equals("com.ss.android.ugc.core.profile_api.IProfileService")) {
                    ProfileServiceImpl profileServiceImpl = new ProfileServiceImpl();
                    putService("com.ss.android.ugc.core.profile_api.IProfileService", profileServiceImpl);
                    return (T) profileServiceImpl;
                }
                break;
            case -260386241:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IAVInitializer")) {
                    AVInitializerImpl avInitializerImpl = new AVInitializerImpl();
                    putService("com.ss.android.ugc.sicily.publishapi.IAVInitializer", avInitializerImpl);
                    return (T) avInitializerImpl;
                }
                break;
            case -195292500:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.ISicilyCacheService")) {
                    SicilyCacheServiceImpl sicilyCacheServiceImpl = new SicilyCacheServiceImpl();
                    putService("com.ss.android.ugc.sicily.cache_api.ISicilyCacheService", sicilyCacheServiceImpl);
                    return (T) sicilyCacheServiceImpl;
                }
                break;
            case -24140686:
                if (cls.getName().equals("com.ss.android.ugc.sicily.common.utils.privacy.IPrivacyPolicyAgreementManager")) {
                    PrivacyPolicyAgreementManagerImpl privacyPolicyAgreementManagerImpl = new PrivacyPolicyAgreementManagerImpl();
                    putService("com.ss.android.ugc.sicily.common.utils.privacy.IPrivacyPolicyAgreementManager", privacyPolicyAgreementManagerImpl);
                    return (T) privacyPolicyAgreementManagerImpl;
                }
                break;
            case 8698695:
                if (cls.getName().equals("com.ss.android.ugc.sicily.search.api.ISearchPageService")) {
                    SearchPageServiceImpl searchPageServiceImpl = new SearchPageServiceImpl();
                    putService("com.ss.android.ugc.sicily.search.api.ISearchPageService", searchPageServiceImpl);
                    return (T) searchPageServiceImpl;
                }
                break;
            case 62218689:
                if (cls.getName().equals("com.ss.android.ugc.sicily.sec.api.ISec")) {
                    SecImpl secImpl = new SecImpl();
                    putService("com.ss.android.ugc.sicily.sec.api.ISec", secImpl);
                    return (T) secImpl;
                }
                break;
            case 79055854:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.INetworkService")) {
                    // This INetworkService key is a different string from the INetwork key earlier
                    // in the switch. The two names resolve to different classes,
                    // MusicAPIServiceImpl here and NetworkImpl there, and each gets its own cache
                    // entry.
                    MusicAPIServiceImpl musicAPIServiceImpl = new MusicAPIServiceImpl();
                    putService("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.INetworkService", musicAPIServiceImpl);
                    return (T) musicAPIServiceImpl;
                }
                break;
            case -9222675:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.draft.AVMusicProvider")) {
                    // The key is AVMusicProvider from the publish draft package, while the object
                    // built is a DraftUpdateServiceImpl. The caller receives it typed as whatever
                    // cls it passed, through the unchecked cast in getService.
                    DraftUpdateServiceImpl draftUpdateServiceImpl = new DraftUpdateServiceImpl();
                    putService("com.ss.android.ugc.sicily.publish.draft.AVMusicProvider", draftUpdateServiceImpl);
                    return (T) draftUpdateServiceImpl;
                }
                break;
            case 105120120:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2")) {
                    MusicServiceV2Impl musicServiceV2Impl = new MusicServiceV2Impl();
                    putService("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2", musicServiceV2Impl);
                    return (T) musicServiceV2Impl;
                }
                break;
            case 318660340:
                if (cls.getName().equals("com.ss.android.ugc.sicily.comment.api.ICommentService")) {
                    CommentServiceImpl commentServiceImpl = new CommentServiceImpl();
                    putService("com.ss.android.ugc.sicily.comment.api.ICommentService", commentServiceImpl);
                    return (T) commentServiceImpl;
                }
                break;
            case 332909212:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IExternalService")) {
                    AVExternalServiceImpl avExternalServiceImpl = new AVExternalServiceImpl();
                    putService("com.ss.android.ugc.sicily.publishapi.IExternalService", avExternalServiceImpl);
                    return (T) avExternalServiceImpl;
                }
                break;
            case 586051976:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IAlbumOutService")) {
                    AlbumOutServiceImpl albumOutServiceImpl = new AlbumOutServiceImpl();
                    putService("com.ss.android.ugc.sicily.publishapi.IAlbumOutService", albumOutServiceImpl);
                    return (T) albumOutServiceImpl;
                }
                break;
            case 805195341:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalService")) {
                    // HostMusicExternalService answers IMusicExternalService from the music_api
                    // dependencies package. IMusicInternalService, near the end of the switch,
                    // resolves to a different class from the music_business package.
                    HostMusicExternalService hostMusicExternalService = new HostMusicExternalService();
                    putService("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalService", hostMusicExternalService);
                    return (T) hostMusicExternalService;
                }
                break;
            case 809638945:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService")) {
                    return (T) new SearchMusicServiceImpl();
                }
                break;
            case 846517026:
                if (cls.getName().equals("com.ss.android.ugc.sicily.bullet.api.IBulletService")) {
                    BulletServiceImpl bulletServiceImpl = new BulletServiceImpl();
                    putService("com.ss.android.ugc.sicily.bullet.api.IBulletService", bulletServiceImpl);
                    return (T) bulletServiceImpl;
                }
                break;
            case 880891924:
                if (cls.getName().equals("com.ss.android.ugc.sicily.lucky.api.ILuckyService")) {
                    LuckyServiceImpl luckyServiceImpl = new LuckyServiceImpl();
                    putService("com.ss.android.ugc.sicily.lucky.api.ILuckyService", luckyServiceImpl);
                    return (T) luckyServiceImpl;
                }
                break;
            case 892921405:
                if (cls.getName().equals("com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager")) {
                    BackFlowManagerImpl backFlowManagerImpl = new BackFlowManagerImpl();
                    putService("com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager", backFlowManagerImpl);
                    return (T) backFlowManagerImpl;
                }
                break;
            case -1354048772:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.MusicPreloadService")) {
                    MusicPreloaderServiceImpl musicPreloaderServiceImpl = new MusicPreloaderServiceImpl();
                    putService("com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.MusicPreloadService", musicPreloaderServiceImpl);
                    return (T) musicPreloaderServiceImpl;
                }
                break;
            case 927936405:
                if (cls.getName().equals("com.ss.android.ugc.sicily.applog.api.IApplog")) {
                    ApplogImpl applogImpl = new ApplogImpl();
                    putService("com.ss.android.ugc.sicily.applog.api.IApplog", applogImpl);
                    return (T) applogImpl;
                }
                break;
            case 976538760:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IVideoComposerService")) {
                    VideoComposerServiceImpl videoComposerServiceImpl = new VideoComposerServiceImpl();
                    putService("com.ss.android.ugc.sicily.publishapi.IVideoComposerService", videoComposerServiceImpl);
                    return (T) videoComposerServiceImpl;
                }
                break;
            case 1007021620:
                if (cls.getName().equals("com.ss.android.ugc.sicily.sticker.api.IStickerService")) {
                    StickerServiceImpl stickerServiceImpl = new StickerServiceImpl();
                    putService("com.ss.android.ugc.sicily.sticker.api.IStickerService", stickerServiceImpl);
                    return (T) stickerServiceImpl;
                }
                break;
            case 1053138897:
                if (cls.getName().equals("com.ss.android.ugc.sicily.video.api.IPlayStats")) {
                    PlayStatsImpl playStatsImpl = new PlayStatsImpl();
                    putService("com.ss.android.ugc.sicily.video.api.IPlayStats", playStatsImpl);
                    return (T) playStatsImpl;
                }
                break;
            case 1090124318:
                if (cls.getName().equals("com.ss.android.ugc.sicily.homepage.api.launch.ILaunchTimeTracker")) {
                    LaunchTimeTrackerImpl launchTimeTrackerImpl = new LaunchTimeTrackerImpl();
                    putService("com.ss.android.ugc.sicily.homepage.api.launch.ILaunchTimeTracker", launchTimeTrackerImpl);
                    return (T) launchTimeTrackerImpl;
                }
                break;
            case 1324082467:
                if (cls.getName().equals("com.ss.android.ugc.sicily.video.api.IVideoDetailService")) {
                    VideoDetailServiceImpl videoDetailServiceImpl = new VideoDetailServiceImpl();
                    putService("com.ss.android.ugc.sicily.video.api.IVideoDetailService", videoDetailServiceImpl);
                    return (T) videoDetailServiceImpl;
                }
                break;
            case 1370308206:
                if (cls.getName().equals("com.ss.android.ugc.sicily.network.api.download.IDownloadService")) {
                    DownloadServiceImpl downloadServiceImpl = new DownloadServiceImpl();
                    putService("com.ss.android.ugc.sicily.network.api.download.IDownloadService", downloadServiceImpl);
                    return (T) downloadServiceImpl;
                }
                break;
            case 1415381009:
                if (cls.getName().equals("com.ss.android.ugc.sicily.slides.api.ISlidesDetailService")) {
                    SlidesDetailServiceImpl slidesDetailServiceImpl = new SlidesDetailServiceImpl();
                    putService("com.ss.android.ugc.sicily.slides.api.ISlidesDetailService", slidesDetailServiceImpl);
                    return (T) slidesDetailServiceImpl;
                }
                break;
            case 1494116925:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager")) {
                    SicilyUpdaterManager sicilyUpdaterManager = new SicilyUpdaterManager();
                    putService("com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager", sicilyUpdaterManager);
                    return (T) sicilyUpdaterManager;
                }
                break;
            case 1577352197:
                if (cls.getName().equals("com.ss.android.ugc.core.im_api.IIMService")) {
                    ImServiceImpl imServiceImpl = new ImServiceImpl();
                    putService("com.ss.android.ugc.core.im_api.IIMService", imServiceImpl);
                    return (T) imServiceImpl;
                }
                break;
            case 1585478692:
                if (cls.getName().equals("com.ss.android.ugc.sicily.player.api.IPlayerService")) {
                    PlayerServiceImpl playerServiceImpl = new PlayerServiceImpl();
                    putService("com.ss.android.ugc.sicily.player.api.IPlayerService", playerServiceImpl);
                    return (T) playerServiceImpl;
                }
                break;
            case 1777493164:
                if (cls.getName().equals("com.ss.android.ugc.sicily.mention.service.IFamiliarService")) {
                    FamiliarServiceImpl familiarServiceImpl = new FamiliarServiceImpl();
                    putService("com.ss.android.ugc.sicily.mention.service.IFamiliarService", familiarServiceImpl);
                    return (T) familiarServiceImpl;
                }
                break;
            case 1806256007:
                if (cls.getName().equals("com.ss.android.ugc.core.follow.IFollowServiceManager")) {
                    FollowServiceManager followServiceManager = new FollowServiceManager();
                    putService("com.ss.android.ugc.core.follow.IFollowServiceManager", followServiceManager);
                    return (T) followServiceManager;
                }
                break;
            case 2003309261:
                if (cls.getName().equals("com.ss.android.ugc.core.collect.ICollectPopupServiceManager")) {
                    CollectPopupServiceManager collectPopupServiceManager = new CollectPopupServiceManager();
                    putService("com.ss.android.ugc.core.collect.ICollectPopupServiceManager", collectPopupServiceManager);
                    return (T) collectPopupServiceManager;
                }
                break;
            case 2012781610:
                if (cls.getName().equals("com.ss.android.ugc.core.feedapi.IFeedOutService")) {
                    FeedOutServiceImpl feedOutServiceImpl = new FeedOutServiceImpl();
                    putService("com.ss.android.ugc.core.feedapi.IFeedOutService", feedOutServiceImpl);
                    return (T) feedOutServiceImpl;
                }
                break;
            case 2032660128:
                if (cls.getName().equals("com.ss.android.ugc.sicily.settings.api.ISettingsService")) {
                    SettingsServiceImpl settingsServiceImpl = new SettingsServiceImpl();
                    putService("com.ss.android.ugc.sicily.settings.api.ISettingsService", settingsServiceImpl);
                    return (T) settingsServiceImpl;
                }
                break;
            case 2044741060:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.IMusicInternalService")) {
                    MusicInternalServiceImpl musicInternalServiceImpl = new MusicInternalServiceImpl();
                    // When a case is added, its createServices counterpart needs the same literal.
                    // The two switches are separate, and each name's single and set bindings can
                    // differ, as they do for IJSBridge.
                    putService("com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.IMusicInternalService", musicInternalServiceImpl);
                    return (T) musicInternalServiceImpl;
                }
                break;
            // Both names with no case and hash matches that fail their equals check end up here,
            // after the switch.
            default:
                break;
        }
        // Consulted only when the switch has produced nothing. The proxy receives the requested
        // class, and its result is returned when it reports support.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 9009);
        if (proxy.isSupported) {
            // A proxy-supplied result is neither stored in services nor recorded as unbound. Each
            // later request for this name therefore takes the monitor, runs the switch and asks
            // the proxy again.
            return (T) proxy.result;
        }
        // Recorded while the monitor is held. getService checks this set on its fast path, so from
        // then on this name returns null without locking or reaching the switch. No code in this
        // class clears the mark.
        this.missingServices.add(cls.getName());
        // An interface with no binding yields null rather than an exception, so callers of
        // getService must check the result before using it.
        return null;
    }

    // Builds and caches every implementation bound to the interface name; unknown names are remembered as missing.
    private <T> Set<T> createServices(Class<T> cls) {
        // Uses the same hash-then-equals dispatch as createService. Each matching case builds a
        // new HashSet, fills it with newly constructed objects, caches it through putServices and
        // returns it. None of these objects is shared with the single-instance cache.
        switch (cls.getName().hashCode()) {
            case -1926124415:
                if (cls.getName().equals("com.ss.android.ugc.sicily.verify.api.IVerify")) {
                    // The set is a raw HashSet: elements go in as Object and the set is returned
                    // as Set<T> without checks. An element of the wrong type only shows up as a
                    // ClassCastException when a caller reads it as T.
                    Set set = new HashSet();
                    set.add(new VerifyImpl());
                    putServices("com.ss.android.ugc.sicily.verify.api.IVerify", set);
                    return set;
                }
                break;
            case -1883229636:
                if (cls.getName().equals("ISafeModeService")) {
                    Set set = new HashSet();
                    set.add(new SafeModeServiceImpl());
                    putServices("ISafeModeService", set);
                    return set;
                }
                break;
            case -1865749907:
                if (cls.getName().equals("com.ss.android.ugc.sicily.bullet.api.IWebViewService")) {
                    Set set = new HashSet();
                    set.add(new OverrideMailUrl());
                    putServices("com.ss.android.ugc.sicily.bullet.api.IWebViewService", set);
                    return set;
                }
                break;
            case -1794485021:
                if (cls.getName().equals("com.ss.android.ugc.sicily.bullet.api.IJSBridge")) {
                    Set set = new HashSet();
                    // The first of nine bridge objects bound to IJSBridge. Each is built just for
                    // this set and is independent of the GetUserAppVersionMethod that
                    // createService caches for single lookups.
                    set.add(new GetUserAppVersionMethod());
                    set.add(new ChangeAvatarBridge());
                    set.add(new WriteRecommendSwitch());
                    set.add(new PreviewImagesBridge());
                    set.add(new TestToastMethod());
                    set.add(new TestToastMethod2());
                    set.add(new DeviceIdQueryStatsMethod());
                    set.add(new OpenBrowserMethod());
                    set.add(new ReadRecommendSwitch());
                    // Cached only after all nine adds complete. If any of those constructors
                    // throws, no set is stored and no unbound mark is made, so the next
                    // getServices call rebuilds the whole set.
                    putServices("com.ss.android.ugc.sicily.bullet.api.IJSBridge", set);
                    return set;
                }
                break;
            case -1744698456:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IPublishOutService")) {
                    Set set = new HashSet();
                    set.add(new PublishOutService());
                    putServices("com.ss.android.ugc.sicily.publishapi.IPublishOutService", set);
                    return set;
                }
                break;
            case -1594804479:
                if (cls.getName().equals("com.ss.android.ugc.sicily.share.api.IShare")) {
                    Set set = new HashSet();
                    set.add(new ShareImpl());
                    putServices("com.ss.android.ugc.sicily.share.api.IShare", set);
                    return set;
                }
                break;
            case -1518236001:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.ve.IEffectPlatformFactory")) {
                    Set set = new HashSet();
                    set.add(new EffectPlatformFactory());
                    putServices("com.ss.android.ugc.sicily.publish.edit.ve.IEffectPlatformFactory", set);
                    return set;
                }
                break;
            case -1377798781:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge.IMusicDependService")) {
                    Set set = new HashSet();
                    set.add(new MusicDependServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge.IMusicDependService", set);
                    return set;
                }
                break;
            case -1348860703:
                if (cls.getName().equals("com.ss.android.ugc.sicily.network.api.INetwork")) {
                    Set set = new HashSet();
                    set.add(new NetworkImpl());
                    putServices("com.ss.android.ugc.sicily.network.api.INetwork", set);
                    return set;
                }
                break;
            case -1304371259:
                if (cls.getName().equals("com.ss.android.ugc.sicily.compliance.api.ICompliance")) {
                    Set set = new HashSet();
                    set.add(new ComplianceImpl());
                    putServices("com.ss.android.ugc.sicily.compliance.api.ICompliance", set);
                    return set;
                }
                break;
            case -1216338652:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicAbilityService")) {
                    Set set = new HashSet();
                    set.add(new MusicAbilityServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicAbilityService", set);
                    return set;
                }
                break;
            case -1190387423:
                if (cls.getName().equals("com.ss.android.ugc.sicily.websocket.api.IWebSocket")) {
                    Set set = new HashSet();
                    set.add(new WebSocketImpl());
                    putServices("com.ss.android.ugc.sicily.websocket.api.IWebSocket", set);
                    return set;
                }
                break;
            case -1028790282:
                if (cls.getName().equals("com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig")) {
                    Set set = new HashSet();
                    // Four config objects are bound to one interface. As with IJSBridge,
                    // iterating the set does not follow the order in which they were added.
                    set.add(new CombineSettingResponseConfig());
                    set.add(new CombineShareSettingConfig());
                    set.add(new CombineMinorResponseConfig());
                    set.add(new CombineLauncherResponseConfig());
                    // Cached after all four adds. Within this registry, only getServices yields
                    // CombineShareSettingConfig, CombineMinorResponseConfig and
                    // CombineLauncherResponseConfig, since the single-instance path returns only
                    // CombineSettingResponseConfig for this name.
                    putServices("com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig", set);
                    return set;
                }
                break;
            case -989814155:
                if (cls.getName().equals("com.ss.android.ugc.sicily.account.api.cert.ICertService")) {
                    Set set = new HashSet();
                    set.add(new CertServiceImpl());
                    putServices("com.ss.android.ugc.sicily.account.api.cert.ICertService", set);
                    return set;
                }
                break;
            case -934416366:
                if (cls.getName().equals("com.ss.android.ugc.sicily.homepage.api.tab.ITabPosService")) {
                    Set set = new HashSet();
                    set.add(new TabPositionService());
                    putServices("com.ss.android.ugc.sicily.homepage.api.tab.ITabPosService", set);
                    return set;
                }
                break;
            case -885737379:
                if (cls.getName().equals("com.ss.android.ugc.core.operator_api.IOperatorManager")) {
                    Set set = new HashSet();
                    set.add(new OperatorManagerImpl());
                    putServices("com.ss.android.ugc.core.operator_api.IOperatorManager", set);
                    return set;
                }
                break;
            case -873795624:
                if (cls.getName().equals("com.ss.android.ugc.aweme.simkit.ISimKitService")) {
                    Set set = new HashSet();
                    set.add(new SimKitService());
                    putServices("com.ss.android.ugc.aweme.simkit.ISimKitService", set);
                    return set;
                }
                break;
            // This case is placed among others regardless of the numeric order of labels. Dispatch
            // depends only on a label equalling the hash of the literal it guards.
            case 151327673:
                if (cls.getName().equals("com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService")) {
                    Set set = new HashSet();
                    set.add(new TTSimPlayerServiceImpl());
                    putServices("com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService", set);
                    return set;
                }
                break;
            case -859942945:
                if (cls.getName().equals("com.ss.android.ugc.sicily.applog.api.ICustomCommonParam")) {
                    Set set = new HashSet();
                    set.add(new AccountCustomCommonParam());
                    putServices("com.ss.android.ugc.sicily.applog.api.ICustomCommonParam", set);
                    return set;
                }
                break;
            case -845401575:
                if (cls.getName().equals("com.ss.android.ugc.sicily.schema.api.zlink.IDeepLinkService")) {
                    Set set = new HashSet();
                    set.add(new DeepLinkServiceImpl());
                    putServices("com.ss.android.ugc.sicily.schema.api.zlink.IDeepLinkService", set);
                    return set;
                }
                break;
            case -803772769:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IFoundationAVService")) {
                    Set set = new HashSet();
                    set.add(new AVServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publishapi.IFoundationAVService", set);
                    return set;
                }
                break;
            case -730682463:
                if (cls.getName().equals("com.ss.android.ugc.sicily.settingpage.api.ISettingPage")) {
                    Set set = new HashSet();
                    set.add(new SettingPageImpl());
                    putServices("com.ss.android.ugc.sicily.settingpage.api.ISettingPage", set);
                    return set;
                }
                break;
            case -705546588:
                if (cls.getName().equals("com.ss.android.ugc.sicily.schema.api.ISchemaService")) {
                    Set set = new HashSet();
                    set.add(new SchemaServiceImpl());
                    putServices("com.ss.android.ugc.sicily.schema.api.ISchemaService", set);
                    return set;
                }
                break;
            case -690766724:
                if (cls.getName().equals("com.ss.android.ugc.core.update_api.IAppUpdateService")) {
                    Set set = new HashSet();
                    set.add(new AppUpdateService());
                    putServices("com.ss.android.ugc.core.update_api.IAppUpdateService", set);
                    return set;
                }
                break;
            case -666513552:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.IUserCenter")) {
                    Set set = new HashSet();
                    set.add(new UserCenter());
                    putServices("com.ss.android.ugc.sicily.cache_api.IUserCenter", set);
                    return set;
                }
                break;
            case -602063981:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.IExtraCacheService")) {
                    Set set = new HashSet();
                    set.add(new ExtraCacheServiceImpl());
                    putServices("com.ss.android.ugc.sicily.cache_api.IExtraCacheService", set);
                    return set;
                }
                break;
            case -590726335:
                if (cls.getName().equals("com.ss.android.ugc.sicily.account.api.IAccount")) {
                    Set set = new HashSet();
                    set.add(new AccountImpl());
                    putServices("com.ss.android.ugc.sicily.account.api.IAccount", set);
                    return set;
                }
                break;
            case -581838454:
                if (cls.getName().equals("com.ss.android.ugc.sicily.homepage.api.IHomepageService")) {
                    Set set = new HashSet();
                    set.add(new HomepageServiceImpl());
                    putServices("com.ss.android.ugc.sicily.homepage.api.IHomepageService", set);
                    return set;
                }
                break;
            case -481473036:
                if (cls.getName().equals("com.ss.android.ugc.sicily.message.api.IMessageService")) {
                    Set set = new HashSet();
                    set.add(new MessageServiceImpl());
                    putServices("com.ss.android.ugc.sicily.message.api.IMessageService", set);
                    return set;
                }
                break;
            case -405710599:
                if (cls.getName().equals("com.ss.android.ugc.core.profile_api.IProfileService")) {
                    Set set = new HashSet();
                    set.add(new ProfileServiceImpl());
                    putServices("com.ss.android.ugc.core.profile_api.IProfileService", set);
                    return set;
                }
                break;
            case -260386241:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IAVInitializer")) {
                    Set set = new HashSet();
                    set.add(new AVInitializerImpl());
                    putServices("com.ss.android.ugc.sicily.publishapi.IAVInitializer", set);
                    return set;
                }
                break;
            case -195292500:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.ISicilyCacheService")) {
                    Set set = new HashSet();
                    set.add(new SicilyCacheServiceImpl());
                    putServices("com.ss.android.ugc.sicily.cache_api.ISicilyCacheService", set);
                    return set;
                }
                break;
            case -24140686:
                if (cls.getName().equals("com.ss.android.ugc.sicily.common.utils.privacy.IPrivacyPolicyAgreementManager")) {
                    Set set = new HashSet();
                    set.add(new PrivacyPolicyAgreementManagerImpl());
                    putServices("com.ss.android.ugc.sicily.common.utils.privacy.IPrivacyPolicyAgreementManager", set);
                    return set;
                }
                break;
            case 8698695:
                if (cls.getName().equals("com.ss.android.ugc.sicily.search.api.ISearchPageService")) {
                    Set set = new HashSet();
                    set.add(new SearchPageServiceImpl());
                    putServices("com.ss.android.ugc.sicily.search.api.ISearchPageService", set);
                    return set;
                }
                break;
            case 62218689:
                if (cls.getName().equals("com.ss.android.ugc.sicily.sec.api.ISec")) {
                    Set set = new HashSet();
                    set.add(new SecImpl());
                    putServices("com.ss.android.ugc.sicily.sec.api.ISec", set);
                    return set;
                }
                break;
            case 79055854:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.INetworkService")) {
                    Set set = new HashSet();
                    set.add(new MusicAPIServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.INetworkService", set);
                    return set;
                }
                break;
            case -9222675:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.draft.AVMusicProvider")) {
                    Set set = new HashSet();
                    set.add(new DraftUpdateServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publish.draft.AVMusicProvider", set);
                    return set;
                }
                break;
            case 105120120:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2")) {
                    Set set = new HashSet();
                    set.add(new MusicServiceV2Impl());
                    putServices("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2", set);
                    return set;
                }
                break;
            case 318660340:
                if (cls.getName().equals("com.ss.android.ugc.sicily.comment.api.ICommentService")) {
                    Set set = new HashSet();
                    set.add(new CommentServiceImpl());
                    putServices("com.ss.android.ugc.sicily.comment.api.ICommentService", set);
                    return set;
                }
                break;
            case 332909212:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IExternalService")) {
                    Set set = new HashSet();
                    set.add(new AVExternalServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publishapi.IExternalService", set);
                    return set;
                }
                break;
            case 586051976:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IAlbumOutService")) {
                    Set set = new HashSet();
                    set.add(new AlbumOutServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publishapi.IAlbumOutService", set);
                    return set;
                }
                break;
            case 809638945:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService")) {
                    Set set = new HashSet();
                    set.add(new SearchMusicServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService", set);
                    return set;
                }
                break;
            case 846517026:
                if (cls.getName().equals("com.ss.android.ugc.sicily.bullet.api.IBulletService")) {
                    Set set = new HashSet();
                    set.add(new BulletServiceImpl());
                    putServices("com.ss.android.ugc.sicily.bullet.api.IBulletService", set);
                    return set;
                }
                break;
            case 880891924:
                if (cls.getName().equals("com.ss.android.ugc.sicily.lucky.api.ILuckyService")) {
                    Set set = new HashSet();
                    set.add(new LuckyServiceImpl());
                    putServices("com.ss.android.ugc.sicily.lucky.api.ILuckyService", set);
                    return set;
                }
                break;
            case 892921405:
                if (cls.getName().equals("com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager")) {
                    Set set = new HashSet();
                    set.add(new BackFlowManagerImpl());
                    putServices("com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager", set);
                    return set;
                }
                break;
            case -1354048772:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.MusicPreloadService")) {
                    Set set = new HashSet();
                    set.add(new MusicPreloaderServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.MusicPreloadService", set);
                    return set;
                }
                break;
            case 927936405:
                if (cls.getName().equals("com.ss.android.ugc.sicily.applog.api.IApplog")) {
                    Set set = new HashSet();
                    set.add(new ApplogImpl());
                    putServices("com.ss.android.ugc.sicily.applog.api.IApplog", set);
                    return set;
                }
                break;
            case 976538760:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IVideoComposerService")) {
                    Set set = new HashSet();
                    set.add(new VideoComposerServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publishapi.IVideoComposerService", set);
                    return set;
                }
                break;
            case 1007021620:
                if (cls.getName().equals("com.ss.android.ugc.sicily.sticker.api.IStickerService")) {
                    Set set = new HashSet();
                    set.add(new StickerServiceImpl());
                    putServices("com.ss.android.ugc.sicily.sticker.api.IStickerService", set);
                    return set;
                }
                break;
            case 1053138897:
                if (cls.getName().equals("com.ss.android.ugc.sicily.video.api.IPlayStats")) {
                    Set set = new HashSet();
                    set.add(new PlayStatsImpl());
                    putServices("com.ss.android.ugc.sicily.video.api.IPlayStats", set);
                    return set;
                }
                break;
            case 1090124318:
                if (cls.getName().equals("com.ss.android.ugc.sicily.homepage.api.launch.ILaunchTimeTracker")) {
                    Set set = new HashSet();
                    set.add(new LaunchTimeTrackerImpl());
                    putServices("com.ss.android.ugc.sicily.homepage.api.launch.ILaunchTimeTracker", set);
                    return set;
                }
                break;
            case 1324082467:
                if (cls.getName().equals("com.ss.android.ugc.sicily.video.api.IVideoDetailService")) {
                    Set set = new HashSet();
                    set.add(new VideoDetailServiceImpl());
                    putServices("com.ss.android.ugc.sicily.video.api.IVideoDetailService", set);
                    return set;
                }
                break;
            case 1370308206:
                if (cls.getName().equals("com.ss.android.ugc.sicily.network.api.download.IDownloadService")) {
                    Set set = new HashSet();
                    set.add(new DownloadServiceImpl());
                    putServices("com.ss.android.ugc.sicily.network.api.download.IDownloadService", set);
                    return set;
                }
                break;
            case 1415381009:
                if (cls.getName().equals("com.ss.android.ugc.sicily.slides.api.ISlidesDetailService")) {
                    Set set = new HashSet();
                    set.add(new SlidesDetailServiceImpl());
                    putServices("com.ss.android.ugc.sicily.slides.api.ISlidesDetailService", set);
                    return set;
                }
                break;
            case 1494116925:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager")) {
                    Set set = new HashSet();
                    set.add(new SicilyUpdaterManager());
                    putServices("com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager", set);
                    return set;
                }
                break;
            case 1577352197:
                if (cls.getName().equals("com.ss.android.ugc.core.im_api.IIMService")) {
                    Set set = new HashSet();
                    set.add(new ImServiceImpl());
                    putServices("com.ss.android.ugc.core.im_api.IIMService", set);
                    return set;
                }
                break;
            case 1585478692:
                if (cls.getName().equals("com.ss.android.ugc.sicily.player.api.IPlayerService")) {
                    Set set = new HashSet();
                    set.add(new PlayerServiceImpl());
                    putServices("com.ss.android.ugc.sicily.player.api.IPlayerService", set);
                    return set;
                }
                break;
            case 1777493164:
                if (cls.getName().equals("com.ss.android.ugc.sicily.mention.service.IFamiliarService")) {
                    Set set = new HashSet();
                    set.add(new FamiliarServiceImpl());
                    putServices("com.ss.android.ugc.sicily.mention.service.IFamiliarService", set);
                    return set;
                }
                break;
            case 1806256007:
                if (cls.getName().equals("com.ss.android.ugc.core.follow.IFollowServiceManager")) {
                    Set set = new HashSet();
                    set.add(new FollowServiceManager());
                    putServices("com.ss.android.ugc.core.follow.IFollowServiceManager", set);
                    return set;
                }
                break;
            case 2003309261:
                if (cls.getName().equals("com.ss.android.ugc.core.collect.ICollectPopupServiceManager")) {
                    Set set = new HashSet();
                    set.add(new CollectPopupServiceManager());
                    putServices("com.ss.android.ugc.core.collect.ICollectPopupServiceManager", set);
                    return set;
                }
                break;
            case 2012781610:
                if (cls.getName().equals("com.ss.android.ugc.core.feedapi.IFeedOutService")) {
                    Set set = new HashSet();
                    set.add(new FeedOutServiceImpl());
                    putServices("com.ss.android.ugc.core.feedapi.IFeedOutService", set);
                    return set;
                }
                break;
            case 2032660128:
                if (cls.getName().equals("com.ss.android.ugc.sicily.settings.api.ISettingsService")) {
                    Set set = new HashSet();
                    set.add(new SettingsServiceImpl());
                    putServices("com.ss.android.ugc.sicily.settings.api.ISettingsService", set);
                    return set;
                }
                break;
            case 2044741060:
                // A new set binding follows the same steps as here: a case labelled with the
                // name's hashCode, an equals check on the same literal, a new HashSet, the adds,
                // then putServices and return.
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.IMusicInternalService")) {
                    Set set = new HashSet();
                    set.add(new MusicInternalServiceImpl());
                    putServices("com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.IMusicInternalService", set);
                    return set;
                }
                break;
            // As in createService, names with no case and hash matches that fail equals both go on
            // to the proxy fallback below.
            default:
                break;
        }
        // Fallback for set lookups, consulted with the requested class. It passes an integer
        // different from the one the single-instance fallback uses.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 9012);
        if (proxy.isSupported) {
            // As with single lookups, a proxy result is returned uncached and without an unbound
            // mark. The next getServices for this name repeats the lock, the switch and the proxy
            // call.
            return (Set) proxy.result;
        }
        // From now on getServices returns null for this name from its fast path, without locking,
        // and no code in this class removes the entry.
        this.missingMultiServices.add(cls.getName());
        // An unbound name yields null, not an empty set, so callers that iterate the result must
        // check for null first.
        return null;
    }
}
