/*
 * Gathers the registered ICombineSubResponseConfig entries, sends one combined settings request
 * for the chosen ones, and splits the JSON reply back out to each config's callbacks.
 * requestCombineSettings picks enabled configs by key into a map, and doRequestCombineSettings
 * merges their paths and parameters into one query and subscribes. That same map travels into
 * onCombineSuccess or onCombineError. On a zero top-level status_code, dispatchSubResponse looks
 * up each key in the reply and uses checkSubStatus to choose onSuccess or onError; otherwise every
 * config in the map gets the error. The class also exposes the shared settings subject and hands
 * rollback data to AbMockSdk.
 */
package com.ss.android.ugc.sicily.settings;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.HttpStatusException;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.AbMockSdk;
import com.google.gson.JsonObject;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2;
import com.ss.android.ugc.sicily.common.model.ApiException;
import com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig;
import com.ss.android.ugc.sicily.settings.api.ISettingsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SettingsServiceImpl implements ISettingsService {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Prefers a plugin-provided service, otherwise lazily creates a shared instance.
    public static ISettingsService createISettingsServicebyMonsterPlugin(boolean flag) {
        Object service = ServiceLookup.getService(ISettingsService.class, flag);
        if (service != null) {
            return (ISettingsService) service;
        }
        // The check is repeated under the lock on ISettingsService.class, so a thread that waited
        // for the lock does not build a second instance.
        if (ServiceLookup.settingsService == null) {
            synchronized (ISettingsService.class) {
                if (ServiceLookup.settingsService == null) {
                    ServiceLookup.settingsService = new SettingsServiceImpl();
                }
            }
        }
        return (SettingsServiceImpl) ServiceLookup.settingsService;
    }

    @Override
    public Observable<JsonObject> observeSettingsV3Success() {
        // As in the other instance methods here, PatchProxy.proxy is asked first; when it reports
        // isSupported, its result is returned, or the method ends without running its own body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66701);
        // BehaviorSubject hands each new subscriber the latest item, if there is one, and then the
        // items that follow.
        return proxy.isSupported ? (Observable) proxy.result : SettingsSubjectHolder.INSTANCE.getSubject();
    }

    @Override
    public void requestCombineSettings(Set<String> set) {
        if (PatchProxy.proxy(new Object[]{set}, this, changeQuickRedirect, false, 66704).isSupported) {
            return;
        }
        // A null result means no request is made.
        Iterable configs = ServiceLocator2.getInstance().getServices(ICombineSubResponseConfig.class);
        if (configs != null) {
            HashMap hashMap = new HashMap();
            // A null or empty set selects every enabled config. A non-empty set keeps only enabled
            // configs whose key it contains: with set {"a"} and configs keyed "a" and "b", only
            // "a" is kept.
            if (set == null || set.isEmpty()) {
                for (ICombineSubResponseConfig iCombineSubResponseConfig : (Iterable<ICombineSubResponseConfig>) configs) {
                    if (iCombineSubResponseConfig.enableRequest()) {
                        // Configs sharing a subResponseKey collapse to one entry, the last one
                        // iterated.
                        hashMap.put(iCombineSubResponseConfig.subResponseKey(), iCombineSubResponseConfig);
                    }
                }
            } else {
                for (ICombineSubResponseConfig config : (Iterable<ICombineSubResponseConfig>) configs) {
                    if (set.contains(config.subResponseKey()) && config.enableRequest()) {
                        hashMap.put(config.subResponseKey(), config);
                    }
                }
            }
            // No matching enabled config means no network call.
            if (hashMap.size() > 0) {
                doRequestCombineSettings(hashMap);
            }
        }
    }

    private final void doRequestCombineSettings(final Map<String, ? extends ICombineSubResponseConfig> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 66699).isSupported) {
            return;
        }
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, ? extends ICombineSubResponseConfig> entry : map.entrySet()) {
            // One API path per config, in the map's iteration order.
            arrayList.add(entry.getValue().requestApiPath());
            Map<String, String> requestParam = entry.getValue().requestParam();
            if (requestParam != null) {
                // Parameters from all configs share one map, so a name used by two configs keeps
                // whichever value is put last. HashMap iteration order decides which one that is.
                hashMap.putAll(requestParam);
            }
        }
        // Paths "/x" and "/y" become "/x,/y"; limit -1 means nothing is cut to "...". The put also
        // replaces any "api_list" parameter a config supplied.
        hashMap.put("api_list", CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null));
        CharSequence charSequence = (CharSequence) hashMap.get("api_list");
        // A blank list sends nothing, for example a single config whose path is empty.
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            return;
        }
        // The request runs on the io scheduler and both callbacks run on the Android main thread.
        // Each callback receives the same config map that built the request.
        SettingsApi.provider.getApi().requestCombineSettings(hashMap).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                // Untyped Consumer entry point that casts and forwards to the typed overload
                // below.
                accept((JsonObject) obj);
            }

            public final void accept(JsonObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 66695).isSupported) {
                    return;
                }
                SettingsServiceImpl.this.onCombineSuccess(jsonObject, map);
            }
        }, new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Object obj) {
                accept((Throwable) obj);
            }

            public final void accept(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 66696).isSupported) {
                    return;
                }
                SettingsServiceImpl.this.onCombineError(th, map);
            }
        });
    }

    private final void onCombineSuccess(JsonObject jsonObject, Map<String, ? extends ICombineSubResponseConfig> map) {
        if (PatchProxy.proxy(new Object[]{jsonObject, map}, this, changeQuickRedirect, false, 66697).isSupported) {
            return;
        }
        try {
            // Gson's get returns null for a missing member, so a reply without status_code or
            // status_msg throws here. The catch below then reports that exception to every config.
            int asInt = jsonObject.get("status_code").getAsInt();
            String asString = jsonObject.get("status_msg").getAsString();
            if (asInt == 0) {
                dispatchSubResponse(jsonObject, map);
                return;
            }
            for (Map.Entry<String, ? extends ICombineSubResponseConfig> entry : map.entrySet()) {
                // Example: status_code 8 with status_msg "m" gives every config onError(new
                // ApiException(8, "m")).
                entry.getValue().onError(new ApiException(asInt, asString));
            }
        } catch (Exception e) {
            for (Map.Entry<String, ? extends ICombineSubResponseConfig> entry : map.entrySet()) {
                entry.getValue().onError(e);
            }
        }
    }

    private final void dispatchSubResponse(JsonObject jsonObject, Map<String, ? extends ICombineSubResponseConfig> map) {
        if (PatchProxy.proxy(new Object[]{jsonObject, map}, this, changeQuickRedirect, false, 66698).isSupported) {
            return;
        }
        for (Map.Entry<String, ? extends ICombineSubResponseConfig> entry : map.entrySet()) {
            // A key missing from the reply or not holding an object throws, and only that
            // config gets onError.
            JsonObject asJsonObject;
            try {
                asJsonObject = jsonObject.get(entry.getKey()).getAsJsonObject();
            } catch (Exception e) {
                entry.getValue().onError(e);
                continue;
            }
            // A sub-object without "body" gets neither onSuccess nor onError.
            if (asJsonObject.has("body")) {
                if (checkSubStatus(asJsonObject)) {
                    // onSuccess receives the sub-response body and also the whole combined reply.
                    entry.getValue().onSuccess(asJsonObject.getAsJsonObject("body"), jsonObject);
                } else {
                    // A failed sub-status is reported as code -1 with an empty message.
                    entry.getValue().onError(new ApiException(-1, ""));
                }
            }
        }
    }

    // A sub-response counts as successful on HTTP 509, or on HTTP 200 with a zero status code.
    private final boolean checkSubStatus(JsonObject jsonObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 66702);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int asInt = jsonObject.get("http_code").getAsInt();
        // A body without status_code counts as 0. Example: http_code 200 with no status_code
        // passes, 200 with status_code 3 fails, and 404 fails.
        int statusCode = jsonObject.getAsJsonObject("body").has("status_code") ? jsonObject.getAsJsonObject("body").get("status_code").getAsInt() : 0;
        return asInt == 509 || (asInt == 200 && statusCode == 0);
    }

    // Errors with code 509 are not reported to the sub-configs.
    private final void onCombineError(Throwable th, Map<String, ? extends ICombineSubResponseConfig> map) {
        if (PatchProxy.proxy(new Object[]{th, map}, this, changeQuickRedirect, false, 66705).isSupported) {
            return;
        }
        // An HttpStatusException is checked by its status code and an ApiException by its error
        // code. Any other throwable always goes to the configs.
        if (th instanceof HttpStatusException) {
            if (((HttpStatusException) th).getStatusCode() == 509) {
                return;
            }
        } else if (th instanceof ApiException && ((ApiException) th).getErrorCode() == 509) {
            return;
        }
        // Example: an HttpStatusException with code 500 reaches onError on every config in the
        // map.
        for (Map.Entry<String, ? extends ICombineSubResponseConfig> entry : map.entrySet()) {
            entry.getValue().onError(th);
        }
    }

    @Override
    public void rollback(JsonObject jsonObject) {
        // A null jsonObject leaves the config unchanged.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 66700).isSupported || jsonObject == null) {
            return;
        }
        AbMockSdk.getInstance().updateConfig(jsonObject);
    }
}
