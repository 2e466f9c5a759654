/*
 * Maps service interface classes to implementation objects, keyed by each class's binary name, and
 * hands out one shared locator for the whole process. A lookup first lets the PatchProxy redirect
 * supply the answer. If it does not, the lookup tries a registered factory, then the object cached
 * in services, then, for names already marked unresolved, the installed hook. Only a name that has
 * none of these reaches createService. That method matches the name against a fixed list of known
 * interfaces, builds the matching default and, for most of them, caches it through register so
 * later lookups return the same object. Names it does not know are marked unresolved, and from
 * then on only a factory, a cached entry or the hook can serve them.
 */
package com.ss.android.ugc.aweme.framework.services;

import android.text.TextUtils;

import com.evnoza.BHApplogDowngrade;
import com.evnoza.BHNetTagDowngrade;
import com.evnoza.BHSlardarDowngrade;
import com.evnoza.BTCHConfigDowngrade;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.ies.web.jsbridge2.JsBridge2ConfigDefault;
import com.bytedance.router.SmartRouterConfigDefault;
import com.ss.android.ugc.aweme.framework.services.dyext.impl.AsyncServiceDefaultImpl;
import com.ss.android.ugc.aweme.framework.services.dyext.impl.LoadPluginDefaultImpl;
import com.ss.android.ugc.core.collect.CollectPopupServiceManagerDefault;
import com.ss.android.ugc.core.im_api.IMServiceDefault;
import com.ss.android.ugc.core.profile_api.ProfileServiceDefault;
import com.ss.android.ugc.sicily.account.api.AccountServiceDefault;
import com.ss.android.ugc.sicily.account.api.cert.CertServiceDefault;
import com.ss.android.ugc.sicily.bullet.api.BulletServiceDefault;
import com.ss.android.ugc.sicily.cache_api.ExtraCacheServiceDefault;
import com.ss.android.ugc.sicily.cache_api.SicilyCacheServiceDefault;
import com.ss.android.ugc.sicily.comment.api.CommentServiceDefault;
import com.ss.android.ugc.sicily.compliance.api.ComplianceServiceDefault;
import com.ss.android.ugc.sicily.localtest.api.LocalTestServiceDefault;
import com.ss.android.ugc.sicily.lucky.api.LuckyServiceDefault;
import com.ss.android.ugc.sicily.mention.service.FamiliarServiceDefault;
import com.ss.android.ugc.sicily.message.api.MessageServiceDefault;
import com.ss.android.ugc.sicily.player.api.PlayerServiceDefault;
import com.ss.android.ugc.sicily.publish.draft.DraftUpdateServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge.MusicDependServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.ICollectMusicManagerDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.IMusicNetworkServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.AwemeMusicHandlerDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.ChooseMusicServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2Default;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicAbilityServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicHttpsSwitchDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.MusicServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.SearchMusicDepentServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.settings.MusicSettingsDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.IMusicInternalServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.MusicPreloaderServiceDefault;
import com.ss.android.ugc.sicily.publish.edit.music.music_detail_api.service.MusicDetailServiceDefault;
import com.ss.android.ugc.sicily.publishapi.AVInitializerDefault;
import com.ss.android.ugc.sicily.publishapi.AlbumOutServiceDefault;
import com.ss.android.ugc.sicily.publishapi.DefaultPublishOutService;
import com.ss.android.ugc.sicily.publishapi.DefaultVideoComposerService;
import com.ss.android.ugc.sicily.publishapi.ExternalServiceDefault;
import com.ss.android.ugc.sicily.publishapi.publishservice.DefaultAVPublishService;
import com.ss.android.ugc.sicily.schema.api.SchemaServiceDefault;
import com.ss.android.ugc.sicily.schema.api.zlink.DeepLinkServiceDefault;
import com.ss.android.ugc.sicily.search.api.SearchPageServiceDefault;
import com.ss.android.ugc.sicily.sec.api.SecServiceDefault;
import com.ss.android.ugc.sicily.settingpage.api.SettingPageServiceDefault;
import com.ss.android.ugc.sicily.settings.api.SettingsServiceDefault;
import com.ss.android.ugc.sicily.share.api.backflow.IBackflowManagerDefault;
import com.ss.android.ugc.sicily.slides.api.SlidesDetailServiceDefault;
import com.ss.android.ugc.sicily.sticker.api.StickerServiceDefault;
import com.ss.android.ugc.sicily.verify.api.VerifyServiceDefault;
import com.ss.android.ugc.sicily.video.api.PlayStatsDefault;
import com.ss.android.ugc.sicily.video.api.VideoDetailServiceDefault;
import com.ss.android.ugc.sicily.websocket.api.WebSocketServiceDefault;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.SafeModeServiceDefault;

