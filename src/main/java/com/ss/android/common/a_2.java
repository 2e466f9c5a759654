/*
 * Declares the getters through which the app reports its ids, names, versions, AB test data and
 * device id. AppLog stores an implementation, and the legacy init options carry one.
 */
package com.ss.android.common;

import android.content.Context;

/**
 * The app's identity as the log SDK reads it.
 */
public interface a_2 {
    int getAid();

    String getAppName();

    String getChannel();

    Context getContext();

    String getVersion();

    int getManifestVersionCode();

    String getManifestVersion();

    String getAbClient();

    String getAbVersion();

    String getTweakedChannel();

    int getUpdateVersionCode();

    int getVersionCode();

    String getAbFeature();

    String getAbGroup();

    long getAbFlag();

    String getDeviceId();
}
