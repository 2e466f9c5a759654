/*
 * Contract for app-log services: device and install identifiers, common request parameters,
 * privacy consent, initialisation, an event client and an activity lifecycle recorder.
 * ApplogDelegate implements it by forwarding each call.
 */
package com.ss.android.ugc.sicily.applog.api;

import android.app.Application;
import android.content.Context;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public interface IApplog {
    String addCommonParams(String url, boolean flag);

    void agreePrivacyPolicy(boolean agreed);

    String getAbVersion();

    String getCommonDeviceID();

    Map<String, String> getCommonParams();

    String getDeviceID();

    String getInstallID();

    void init(Context context);

    Observable<String> onDeviceIDChanged();

    EventV3Client provideEventV3Client();

    Application.ActivityLifecycleCallbacks recordAppInfo();
}