/**
 * Resolves service interfaces by their binary class name. getService checks, in order, a
 * registered factory, a cached instance and a built-in default for known names. Names with no
 * default and no patched result are remembered as unresolved; for them getService asks the
 * installed ServiceHook, if any, and otherwise returns null.
 */
public class ServiceLocator {
    /**
     * Checked at the start of most methods here: when PatchProxy.proxy reports isSupported for a
     * call, the method returns the proxied result and skips its own body, so every path below runs
     * only when the redirect declines.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Keyed by binary class name; a factory here wins over every other source, and getService
     * calls create() on each lookup without caching the result, so whether callers share an
     * instance is up to the factory itself.
     */
    public Map<String, ServiceFactory> factories = new ConcurrentHashMap<>();
    /**
     * Keyed by binary class name; filled by register when createService builds a default, and read
     * by getService before anything else is built, which is what turns the first built default
     * into the shared one.
     */
    public Map<String, Object> services = new ConcurrentHashMap<>();
    /**
     * Read only by isEnabled: maps a binary class name to the key that is looked up in
     * enabledNames. A missing or empty mapping makes isEnabled return false.
     */
    public final Map<String, String> classNames = new ConcurrentHashMap<>();
    /**
     * Holds the keys that isEnabled treats as switched on; a synchronized wrapper, so single add,
     * remove and contains calls are safe across threads.
     */
    public final Set<String> enabledNames = Collections.synchronizedSet(new HashSet<>());
    /**
     * Binary names that createService failed to match and the redirect did not answer; getService
     * reads it to route such names straight to the hook instead of re-running the switch.
     */
    public final Set<String> unresolvedNames = Collections.synchronizedSet(new HashSet<>());

