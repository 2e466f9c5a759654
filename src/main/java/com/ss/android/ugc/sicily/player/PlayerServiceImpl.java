package com.ss.android.ugc.sicily.player;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.config.player.SimKitConfigBuilder;
import com.ss.android.ugc.sicily.player.api.IPlayerService;

import kotlin.Metadata;

@Metadata
public final class PlayerServiceImpl implements IPlayerService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile IPlayerService cachedService;

    /**
     * Returns the service registered in ServiceLookup when there is one, else one shared
     * PlayerServiceImpl.
     */
    public static IPlayerService getInstance(boolean z) {
        Object service = ServiceLookup.getService(IPlayerService.class, z);
        if (service != null) {
            return (IPlayerService) service;
        }
        if (cachedService == null) {
            synchronized (IPlayerService.class) {
                if (cachedService == null) {
                    cachedService = new PlayerServiceImpl();
                }
            }
        }
        return cachedService;
    }

    @Override // com.ss.android.ugc.sicily.player.api.IPlayerService
    public void initSimKitService(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 50222).isSupported) {
            return;
        }
        // SimKitService.init applies only its first call, so a second start keeps this config.
        ISimKitService.getInstance().init(context, new SimKitConfigBuilder().build());
    }
}
