package com.ss.android.ugc.core.update;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.aweme.lego.LegoTaskRunner;
import com.ss.android.ugc.core.update_api.IAppUpdateService;

import kotlin.Metadata;

@Metadata
public final class AppUpdateService implements IAppUpdateService {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Checks right away, skipping the UpdateManager.isDeviceAllowed gate that the queued
     * CheckUpdateRequest applies.
     */
    @Override
    public void checkForUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43358).isSupported) {
            return;
        }
        UpdateManager.INSTANCE.checkUpdate();
    }

    @Override
    public void startCheckUpdateTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43357).isSupported) {
            return;
        }
        // The queued task checks only when UpdateManager.isDeviceAllowed returns true, and
        // LegoTaskRunner decides when it runs.
        LegoTaskRunner.INSTANCE.newTransaction().addTask(new CheckUpdateRequest()).commit();
    }

    // Uses a registered implementation if there is one, otherwise a lazily created shared instance.
    public static IAppUpdateService createIAppUpdateServicebyMonsterPlugin(boolean fromPlugin) {
        Object service = ServiceLookup.getService(IAppUpdateService.class, fromPlugin);
        if (service != null) {
            return (IAppUpdateService) service;
        }
        // The null test is repeated under the IAppUpdateService class lock so concurrent first
        // calls create just one shared instance.
        if (ServiceLookup.appUpdateService == null) {
            synchronized (IAppUpdateService.class) {
                if (ServiceLookup.appUpdateService == null) {
                    ServiceLookup.appUpdateService = new AppUpdateService();
                }
            }
        }
        return (AppUpdateService) ServiceLookup.appUpdateService;
    }
}
