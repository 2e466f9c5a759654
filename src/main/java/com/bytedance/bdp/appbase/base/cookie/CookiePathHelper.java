/*
 * Builds the cookie persistence path by appending a fixed file name to the shared-preferences
 * prefix path from the file directory service.
 */
package com.bytedance.bdp.appbase.base.cookie;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.file.BdpFileDirService;

public class CookiePathHelper {


    public static String getCookiePath() {
        return BdpManager.getInst()
                .getService(BdpFileDirService.class)
                .getSpPrefixPath()+"MiniAppCookiePersistence";
    }
}