    /**
     * Returns the process-wide locator, unless the redirect supplies a different object for this
     * call.
     */
    public static ServiceLocator getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 8976);
        if (result.isSupported) {
            return (ServiceLocator) result.result;
        }
        // Touching ServiceHolder.INSTANCE here triggers that class's initialization on first use;
        // the JVM runs a class initializer once and makes other threads wait for it, so the
        // locator is built lazily and exactly once without explicit locking.
        return ServiceHolder.INSTANCE;
    }

    /**
     * Holder for the singleton; kept separate from ServiceLocator so the instance is created on
     * the first getInstance call rather than when ServiceLocator itself is loaded.
     */
    public static class ServiceHolder {
        public static final ServiceLocator INSTANCE = new ServiceLocator();
    }

    /**
     * The same instance as getInstance, under the names its callers use.
     */
    public static ServiceLocator get() {
        return getInstance();
    }

    /**
     * Another name for getInstance; all three accessors reach the same holder instance unless the
     * redirect answers.
     */
    public static ServiceLocator getRegistry() {
        return getInstance();
    }

    /**
     * Serves the classes of a module that keeps its services to itself (the IM module installs
     * one). It is asked only for names the locator marked unresolved, so it never shadows a
     * factory, a cached instance or a built-in default. Null until a module installs one.
     */
    public volatile ServiceHook serviceManager;

    /**
     * Contract for the fallback installed in serviceManager: it receives the interface class and a
     * lazy flag, and its return value, null included, is passed straight back to the getService
     * caller.
     */
    public interface ServiceHook {
        <T> T getService(Class<T> serviceClass, boolean supportLazyService);
    }

    /**
     * Returns null when no hook is installed, so an unresolved name with no hook yields null from
     * getService rather than an exception.
     */
    private <T> T getHookedService(Class<T> cls) {
        // The volatile field is read once into a local so the null check and the call use the same
        // hook even if another thread installs or replaces it in between.
        ServiceHook hook = serviceManager;
        return hook != null ? hook.getService(cls, false) : null;
    }

    /**
     * The same lookup as getService.
     */
    public <T> T get(Class<T> cls) {
        return getService(cls);
    }

    /**
     * The same lookup as getService(cls): the locator builds its defaults on first use whatever
     * supportLazyService says, and asks the hook with false.
     */
    public <T> T getService(Class<T> cls, boolean supportLazyService) {
        return getService(cls);
    }

    /**
     * Every implementation bound to cls, as ServiceLocator2 gathers them: factories, the registry's
     * bindings or located implementations. Never null; empty when there is none.
     */
    public <T> Set<T> getServices(Class<T> cls) {
        return ServiceLocator2.getInstance().getServices(cls);
    }

    /**
     * Answers through two lookups: the class's binary name is mapped through classNames to a key,
     * and that key must be present in enabledNames. For example, if classNames maps "a.IFoo" to
     * "foo" and enabledNames holds "foo", the result is true; if the mapping is null or empty, the
     * result is false regardless of enabledNames.
     */
    public boolean isEnabled(Class cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 8971);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // cls must be non-null; getName is called on it directly.
        String str = classNames.get(cls.getName());
        if (!TextUtils.isEmpty(str)) {
            return enabledNames.contains(str);
        }
        // Reached when the class has no mapping or maps to an empty string; TextUtils.isEmpty
        // treats null and zero-length strings alike.
        return false;
    }

    /**
     * Resolves cls in a fixed order: redirect, factory, cached object, hook for unresolved names,
     * then createService for names not seen before. For example, the first call for IVerify finds
     * no factory, no cache entry and no unresolved mark, so createService builds and caches a
     * VerifyServiceDefault. The second call returns that same object from services. cls must be
     * non-null.
     */
    public <T> T getService(Class<T> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 8974);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The binary name is the single key across factories, services and unresolvedNames, so
        // interfaces with the same simple name in different packages never collide.
        String name = cls.getName();
        // A factory is consulted before the cache, so registering one for a name that already has
        // a cached default makes every later lookup use the factory instead.
        ServiceFactory serviceFactory = factories.get(name);
        if (serviceFactory != null) {
            return (T) serviceFactory.create();
        }
        Object service = services.get(name);
        // A null entry counts as final only when the name is already marked unresolved (then only
        // the hook is asked); otherwise a missing entry just means the default has not been built
        // yet. A non-null value in services is returned even if the name is also in
        // unresolvedNames.
        if (service != null || unresolvedNames.contains(name)) {
            return service != null ? (T) service : getHookedService(cls);
        }
        // First lookup for this name: it has no factory, no cached object and is not yet marked
        // unresolved.
        return createService(cls);
    }

    // Builds the default implementation for a known service interface; unknown names are remembered as unresolved.
    private <T> T createService(Class<T> cls) {
        // The switch dispatches on the name's String.hashCode, and each case label is the hash of
        // the string compared just below it. Because different strings can share a hash code,
        // every case re-checks with equals and breaks to the unresolved path on a mismatch.
        switch (cls.getName().hashCode()) {
            case -1926124415:
                // Each matched case follows the same pattern: build the default, cache it under
                // the exact name just compared, and return it. The cached key must equal
                // cls.getName(), or getService would never find the entry and would rebuild the
                // default on every call.
                if (cls.getName().equals("com.ss.android.ugc.sicily.verify.api.IVerify")) {
                    VerifyServiceDefault verifyServiceDefault = new VerifyServiceDefault();
                    // Caching here is what makes later lookups return this same
                    // VerifyServiceDefault; if register is redirected and skips the put, each call
                    // builds a new one.
                    register("com.ss.android.ugc.sicily.verify.api.IVerify", verifyServiceDefault);
                    return (T) verifyServiceDefault;
                }
                break;
            case -1883229636:
                // A binary name without a package prefix is what getName returns for a type in the
                // unnamed package, so this case matches only an interface declared there.
                if (cls.getName().equals("ISafeModeService")) {
                    SafeModeServiceDefault safeModeServiceDefault = new SafeModeServiceDefault();
                    register("ISafeModeService", safeModeServiceDefault);
                    return (T) safeModeServiceDefault;
                }
                break;
            case -1755933929:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.publishservice.IAVPublishService")) {
                    DefaultAVPublishService defaultAVPublishService = new DefaultAVPublishService();
                    register("com.ss.android.ugc.sicily.publishapi.publishservice.IAVPublishService", defaultAVPublishService);
                    return (T) defaultAVPublishService;
                }
                break;
            case -1744698456:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IPublishOutService")) {
                    DefaultPublishOutService defaultPublishOutService = new DefaultPublishOutService();
                    register("com.ss.android.ugc.sicily.publishapi.IPublishOutService", defaultPublishOutService);
                    return (T) defaultPublishOutService;
                }
                break;
            case -1693448212:
                // Here the key is the implementation class itself, so asking for
                // RetrofitFactory.class yields a shared RetrofitFactory built with its no-argument
                // constructor.
                if (cls.getName().equals("com.bytedance.ies.ugc.aweme.network.RetrofitFactory")) {
                    RetrofitFactory retrofitFactory = new RetrofitFactory();
                    register("com.bytedance.ies.ugc.aweme.network.RetrofitFactory", retrofitFactory);
                    return (T) retrofitFactory;
                }
                break;
            case -1377798781:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge.IMusicDependService")) {
                    MusicDependServiceDefault musicDependServiceDefault = new MusicDependServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.bridge.IMusicDependService", musicDependServiceDefault);
                    return (T) musicDependServiceDefault;
                }
                break;
            case -1304371259:
                if (cls.getName().equals("com.ss.android.ugc.sicily.compliance.api.ICompliance")) {
                    ComplianceServiceDefault complianceServiceDefault = new ComplianceServiceDefault();
                    register("com.ss.android.ugc.sicily.compliance.api.ICompliance", complianceServiceDefault);
                    return (T) complianceServiceDefault;
                }
                break;
            case -1216338652:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicAbilityService")) {
                    MusicAbilityServiceDefault musicAbilityServiceDefault = new MusicAbilityServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicAbilityService", musicAbilityServiceDefault);
                    return (T) musicAbilityServiceDefault;
                }
                break;
            case -1190387423:
                if (cls.getName().equals("com.ss.android.ugc.sicily.websocket.api.IWebSocket")) {
                    WebSocketServiceDefault webSocketServiceDefault = new WebSocketServiceDefault();
                    register("com.ss.android.ugc.sicily.websocket.api.IWebSocket", webSocketServiceDefault);
                    return (T) webSocketServiceDefault;
                }
                break;
            case -1142163473:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.settings.IMusicSettings")) {
                    MusicSettingsDefault musicSettingsDefault = new MusicSettingsDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.settings.IMusicSettings", musicSettingsDefault);
                    return (T) musicSettingsDefault;
                }
                break;
            case -989814155:
                if (cls.getName().equals("com.ss.android.ugc.sicily.account.api.cert.ICertService")) {
                    CertServiceDefault certServiceDefault = new CertServiceDefault();
                    register("com.ss.android.ugc.sicily.account.api.cert.ICertService", certServiceDefault);
                    return (T) certServiceDefault;
                }
                break;
            // Case order carries no meaning, since Java picks the label by value. A new name can
            // be added anywhere, but its label must equal that name's hashCode, or the case never
            // fires and the name falls through to being marked unresolved. A duplicated label
            // fails to compile, so two names with equal hashes would have to share one case.
            case 564769267:
                if (cls.getName().equals("com.evnoza.IBTCHSlardar")) {
                    BHSlardarDowngrade bHSlardarDowngrade = new BHSlardarDowngrade();
                    register("com.evnoza.IBTCHSlardar", bHSlardarDowngrade);
                    return (T) bHSlardarDowngrade;
                }
                break;
            case -845401575:
                if (cls.getName().equals("com.ss.android.ugc.sicily.schema.api.zlink.IDeepLinkService")) {
                    DeepLinkServiceDefault deepLinkServiceDefault = new DeepLinkServiceDefault();
                    register("com.ss.android.ugc.sicily.schema.api.zlink.IDeepLinkService", deepLinkServiceDefault);
                    return (T) deepLinkServiceDefault;
                }
                break;
            case -730682463:
                if (cls.getName().equals("com.ss.android.ugc.sicily.settingpage.api.ISettingPage")) {
                    SettingPageServiceDefault settingPageServiceDefault = new SettingPageServiceDefault();
                    register("com.ss.android.ugc.sicily.settingpage.api.ISettingPage", settingPageServiceDefault);
                    return (T) settingPageServiceDefault;
                }
                break;
            case -705546588:
                if (cls.getName().equals("com.ss.android.ugc.sicily.schema.api.ISchemaService")) {
                    SchemaServiceDefault schemaServiceDefault = new SchemaServiceDefault();
                    register("com.ss.android.ugc.sicily.schema.api.ISchemaService", schemaServiceDefault);
                    return (T) schemaServiceDefault;
                }
                break;
            case -634485660:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.ChooseMusicService")) {
                    ChooseMusicServiceDefault chooseMusicServiceDefault = new ChooseMusicServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.ChooseMusicService", chooseMusicServiceDefault);
                    return (T) chooseMusicServiceDefault;
                }
                break;
            case -602063981:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.IExtraCacheService")) {
                    ExtraCacheServiceDefault extraCacheServiceDefault = new ExtraCacheServiceDefault();
                    register("com.ss.android.ugc.sicily.cache_api.IExtraCacheService", extraCacheServiceDefault);
                    return (T) extraCacheServiceDefault;
                }
                break;
            case -590726335:
                if (cls.getName().equals("com.ss.android.ugc.sicily.account.api.IAccount")) {
                    AccountServiceDefault accountServiceDefault = new AccountServiceDefault();
                    register("com.ss.android.ugc.sicily.account.api.IAccount", accountServiceDefault);
                    return (T) accountServiceDefault;
                }
                break;
            case -555108788:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.IAwemeMusicHandler")) {
                    AwemeMusicHandlerDefault awemeMusicHandlerDefault = new AwemeMusicHandlerDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.IAwemeMusicHandler", awemeMusicHandlerDefault);
                    return (T) awemeMusicHandlerDefault;
                }
                break;
            case -1324254821:
                if (cls.getName().equals("com.evnoza.IBTCHApplog")) {
                    BHApplogDowngrade bHApplogDowngrade = new BHApplogDowngrade();
                    register("com.evnoza.IBTCHApplog", bHApplogDowngrade);
                    return (T) bHApplogDowngrade;
                }
                break;
            case -481473036:
                if (cls.getName().equals("com.ss.android.ugc.sicily.message.api.IMessageService")) {
                    MessageServiceDefault messageServiceDefault = new MessageServiceDefault();
                    register("com.ss.android.ugc.sicily.message.api.IMessageService", messageServiceDefault);
                    return (T) messageServiceDefault;
                }
                break;
            case -405710599:
                if (cls.getName().equals("com.ss.android.ugc.core.profile_api.IProfileService")) {
                    ProfileServiceDefault profileServiceDefault = new ProfileServiceDefault();
                    register("com.ss.android.ugc.core.profile_api.IProfileService", profileServiceDefault);
                    return (T) profileServiceDefault;
                }
                break;
            case -260386241:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IAVInitializer")) {
                    AVInitializerDefault aVInitializerDefault = new AVInitializerDefault();
                    register("com.ss.android.ugc.sicily.publishapi.IAVInitializer", aVInitializerDefault);
                    return (T) aVInitializerDefault;
                }
                break;
            case -195292500:
                if (cls.getName().equals("com.ss.android.ugc.sicily.cache_api.ISicilyCacheService")) {
                    SicilyCacheServiceDefault sicilyCacheServiceDefault = new SicilyCacheServiceDefault();
                    register("com.ss.android.ugc.sicily.cache_api.ISicilyCacheService", sicilyCacheServiceDefault);
                    return (T) sicilyCacheServiceDefault;
                }
                break;
            case -962138923:
                if (cls.getName().equals("com.evnoza.IBTCHNetTag")) {
                    BHNetTagDowngrade bHNetTagDowngrade = new BHNetTagDowngrade();
                    register("com.evnoza.IBTCHNetTag", bHNetTagDowngrade);
                    return (T) bHNetTagDowngrade;
                }
                break;
            case -127663272:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.ISearchMusicDependService")) {
                    SearchMusicDepentServiceDefault searchMusicDepentServiceDefault = new SearchMusicDepentServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.ISearchMusicDependService", searchMusicDepentServiceDefault);
                    return (T) searchMusicDepentServiceDefault;
                }
                break;
            case 8698695:
                if (cls.getName().equals("com.ss.android.ugc.sicily.search.api.ISearchPageService")) {
                    SearchPageServiceDefault searchPageServiceDefault = new SearchPageServiceDefault();
                    register("com.ss.android.ugc.sicily.search.api.ISearchPageService", searchPageServiceDefault);
                    return (T) searchPageServiceDefault;
                }
                break;
            case 62218689:
                if (cls.getName().equals("com.ss.android.ugc.sicily.sec.api.ISec")) {
                    SecServiceDefault secServiceDefault = new SecServiceDefault();
                    register("com.ss.android.ugc.sicily.sec.api.ISec", secServiceDefault);
                    return (T) secServiceDefault;
                }
                break;
            case 79055854:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.INetworkService")) {
                    IMusicNetworkServiceDefault iMusicNetworkServiceDefault = new IMusicNetworkServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.INetworkService", iMusicNetworkServiceDefault);
                    return (T) iMusicNetworkServiceDefault;
                }
                break;
            case -354346530:
                if (cls.getName().equals("com.evnoza.IBTCHConfiguration")) {
                    BTCHConfigDowngrade bTCHConfigDowngrade = new BTCHConfigDowngrade();
                    register("com.evnoza.IBTCHConfiguration", bTCHConfigDowngrade);
                    return (T) bTCHConfigDowngrade;
                }
                break;
            case -9222675:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.draft.AVMusicProvider")) {
                    DraftUpdateServiceDefault draftUpdateServiceDefault = new DraftUpdateServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.draft.AVMusicProvider", draftUpdateServiceDefault);
                    return (T) draftUpdateServiceDefault;
                }
                break;
            case 105120120:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2")) {
                    IMusicServiceV2Default iMusicServiceV2Default = new IMusicServiceV2Default();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicServiceV2", iMusicServiceV2Default);
                    return (T) iMusicServiceV2Default;
                }
                break;
            case 318001712:
                if (cls.getName().equals("com.ss.android.ugc.aweme.framework.services.dyext.api.ILoadPlugin")) {
                    // Not passed to register, so nothing is cached: every getService call for
                    // ILoadPlugin builds and returns a fresh LoadPluginDefaultImpl.
                    return (T) new LoadPluginDefaultImpl();
                }
                break;
            case 318660340:
                if (cls.getName().equals("com.ss.android.ugc.sicily.comment.api.ICommentService")) {
                    CommentServiceDefault commentServiceDefault = new CommentServiceDefault();
                    register("com.ss.android.ugc.sicily.comment.api.ICommentService", commentServiceDefault);
                    return (T) commentServiceDefault;
                }
                break;
            case 332909212:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IExternalService")) {
                    ExternalServiceDefault externalServiceDefault = new ExternalServiceDefault();
                    register("com.ss.android.ugc.sicily.publishapi.IExternalService", externalServiceDefault);
                    return (T) externalServiceDefault;
                }
                break;
            case 532503462:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicHttpsSwitch")) {
                    MusicHttpsSwitchDefault musicHttpsSwitchDefault = new MusicHttpsSwitchDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicHttpsSwitch", musicHttpsSwitchDefault);
                    return (T) musicHttpsSwitchDefault;
                }
                break;
            case 586051976:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IAlbumOutService")) {
                    AlbumOutServiceDefault albumOutServiceDefault = new AlbumOutServiceDefault();
                    register("com.ss.android.ugc.sicily.publishapi.IAlbumOutService", albumOutServiceDefault);
                    return (T) albumOutServiceDefault;
                }
                break;
            case 642369832:
                if (cls.getName().equals("com.bytedance.ies.web.jsbridge2.IJsBridge2Config")) {
                    // Also not cached; each lookup of IJsBridge2Config gets a new
                    // JsBridge2ConfigDefault.
                    return (T) new JsBridge2ConfigDefault();
                }
                break;
            case 692846044:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService")) {
                    MusicServiceDefault musicServiceDefault = new MusicServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService", musicServiceDefault);
                    return (T) musicServiceDefault;
                }
                break;
            case 805195341:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalService")) {
                    IMusicExternalServiceDefault iMusicExternalServiceDefault = new IMusicExternalServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalService", iMusicExternalServiceDefault);
                    return (T) iMusicExternalServiceDefault;
                }
                break;
            case 809638945:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService")) {
                    ISearchMusicServiceDefault iSearchMusicServiceDefault = new ISearchMusicServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService", iSearchMusicServiceDefault);
                    return (T) iSearchMusicServiceDefault;
                }
                break;
            case 846517026:
                if (cls.getName().equals("com.ss.android.ugc.sicily.bullet.api.IBulletService")) {
                    BulletServiceDefault bulletServiceDefault = new BulletServiceDefault();
                    register("com.ss.android.ugc.sicily.bullet.api.IBulletService", bulletServiceDefault);
                    return (T) bulletServiceDefault;
                }
                break;
            case 880891924:
                if (cls.getName().equals("com.ss.android.ugc.sicily.lucky.api.ILuckyService")) {
                    LuckyServiceDefault luckyServiceDefault = new LuckyServiceDefault();
                    register("com.ss.android.ugc.sicily.lucky.api.ILuckyService", luckyServiceDefault);
                    return (T) luckyServiceDefault;
                }
                break;
            case 892921405:
                if (cls.getName().equals("com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager")) {
                    IBackflowManagerDefault iBackflowManagerDefault = new IBackflowManagerDefault();
                    register("com.ss.android.ugc.sicily.share.api.backflow.IBackflowManager", iBackflowManagerDefault);
                    return (T) iBackflowManagerDefault;
                }
                break;
            case -1354048772:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.MusicPreloadService")) {
                    MusicPreloaderServiceDefault musicPreloaderServiceDefault = new MusicPreloaderServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.MusicPreloadService", musicPreloaderServiceDefault);
                    return (T) musicPreloaderServiceDefault;
                }
                break;
            case 976538760:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publishapi.IVideoComposerService")) {
                    DefaultVideoComposerService defaultVideoComposerService = new DefaultVideoComposerService();
                    register("com.ss.android.ugc.sicily.publishapi.IVideoComposerService", defaultVideoComposerService);
                    return (T) defaultVideoComposerService;
                }
                break;
            case 1007021620:
                if (cls.getName().equals("com.ss.android.ugc.sicily.sticker.api.IStickerService")) {
                    StickerServiceDefault stickerServiceDefault = new StickerServiceDefault();
                    register("com.ss.android.ugc.sicily.sticker.api.IStickerService", stickerServiceDefault);
                    return (T) stickerServiceDefault;
                }
                break;
            case 1053138897:
                if (cls.getName().equals("com.ss.android.ugc.sicily.video.api.IPlayStats")) {
                    PlayStatsDefault playStatsDefault = new PlayStatsDefault();
                    register("com.ss.android.ugc.sicily.video.api.IPlayStats", playStatsDefault);
                    return (T) playStatsDefault;
                }
                break;
            case 1129623693:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_detail_api.service.IMusicDetailService")) {
                    MusicDetailServiceDefault musicDetailServiceDefault = new MusicDetailServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_detail_api.service.IMusicDetailService", musicDetailServiceDefault);
                    return (T) musicDetailServiceDefault;
                }
                break;
            case 1211501904:
                if (cls.getName().equals("com.ss.android.ugc.aweme.framework.services.dyext.api.IAsyncService")) {
                    // Like ILoadPlugin, IAsyncService is built anew on every lookup, because the
                    // instance is returned without register.
                    return (T) new AsyncServiceDefaultImpl();
                }
                break;
            case 1273327166:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.ICollectMusicManager")) {
                    ICollectMusicManagerDefault iCollectMusicManagerDefault = new ICollectMusicManagerDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.ICollectMusicManager", iCollectMusicManagerDefault);
                    return (T) iCollectMusicManagerDefault;
                }
                break;
            case 1324082467:
                if (cls.getName().equals("com.ss.android.ugc.sicily.video.api.IVideoDetailService")) {
                    VideoDetailServiceDefault videoDetailServiceDefault = new VideoDetailServiceDefault();
                    register("com.ss.android.ugc.sicily.video.api.IVideoDetailService", videoDetailServiceDefault);
                    return (T) videoDetailServiceDefault;
                }
                break;
            case 1399486740:
                if (cls.getName().equals("com.ss.android.ugc.sicily.localtest.api.ILocalTestService")) {
                    LocalTestServiceDefault localTestServiceDefault = new LocalTestServiceDefault();
                    register("com.ss.android.ugc.sicily.localtest.api.ILocalTestService", localTestServiceDefault);
                    return (T) localTestServiceDefault;
                }
                break;
            case 1415381009:
                if (cls.getName().equals("com.ss.android.ugc.sicily.slides.api.ISlidesDetailService")) {
                    SlidesDetailServiceDefault slidesDetailServiceDefault = new SlidesDetailServiceDefault();
                    register("com.ss.android.ugc.sicily.slides.api.ISlidesDetailService", slidesDetailServiceDefault);
                    return (T) slidesDetailServiceDefault;
                }
                break;
            case 1468378976:
                if (cls.getName().equals("com.bytedance.router.ISmartRouterConfig")) {
                    // ISmartRouterConfig likewise gets a new SmartRouterConfigDefault on each
                    // call, since nothing is stored in services.
                    return (T) new SmartRouterConfigDefault();
                }
                break;
            case 1577352197:
                if (cls.getName().equals("com.ss.android.ugc.core.im_api.IIMService")) {
                    IMServiceDefault iMServiceDefault = new IMServiceDefault();
                    register("com.ss.android.ugc.core.im_api.IIMService", iMServiceDefault);
                    return (T) iMServiceDefault;
                }
                break;
            case 1585478692:
                if (cls.getName().equals("com.ss.android.ugc.sicily.player.api.IPlayerService")) {
                    PlayerServiceDefault playerServiceDefault = new PlayerServiceDefault();
                    register("com.ss.android.ugc.sicily.player.api.IPlayerService", playerServiceDefault);
                    return (T) playerServiceDefault;
                }
                break;
            case 1777493164:
                if (cls.getName().equals("com.ss.android.ugc.sicily.mention.service.IFamiliarService")) {
                    FamiliarServiceDefault familiarServiceDefault = new FamiliarServiceDefault();
                    register("com.ss.android.ugc.sicily.mention.service.IFamiliarService", familiarServiceDefault);
                    return (T) familiarServiceDefault;
                }
                break;
            case 2003309261:
                if (cls.getName().equals("com.ss.android.ugc.core.collect.ICollectPopupServiceManager")) {
                    CollectPopupServiceManagerDefault collectPopupServiceManagerDefault = new CollectPopupServiceManagerDefault();
                    register("com.ss.android.ugc.core.collect.ICollectPopupServiceManager", collectPopupServiceManagerDefault);
                    return (T) collectPopupServiceManagerDefault;
                }
                break;
            case 2032660128:
                if (cls.getName().equals("com.ss.android.ugc.sicily.settings.api.ISettingsService")) {
                    SettingsServiceDefault settingsServiceDefault = new SettingsServiceDefault();
                    register("com.ss.android.ugc.sicily.settings.api.ISettingsService", settingsServiceDefault);
                    return (T) settingsServiceDefault;
                }
                break;
            case 2044741060:
                if (cls.getName().equals("com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.IMusicInternalService")) {
                    IMusicInternalServiceDefault iMusicInternalServiceDefault = new IMusicInternalServiceDefault();
                    register("com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.IMusicInternalService", iMusicInternalServiceDefault);
                    return (T) iMusicInternalServiceDefault;
                }
                break;
            // Unknown names, and names whose hash matched a case but failed the equals check,
            // leave the switch here and continue to the redirect below.
            default:
                break;
        }
        // The redirect is consulted only for names the switch did not match, so it can serve extra
        // interfaces but cannot replace a built-in default. When it answers, the name is not
        // marked unresolved, and the next lookup runs the switch and the redirect again.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, patchRedirect, false, 8969);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Once a name is in this set, getService asks only the hook for it, without running this
        // switch or the proxy again. Nothing in this class removes the name, so only a factory in
        // factories, a value put into services under that name or the hook can supply it
        // afterwards.
        unresolvedNames.add(cls.getName());
        // The hook's answer is not cached; each later lookup of this name calls the hook again, so
        // the hook decides whether callers share an instance.
        return getHookedService(cls);
    }

    /**
     * Stores obj under str in services, replacing any earlier value for that key; str is the
     * binary name that getService later looks up.
     */
    private void register(String str, Object obj) {
        // When the redirect takes this call, nothing is stored. The object createService just
        // built is still returned to its caller, but the next lookup builds another one.
        if (PatchProxy.proxy(new Object[]{str, obj}, this, patchRedirect, false, 8973).isSupported) {
            return;
        }
        // ConcurrentHashMap.put makes the entry visible to getService calls on other threads
        // without further locking.
        Map<String, Object> map = services;
        map.put(str, obj);
    }
}
