/*
 * Builds a fresh map of extra diagnosis details from an optional exception text and the local page
 * state, adding each entry only when its value is non-null.
 */
package com.ss.android.ugc.netdetect.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.netdetect.model.LocalParam;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class DetectInfoBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance; buildInfo keeps no data between calls.
     */
    public static final DetectInfoBuilder INSTANCE = new DetectInfoBuilder();

    /**
     * param must be non-null; with a null exception and no top activity or page, the result is an
     * empty map.
     */
    public final HashMap<String, Object> buildInfo(String exception, LocalParam param) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{exception, param}, this, changeQuickRedirect, false, 45024);
        if (proxyResult.isSupported) {
            return (HashMap) proxyResult.result;
        }
        HashMap info = new HashMap();
        if (exception != null) {
            info.put("unknown_reason", exception);
        }

        String it = param.topActivity;
        if (it != null) {
            info.put("top_activity", it);
        }

        it = param.topPage;
        if (it != null) {
            info.put("top_page", it);
        }

        return info;
    }
}
