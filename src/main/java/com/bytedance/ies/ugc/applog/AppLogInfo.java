/*
 * Describes the host app to initAppLog: the Application handed to the background startup task,
 * switches for A/B version, log encryption, recovery and Google ad id, and an optional settings
 * source.
 */
package com.bytedance.ies.ugc.applog;

import android.app.Application;

import com.bytedance.common.utility.NetworkClient;

import kotlin.Metadata;

@Metadata
public abstract class AppLogInfo {
    public final Application application;

    @Metadata
    public interface SettingsProvider {
        NetworkClient getSharedConfig();
    }

    public abstract SettingsProvider getSettings();

    public abstract boolean isAbEnabled();

    public abstract boolean isEncryptDisabled();

    public abstract boolean isRecoveryEnabled();

    public abstract boolean useGoogleAdId();

    public AppLogInfo(Application application) {
        this.application = application;
    }
}
