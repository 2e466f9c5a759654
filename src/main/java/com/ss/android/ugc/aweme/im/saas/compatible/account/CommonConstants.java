/*
 * Builds an API URL by appending the given path verbatim to a fixed base address, so a path such
 * as "/v1/user" needs its leading slash; a null path appends the text "null".
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommonConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String buildAwemeUrl(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 9760);
        return proxy.isSupported ? (String) proxy.result : "https://api.example" + path;
    }
}
