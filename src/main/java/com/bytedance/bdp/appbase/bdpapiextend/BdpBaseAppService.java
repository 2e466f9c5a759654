package com.bytedance.bdp.appbase.bdpapiextend;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Host service of the mini-app base, registered in BdpManager: maps a launch source to the scene
 * the mini-app reports.
 */
public interface BdpBaseAppService extends IBdpService {
    String getScene(String launchFrom);
}
