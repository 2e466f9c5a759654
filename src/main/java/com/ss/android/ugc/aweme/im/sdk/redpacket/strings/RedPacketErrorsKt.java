/*
 * Helpers that turn Android string resource ids into text through the application context and pull
 * a server status code out of a failed call. getString delegates to getString4, and
 * getFormattedString fills in one format argument. getErrorCode only understands errors that are
 * ApiCallback instances carrying a JSON body.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.strings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;

import kotlin.Metadata;

@Metadata
public final class RedPacketErrorsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Resolves the id against the application context from AppContextManager, so no Activity is
     * needed.
     */
    public static final String getString4(int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i2)}, null, changeQuickRedirect, true, 25429);
        return proxy.isSupported ? (String) proxy.result : AppContextManager.INSTANCE.getApplicationContext().getString(i2);
    }

    public static final String getString(int i2) {
        return getString4(i2);
    }

    /**
     * A null Throwable or any type other than ApiCallback also ends at -1014. A body that parses
     * but lacks status_code returns whatever BaseResponse holds when that key is absent.
     */
    public static final int getErrorCode(Throwable th) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 25430);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Reads status_code from the response carried by the error; -1014 when it is missing or unparseable.
        String response = ((ApiCallback) (!(th instanceof ApiCallback) ? null : th)) != null ? ((ApiCallback) th).getResponse() : null;
        if (response == null || response.length() == 0) {
            return -1014;
        }
        try {
            BaseResponse baseResponse = GsonHelper.fromJson(response, BaseResponse.class);
            if (baseResponse == null) {
                return -1014;
            }
            return baseResponse.status_code;
        } catch (Throwable unused) {
            return -1014;
        }
    }

    /**
     * obj is passed as a single format argument; because its static type is Object, an array is
     * not spread into several arguments.
     */
    public static final String getFormattedString(int i2, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i2), obj}, null, changeQuickRedirect, true, 25428);
        return proxy.isSupported ? (String) proxy.result : AppContextManager.INSTANCE.getApplicationContext().getString(i2, obj);
    }
}
