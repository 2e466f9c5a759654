/*
 * Routes performance-capability requests to one of two providers: a device-specific provider
 * chosen once from the detected vendor, and a platform provider that is always created. init
 * stores the application context and builds the singleton, and getInstance returns null until a
 * context is set. For each request, createCall picks the provider, level value and timeout from
 * the registered level regulations, binds a new call to the request, and records the chosen
 * provider in activeProvider. query applies the call through queryCapability, while release ends
 * it through queryStatus, reusing the bound call when the request asks to restore.
 */
package android.ss.com.vboost.provider;

import android.content.Context;
import android.ss.com.vboost.CapabilityType;
import android.ss.com.vboost.Scene;
import android.ss.com.vboost.Stage;
import android.ss.com.vboost.request.Request2;
import android.ss.com.vboost.util.Analytics;
import android.ss.com.vboost.util.Logger;
import android.ss.com.vboost.util.VendorUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CapabilityManager {

    public static final String TAG = CapabilityManager.class.getSimpleName();

    /**
     * Null when the detected vendor has no matching provider, so every routing branch checks it
     * before use.
     */
    public CapabilityProvider vendorProvider;
    /**
     * Always created by the constructor, so it is used without null checks and serves as the
     * fallback.
     */
    public CapabilityProvider platformProvider;
    /**
     * Starts as the vendor provider when present, else the platform one, and is overwritten by
     * each createCall that selects a provider.
     */
    public CapabilityProvider activeProvider;

    /**
     * Passed to every provider constructor; it must be set before the holder class loads, because
     * the singleton is built only once.
     */
    public static Context appContext;

    /**
     * Until appContext is set this returns null and never touches the holder, so the singleton
     * cannot be built without a context.
     */
    public static CapabilityManager getInstance() {
        if (appContext == null) {
            Logger.e(TAG, "Some provider must inject a application context!!!");
            return null;
        }
        return InstanceHolder.instance;
    }

    /**
     * A null context creates nothing; later calls replace appContext but not the already-built
     * instance or its providers.
     */
    public static void init(Context context){
        appContext = context;
        CapabilityManager.getInstance();
    }

    /**
     * The JVM builds instance when this class is first loaded, which getInstance triggers only
     * after a context exists.
     */
    public static class InstanceHolder {
        public static final CapabilityManager instance = new CapabilityManager();
    }

    private CapabilityManager() {
        // On a fresh object vendorProvider is still null, so this branch always runs.
        if (vendorProvider == null) {
            VendorUtils.Vendor vendor = VendorUtils.getVendor();
            Logger.d(TAG, "create " + vendor + " provider.");
            // A JSON failure here is printed and does not stop provider creation.
            if (Analytics.isEnabled()) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("vendor", vendor.name());
                    Analytics.onEvent("vboost_event_launch", params,
                            "behavior");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            switch (vendor) {
                case SS:
                    vendorProvider = new DefaultProvider(appContext);
                    break;
                case CHRY:
                    vendorProvider = new ChryProvider(appContext);
                    break;
                case OP:
                    vendorProvider = new OpProvider(appContext);
                    break;
                // Vendors without a case leave vendorProvider null, which makes the platform
                // provider active below.
                default:
                    Logger.e(TAG, "Not implement provider of this device " + vendor + "!");
            }
        }

        platformProvider = new PlatformProvider(appContext);
        if (vendorProvider != null) {
            activeProvider = vendorProvider;
        } else {
            activeProvider = platformProvider;
        }
    }

    /**
     * The vendor provider is asked first and skipped when absent; either provider's support is
     * enough.
     */
    public boolean checkRequest(Request2 runningRequest) {
        boolean vendorCheckRet = vendorProvider != null && vendorProvider.supports(runningRequest.type);
        return vendorCheckRet || platformProvider.supports(runningRequest.type);
    }

    /**
     * Returns null when createCall rejects the request or no provider was assigned, for example
     * THUMB_FETCH when neither provider supports it.
     */
    public Object query(Request2 request) {
        ProviderCall call = createCall(request);
        if (call != null && call.provider != null) {
            return call.provider.queryCapability(call);
        }
        return null;
    }

    /**
     * Looks the type up in the set reached through the platform provider; that set is static in
     * CapabilityRegistry, so it holds what any registry instance has added. Name and index feed
     * only the debug log.
     */
    public boolean checkCapability(CapabilityType capabilityType) {
        String name = capabilityType.getName();
        int    index = capabilityType.getIndex();

        Logger.d(TAG, "name:" + name + "  index:" + index);

        boolean val = ((CapabilityRegistry)platformProvider).hasCapability(capabilityType);
        return val;
    }


    /**
     * A restoring request reuses the call bound by its earlier createCall, so the same provider,
     * level and scene handler are released; a null binding returns null.
     */
    public Object release(Request2 request) {
        ProviderCall call = null;
        if (request.restore) {
            //Use call object bound on request
            call = request.binding;
        } else {
            //Make a new call object
            call = createCall(request);
        }
        if (call != null && call.provider != null) {
            // The scene is marked END before queryStatus so the provider treats this as the
            // scene's close.
            if (call.sceneHandler != null) {
                call.sceneHandler.stage = Stage.END;
            }
            return call.provider.queryStatus(call);
        }
        return null;
    }

    /**
     * Returns null for unhandled types or missing level regulations, but request.binding is set
     * before any of those returns.
     */
    private ProviderCall createCall(Request2 request) {
        final CapabilityType type = request.type;
        ProviderCall call = new ProviderCall(type);
        //Request to bind providerCall object,
        // to make it possible to use same providerCall object to restore capability later
        request.binding = call;
        switch (call.type) {
            case CPU_FREQ_MAX:
            case GPU_FREQ_MAX:
            case BUS_FREQ_MAX:
            case UFS_FREQ_MAX:
            case CPU_FREQ_MIN:
            case GPU_FREQ_MIN:
            case BUS_FREQ_MIN:
            case UFS_FREQ_MIN:
                // With both providers supporting the type, the vendor level map decides, and its
                // entry's source may route the call to either provider.
                if (vendorProvider != null && vendorProvider.supports(call.type)
                        && platformProvider.supports(call.type)) {
                    LevelRegulation regulation = ProviderRegistry.getInstance().
                            getMap(Source.VENDOR, call.type).get(request.level);
                    if (regulation == null) {
                        Logger.e(TAG, "No level regulation set！！！");
                        return null;
                    }

                    if (request.timeout > regulation.limit) {
                        // Timeout above the limit: use the fallback level if allowed, else cap the timeout
                        if (regulation.shouldFallback(request.level, (int) request.timeout)) {
                            LevelRegulation fallbackRegulation =
                                    ProviderRegistry.getInstance().getMap(
                                            Source.VENDOR, call.type).get(regulation.fallbackLevel);
                            if (fallbackRegulation == null) {
                                Logger.e(TAG, "Fallback level regulation is not set！！！");
                                return null;
                            }
                            // Fallback keeps the requested timeout uncapped; only the level value
                            // and provider change.
                            call.timeout = request.timeout;
                            call.level = fallbackRegulation.value;
                            call.provider = fallbackRegulation.source == Source.PLATFORM
                                    ? platformProvider : vendorProvider;
                            activeProvider = fallbackRegulation.source == Source.PLATFORM
                                    ? platformProvider : vendorProvider;
                        } else {
                            call.level = regulation.value;
                            call.timeout = regulation.limit;
                            call.provider = regulation.source == Source.PLATFORM
                                    ? platformProvider : vendorProvider;
                            activeProvider = regulation.source == Source.PLATFORM
                                    ? platformProvider : vendorProvider;
                        }
                    } else {
                        // Within the limit the requested timeout is kept as is.
                        call.timeout = request.timeout;
                        call.level = regulation.value;
                        call.provider = regulation.source == Source.PLATFORM
                                ? platformProvider : vendorProvider;
                        activeProvider = regulation.source == Source.PLATFORM
                                ? platformProvider : vendorProvider;
                    }
                } else if (vendorProvider != null && vendorProvider.supports(request.type)) {
                    call.provider = vendorProvider;
                    activeProvider = vendorProvider;
                    LevelRegulation regulation = ProviderRegistry.getInstance().
                            getMap(Source.VENDOR, call.type).get(request.level);
                    if (regulation == null) {
                        Logger.e(TAG, "No level regulation set！！！");
                        return null;
                    }
                    call.timeout =
                            (request.timeout > regulation.limit ? regulation.limit : request.timeout);
                    call.level = regulation.value;
                } else if (platformProvider.supports(request.type)) {
                    call.provider = platformProvider;
                    activeProvider = platformProvider;
                    LevelRegulation regulation = ProviderRegistry.getInstance().
                            getMap(Source.PLATFORM, call.type).get(request.level);
                    if (regulation == null) {
                        Logger.e(TAG, "No level regulation set！！！");
                        return null;
                    }
                    call.timeout =
                            (request.timeout > regulation.limit ? regulation.limit : request.timeout);
                    call.level = regulation.value;
                } else {
                    Logger.e(TAG, "No provider support this capability!!!");
                    return null;
                }
                break;
            case TASK_PRIORITY:
                // Always reads the platform level map, yet the entry's source still picks the
                // provider, and no timeout is set here.
                LevelRegulation regulation = ProviderRegistry.getInstance().
                        getMap(Source.PLATFORM, call.type).get(request.level);
                if (regulation == null) {
                    Logger.e(TAG, "No level regulation set！！！");
                    return null;
                }
                call.tid = request.tid;
                call.level = regulation.value;
                call.provider = regulation.source == Source.PLATFORM
                        ? platformProvider : vendorProvider;
                activeProvider = regulation.source == Source.PLATFORM
                        ? platformProvider : vendorProvider;
                break;
            // Needs no level regulation; the platform provider is used whenever the vendor one
            // cannot, without checking its own support.
            case CPU_AFFINITY:
                call.tid = request.tid;
                call.cluster = request.cluster;
                if (vendorProvider != null && vendorProvider.supports(request.type)) {
                    call.provider = vendorProvider;
                    activeProvider = vendorProvider;
                } else {
                    call.provider = platformProvider;
                    activeProvider = platformProvider;
                }
                break;
            case PRESET_SCENE:
                // Scenes prefer the platform provider; if neither supports the type, no provider
                // is assigned and query or release return null.
                if (platformProvider.supports(call.type)) {
                    call.provider = platformProvider;
                    activeProvider = platformProvider;
                } else if (vendorProvider != null && vendorProvider.supports(call.type)) {
                    call.provider = vendorProvider;
                    activeProvider = vendorProvider;
                }
                Scene scene = request.scene;
                call.sceneHandler = new SceneHandler(scene);
                // A request built with restore set starts at END, matching what release sets on a
                // bound call.
                if (request.restore) {
                    call.sceneHandler.stage = Stage.END;
                } else {
                    call.sceneHandler.stage = Stage.BEGIN;
                }
                break;
            case THUMB_FETCH:
                // Same platform-first choice as scenes, with no extra call fields.
                if (platformProvider.supports(call.type)) {
                    call.provider = platformProvider;
                    activeProvider = platformProvider;
                } else if (vendorProvider != null && vendorProvider.supports(call.type)) {
                    call.provider = vendorProvider;
                    activeProvider = vendorProvider;
                }
                break;
            case VIBRATE_ENHANCE:
            // Request params are passed onto the call only in the platform branch; the vendor
            // branch leaves params unset.
            if (platformProvider.supports(call.type)){
                call.params = request.params;
                call.provider = platformProvider;
                activeProvider = platformProvider;
            } else if (vendorProvider != null && vendorProvider.supports(call.type)) {
                call.provider = vendorProvider;
                activeProvider = vendorProvider;
            }
            break;
            // Unlisted types yield null, though the request keeps the binding made above.
            default:
                return null;
        }
        return call;
    }
}
