/*
 * Describes the service-settings part of a combined settings request and consumes its result. It
 * reports the key service_settings and the path /service/settings/v3/, always enables the request,
 * and adds settings_debug=1 only while the local test debug switch is on. On success the reply
 * goes to onReceiveSetting, which unpacks a nested settings object, passes it to AbMockSdk and
 * then emits it on the shared settings subject. On error the same endpoint is requested on its own
 * through SettingsApi, its reply goes through SettingReceiver into the same unpacking, and any
 * error from that request is dropped.
 */
package com.ss.android.ugc.sicily.settings;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.AbMockSdk;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.localtest.api.LocalTestServiceProxy;
import com.ss.android.ugc.sicily.settings.api.ICombineSubResponseConfig;

import java.util.HashMap;
import java.util.Map;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@Metadata
public final class CombineSettingResponseConfig implements ICombineSubResponseConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String subResponseKey() {
        // Names the part of the combined reply that belongs to this config; CombineResponse maps
        // the same key.
        return "service_settings";
    }

    @Override
    public String requestApiPath() {
        // Same path as SettingsApi.requestSettingsV3, so the fallback in onError calls the same
        // endpoint as the combined request.
        return "/service/settings/v3/";
    }

    @Override
    public boolean enableRequest() {
        return true;
    }

    @Override
    public Map<String, String> requestParam() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66679);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // With the debug switch off this returns null rather than an empty map, so callers must
        // handle null, as onError does.
        if (LocalTestServiceProxy.instance.settingsDebugOpened()) {
            return MapsKt.mapOf(TuplesKt.to("settings_debug", "1"));
        }
        return null;
    }

    @Override
    public void onError(Throwable th) {
        if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 66678).isSupported) {
            Map requestParam = requestParam();
            if (requestParam == null) {
                // An empty map is used in place of null so the fallback request is sent with no
                // query parameters.
                requestParam = new HashMap();
            }
            // The request is subscribed on the io scheduler with no observeOn, so onReceiveSetting
            // runs on an io thread. A failure goes to ErrorIgnoringConsumer, so there is no
            // further retry and the settings stay unchanged.
            SettingsApi.provider.getApi().requestSettingsV3(requestParam).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new SettingReceiver(this), ErrorIgnoringConsumer.instance);
        }
    }

    /**
     * Expects the reply to be an object whose data member is a JSON string, for example
     * {"data":"{\"data\":{\"settings\":{...}}}"}; only the inner settings object is used.
     */
    private final void onReceiveSetting(JsonObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 66682).isSupported) {
            JsonUtils jsonUtils;
            // Any exception during unpacking is caught and dropped, leaving the config and the
            // subject untouched. Examples are a missing data member (null, then
            // NullPointerException on getAsString) and a settings value that is not an object.
            try {
                jsonUtils = JsonUtils.INSTANCE;
                // The settings arrive as a JSON string under "data" that holds data.settings.
                String asString = jsonObject.get("data").getAsString();
                JsonElement parseJson = jsonUtils.parseJson(asString);
                // A null parse result, as well as a null outer object, inner data or settings,
                // ends the method with no update.
                if (parseJson != null) {
                    JsonObject asJsonObject = parseJson.getAsJsonObject();
                    if (asJsonObject != null) {
                        JsonObject asJsonObject2 = asJsonObject.getAsJsonObject("data");
                        if (asJsonObject2 != null) {
                            // The parameter variable is reused here and from this point holds the
                            // inner settings object.
                            jsonObject = asJsonObject2.getAsJsonObject("settings");
                            if (jsonObject != null) {
                                // The AbMockSdk update runs before the subject emits, so
                                // subscribers are notified only after this call returns.
                                AbMockSdk.getInstance().updateConfig(jsonObject);
                                SettingsSubjectHolder.INSTANCE.getSubject().onNext(jsonObject);
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Static forwarder that SettingReceiver uses to reach the private onReceiveSetting; it is
     * skipped when a patch takes the call.
     */
    public static final void access$onReceiveSetting(CombineSettingResponseConfig config, JsonObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{config, jsonObject}, null, changeQuickRedirect, true, 66680).isSupported) {
            return;
        }
        config.onReceiveSetting(jsonObject);
    }

    @Override
    public void onSuccess(JsonObject jsonObject, JsonObject jsonObject2) {
        if (!PatchProxy.proxy(new Object[]{jsonObject, jsonObject2}, this, changeQuickRedirect, false, 66681).isSupported) {
            // Only the first object is used; the second argument is ignored.
            onReceiveSetting(jsonObject);
        }
    }

    /**
     * RxJava consumer for the fallback request; it hands each emitted reply to onReceiveSetting of
     * the config it was built with.
     */
    @Metadata
    static final class SettingReceiver implements Consumer {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final CombineSettingResponseConfig config;

        SettingReceiver(CombineSettingResponseConfig config) {
            this.config = config;
        }

        @Override
        public void accept(Object o1) {
            // The item is cast to JsonObject; the observable it is subscribed to emits JsonObject,
            // so the cast matches.
            receive((JsonObject) o1);
        }

        public final void receive(JsonObject jsonObject) {
            if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 66676).isSupported) {
                return;
            }
            CombineSettingResponseConfig.access$onReceiveSetting(config, jsonObject);
        }
    }
}
