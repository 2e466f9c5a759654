/*
 * Serves as the registered PlatformInfo and carrier host: it picks the auth provider for the
 * current carrier and forwards number and token requests to it. The constructor builds one
 * provider for each carrier key ("mobile", "telecom", "unicom") plus a fallback, and passes the
 * listener to AuthUtils. getPlatformName and getVersionCode each look up a value through AuthUtils
 * and report it as an event on every call. As a result, one requestNumber reports the carrier and
 * network events before the number result. reset, reached through CarrierUtils.clearCache, clears
 * and refreshes every provider's token cache.
 */
package com.bytedance.sdk.oneclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.auth.core.AuthCallback;
import com.bytedance.sdk.auth.spi.PlatformInfo;
import com.bytedance.sdk.carrier.unicom.CarrierAuthApi;
import com.bytedance.sdk.auth.phone.oneclick.carrier.CarrierAuthHelper;
import com.bytedance.sdk.carrier.unicom.CarrierAuthHost;
import com.bytedance.sdk.auth.phone.oneclick.carrier.MobileAuthProvider;
import com.bytedance.sdk.auth.phone.oneclick.carrier.TelecomAuthProvider;
import com.bytedance.sdk.carrier.unicom.UnicomAuthProvider;
import com.bytedance.sdk.carrier.unicom.UnsupportedCarrierAuth;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OneClickManager implements PlatformInfo, CarrierAuthHelper.Resettable, CarrierAuthHost {
    public final Context context;
    public final Handler handler;
    public final Map<String, CarrierAuthApi> providers = new HashMap<>();
    /**
     * Each getProvider call sets this to the provider it just chose.
     */
    public CarrierAuthApi currentProvider;
    public final UnsupportedCarrierAuth defaultProvider;
    public final EventCallback listener;

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Handler getHandler() {
        return this.handler;
    }

    @Override
    public AuthSettings getSettings() {
        return AuthSettings.getInstance();
    }

    @Override
    public int getVersionCode() {
        // Returns the network type code and reports it as a one_click_network_response event on
        // every call.
        int networkTypeCode = AuthUtils.getNetworkTypeCode(context);
        sendEvent("one_click_network_response", AuthResponseFactory.newNetworkResponse(context, networkTypeCode));
        return networkTypeCode;
    }

    @Override
    public String getPlatformName() {
        // Each call reports the carrier code as a one_click_carrier_response event; the same code
        // is the key that getProvider looks up.
        String carrierCode = AuthUtils.getCarrierCode(context);
        sendEvent("one_click_carrier_response", AuthResponseFactory.newCarrierResponse(context, carrierCode));
        return carrierCode;
    }

    @Override
    public void reset() {
        for (Object object : providers.values()) {
            if (object instanceof CarrierAuthApi) {
                CarrierAuthApi provider = (CarrierAuthApi) object;
                // Each cache is cleared and then refreshed, so tokens fetched before the network
                // or SIM change are dropped.
                provider.getTokenCache().clear();
                provider.getTokenCache().refresh();
            }
        }
    }

    @Override
    public void setCallback(AuthCallback authCallback) {
        // Starts a number request with a null sec_id.
        requestNumber(null, authCallback);
    }

    @Override
    public void removeCallback(AuthCallback authCallback) {
        // Requests a login token from the current carrier's provider and passes the network type
        // code; this also emits the carrier and network events.
        getProvider(getPlatformName()).requestLoginToken(getVersionCode(), authCallback);
    }

    // Falls back to the default provider, tagged with the carrier code, for unknown carriers.
    private CarrierAuthApi getProvider(String carrierCode) {
        currentProvider = providers.get(carrierCode);
        if (currentProvider == null) {
            // The shared fallback stores the unmatched code in operator. For example, a carrier
            // code of null or "other" leads to UnsupportedCarrierAuth tagged with that code. The
            // field is overwritten on every such call.
            defaultProvider.operator = carrierCode;
            currentProvider = defaultProvider;
        }
        return currentProvider;
    }

    @Override
    public void sendEvent(String event, JSONObject jsonObject) {
        if (listener != null) {
            listener.report(event, jsonObject);
        }
    }

    public OneClickManager(Context context, OneClickConfig config) {
        // The handler posts to the main thread, and only the application context is kept, so no
        // Activity is held.
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        this.context = context.getApplicationContext();
        this.listener = config.listener;
        this.defaultProvider = new UnsupportedCarrierAuth(this);
        OneClickConfig.MobileConfig mobileConfig = config.mobileConfig;
        this.providers.put("mobile", new MobileAuthProvider(this, mobileConfig));
        OneClickConfig.TelecomConfig telecomConfig = config.telecomConfig;
        this.providers.put("telecom", new TelecomAuthProvider(this, telecomConfig));
        OneClickConfig.UnicomConfig unicomConfig = config.unicomConfig;
        this.providers.put("unicom", new UnicomAuthProvider(this, unicomConfig));
        // The listener is handed to AuthUtils before AuthUtils.initialize runs with the context
        // passed in.
        AuthUtils.setEventCallback(this.listener);
        AuthUtils.initialize(context);
    }

    /**
     * Requests the phone number through the provider of the current carrier,
     * or reports a weak network error instead.
     *
     * @param sec_id       Passed on to the provider and the event.
     * @param authCallback Authorize callback.
     */
    public void requestNumber(String sec_id, AuthCallback authCallback) {
        AuthUtils.NetworkType networkType = AuthUtils.getNetworkType(getContext());
        boolean weakNetwork = getSettings().isWeakNetworkEnabled();
        String networkName = AuthUtils.getNetworkName(networkType);
        String platformName = getPlatformName();
        int versionCode = getVersionCode();
        //低质量连接不应该发起请求 -8
        if (weakNetwork && networkType.getValue() < AuthUtils.NetworkType.WIFI.getValue()) {
            JSONObject response = AuthResponseFactory.newNumberResponse(
                    getContext(), false, "-8", "weak_network_error", 0L,
                    null, platformName, sec_id, networkName, versionCode, authCallback);
            sendEvent("one_click_number_request_response", response);
        } else {
            getProvider(platformName).requestPhoneNumber(sec_id, networkName, versionCode, authCallback);
        }
    }
}
