/*
 * Stateless runnable, shared through INSTANCE, that asks the host UI service to hide its toast;
 * BasicUiService posts it to the UI thread.
 */
package com.bytedance.bdp.appbase.ui.contextservice;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService;

import kotlin.Metadata;

@Metadata
public final class HideToast implements Runnable {
    public static final HideToast INSTANCE = new HideToast();

    public final void run() {
        BdpManager.getInst().getService(BdpHostBaseUIService.class).hideToast();
    }
}
