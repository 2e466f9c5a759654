// Stand-in for the mini-app host service API (bdp serviceapi), of which the SDK is absent:
// the host's file-directory service that it registers in BdpManager.
package com.bytedance.bdp.serviceapi.defaults.file;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpFileDirService extends IBdpService {
    String getSpPrefixPath();
}
