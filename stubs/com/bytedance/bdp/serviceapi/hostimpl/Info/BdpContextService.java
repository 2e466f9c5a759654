// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host registers this in BdpManager to hand the mini-app base its Application.
package com.bytedance.bdp.serviceapi.hostimpl.Info;

import android.app.Application;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpContextService extends IBdpService {
    Application getHostApplication();
}
