package com.bytedance.helios.sdk.utils;

import android.app.Service;
import android.content.Intent;

/**
 * Lifecycle reports from the services, for the page fields of the privacy events: the service
 * last started, by class name. Services call it from their own onStartCommand.
 */
public final class ServiceLifecycle {
    /**
     * Class name of the service last started; empty until one starts.
     */
    public static volatile String currentService = "";

    private ServiceLifecycle() {
    }

    public static void onStartCommand(Service service, Intent intent, int flags, int startId) {
        currentService = service.getClass().getName();
    }
}
