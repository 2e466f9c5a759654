/*
 * Small helpers shared by the IM tools: reading a checked device id, posting work to the main
 * thread, and resolving a uid through the user cache. getSecDid returns the id from ImUserUtils
 * only when checkDid accepts it, and null otherwise. runOnUiThread wraps the function in the
 * Runnable adapter and posts it to a handler on the main looper. obtainUidFromOpenUid hands its
 * string to IMUserCache.queryUserByUid and reports the result through the callback adapter.
 */
package com.ss.android.ugc.aweme.im.saas.tools;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class GlobalUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final GlobalUtils INSTANCE = new GlobalUtils();
    /**
     * Bound to the main looper when the class is initialized. It is shared by every runOnUiThread
     * call.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public final CharSequence getSecDid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10025);
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        CharSequence did = ImUserUtils.getDid();
        // For example, a did of "-1" makes this return null rather than the raw value.
        if (!checkDid(did)) {
            return null;
        }
        return did;
    }

    public final void runOnUiThread(Function0<Unit> function0) {
        if (PatchProxy.proxy(new Object[]{function0}, this, changeQuickRedirect, false, 10024).isSupported) {
            return;
        }
        // Posting means the function always runs later, on the main thread, even when the caller
        // is already on that thread.
        uiHandler.post(new GlobalUtils$sam$java_lang_Runnable$0(function0));
    }

    // A missing id or "-1" counts as no valid device id.
    public final boolean checkDid(CharSequence charSequence) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 10026);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // areEqual calls "-1".equals on the argument. Only a String holding "-1" is rejected;
        // another CharSequence type with the same characters is accepted.
        return (charSequence == null || Intrinsics.areEqual((Object) "-1", (Object) charSequence)) ? false : true;
    }

    public final void obtainUidFromOpenUid(String str, Function1<? super String, Unit> callback) {
        if (PatchProxy.proxy(new Object[]{str, callback}, this, changeQuickRedirect, false, 10027).isSupported) {
            return;
        }
        IMUserCache.queryUserByUid(str, new GlobalUtils$obtainUidFromOpenUid$1(callback));
    }
}
