// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host's base UI service (toasts) that it registers in BdpManager.
package com.bytedance.bdp.serviceapi.defaults.ui;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpHostBaseUIService extends IBdpService {
    void hideToast();
}
