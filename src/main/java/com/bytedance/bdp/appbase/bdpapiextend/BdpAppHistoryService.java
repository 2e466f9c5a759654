/*
 * Service contract for adding an app to the recent-apps list.
 */
package com.bytedance.bdp.appbase.bdpapiextend;

import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface  BdpAppHistoryService extends IBdpService {
    void addToRecentApps(AppInfo info);
}
