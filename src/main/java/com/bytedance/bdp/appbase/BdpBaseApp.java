/*
 * Caches the host Application in a static field, fetched once from BdpContextService; if the host
 * returns null, the next call fetches it again.
 */
package com.bytedance.bdp.appbase;

import android.app.Application;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpContextService;

public class BdpBaseApp {
    public static Application application;

    public static Application getApplication() {
        if (application == null) {
            application = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
        }
        return application;
    }
}
