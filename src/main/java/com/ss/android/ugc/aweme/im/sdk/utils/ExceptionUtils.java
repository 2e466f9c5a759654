/*
 * Converts the cause of an ExecutionException into an unchecked result for callers. An ApiCallback
 * cause is returned as it is, and a Gson JsonParseException is wrapped in DataParseException. Any
 * other cause is thrown directly.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonParseException;
import com.ss.android.ugc.aweme.base.api.exceptions.local.DataParseException;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;

import java.util.concurrent.ExecutionException;

public class ExceptionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RuntimeException unwrapExecutionException(ExecutionException executionException) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{executionException}, null, changeQuickRedirect, true, 29761);
        if (proxy.isSupported) {
            return (RuntimeException) proxy.result;
        }
        Throwable cause = executionException.getCause();
        if (cause instanceof ApiCallback) {
            // The cast requires ApiCallback to be a RuntimeException subtype, or it would fail
            // here with a ClassCastException.
            return (RuntimeException) cause;
        }
        if (cause instanceof JsonParseException) {
            return new DataParseException(cause);
        }
        // Any other cause, checked or unchecked, propagates unchanged, because sneakyThrow never
        // returns; the throw keyword only satisfies the return type. A null cause ends in a
        // NullPointerException.
        throw sneakyThrow(cause);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
