/*
 * Builds and wires the process-wide location stack once per process. getInstance lazily creates
 * one instance from the application context, and its constructor runs init. init fetches the
 * shared LocationClient, gives it the cache provider held in locationConfig and a controller from
 * createLocationClient, then posts a sticky LocationConstants event. The controller is configured
 * by createConfig, whose HTTP poster routes requests through requestLocation. The controller is
 * also tied to the process lifecycle, so background and foreground switches adjust it.
 */
package com.ss.android.ugc.sicily.publish;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.intf.ILocationHostInfo;
import com.bytedance.bpea.cert.token.TokenCert;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.location.LocationClient;
import com.ss.android.ugc.aweme.location.LocationConstants;
import com.ss.android.ugc.aweme.location.LocationController;
import com.ss.android.ugc.aweme.location.LocationManager2;
import com.ss.android.ugc.aweme.location.LocationOptions;
import com.ss.android.ugc.aweme.location.LocationProvider;
import com.ss.android.ugc.aweme.location.LocationRestrictor;
import com.ss.android.ugc.sicily.common.utils.privacy.PrivacyPolicyAgreementProxy;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;
import com.ss.android.ugc.sicily.publish.location.ByteLocationTtnetHttpClientImpl;
import com.ss.android.ugc.sicily.publish.location.LocationLocateAPI;
import com.ss.android.ugc.sicily.publish.poi.EventBusHelper;

import java.util.List;
import java.util.Map;

public final class LocationInitializer {
    public LocationProvider locationConfig;
    public LocationClient locationClient;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile LocationInitializer instance;

    /**
     * The unlocked null test skips locking after the first call. The locked test stops two threads
     * that both passed it from each building an instance. Only the application context is handed
     * on, so an activity passed in is not held, and the context must not be null.
     */
    public static LocationInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationInitializer.class) {
                if (instance == null) {
                    instance = new LocationInitializer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void init(Context context) {
        locationClient = LocationClient.companion.getInstance();
        // If no shared client is available, setup stops here: no controller is built and no event
        // is posted.
        if (null == locationClient) {
            return;
        }
        // Assigned before init, so the client already holds the provider when it starts with the
        // new controller.
        locationClient.cacheProvider = locationConfig;
        locationClient.init(context, createLocationClient(context));

        LocationConstants constants = new LocationConstants();
        // Posted sticky so that subscribers registering later still receive the last
        // LocationConstants value.
        EventBusHelper.postSticky(constants);

    }

    private void release() {
    }

    public LocationInitializer(Context context) {
        init(context);
    }

    private LocationController createLocationClient(Context context) {
        ProcessUtils.getCurrentProcessName(context);
        Context context1 = AppInfo2.instance.getContext();
        // Built on the Application from AppInfo2 rather than the context argument, using the
        // options from createConfig and an authorization token cert.
        LocationController controller = new LocationManager2((Application) context1, createConfig(), false, TokenCert.with("bpea-init_settings").auth("ldgq"));
        // The privacy check reads the agreement state anew on each call, so consent given after
        // setup is seen.
        BDLocationConfig.setHostInfo(new ILocationHostInfo() {
            @Override
            public boolean isPrivacyConfirmed() {
                return PrivacyPolicyAgreementProxy.instance.isUserAgreePrivacyPolicy();
            }
        });
        LocationRestrictor.setRestrictedMode(false, false);
        // ProcessLifecycleOwner reports ON_STOP when the whole app goes to the background and
        // ON_START when it returns, not per activity. The observer captures this controller.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void switchToBackground(){
                controller.clear();
                controller.setDebugEnabled(true);

            }
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void switchToForeground(){
                controller.setDebugEnabled(false);
            }
        });
        enableAutoLocate(controller);

        return controller;
    }

    private void enableAutoLocate(LocationController controller) {
        controller.setEnabled(true);
    }

    private LocationOptions createConfig() {
        LocationOptions options = new LocationOptions();

        options.httpPoster = (domain, uri, header, query, body, encode) -> requestLocation(domain, uri, header, query, body, encode);
        options.httpClient = new ByteLocationTtnetHttpClientImpl();
        String host = AppInfo2.getStringHolder().text;
        if(!TextUtils.isEmpty(host)){
            if(host.startsWith("https://")){
                options.appKey = host;
            }else {
                options.appKey = "https://" + host;
            }
        }

        options.isDebug = true;
        return options;
    }

    /**
     * Sends a POST through the network service and returns the result cast to String. Any
     * exception, from creating the service or from executing the call, yields null, so callers
     * must handle a null result.
     */
    public static String requestLocation(String domain, String uri, Map header, Map query, List body, boolean encode) {
        try {
            LocationLocateAPI api = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(LocationLocateAPI.class, null);
            return (String) api.doPost(-1, uri, header, query, body, null, true).execute().b;
        } catch (Exception e) {
            return null;
        }
    }

}
