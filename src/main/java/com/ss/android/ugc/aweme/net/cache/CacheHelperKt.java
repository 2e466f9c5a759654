/*
 * Turns stored header lines back into Header objects, and aborts cache editors without letting
 * failures escape. parseHeader and abort only delegate to splitHeader and abortQuietly, and
 * DiskCache calls them when it reads metadata and after a failed write. Each method first calls
 * PatchProxy.proxy and, when that reports isSupported, returns its result instead of running the
 * body.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Header;
import com.ss.android.ugc.aweme.utils.DiskLruCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.Result;

@kotlin.Metadata
public final class CacheHelperKt {
    public static ChangeQuickRedirect patchRedirect;

    public static final Header parseHeader(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, patchRedirect, true, 32981);
        return proxy.isSupported ? (Header) proxy.result : splitHeader(str);
    }

    public static final Unit abort(DiskLruCache.Editor editor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editor}, null, patchRedirect, true, 32983);
        return proxy.isSupported ? (Unit) proxy.result : abortQuietly(editor);
    }

    /**
     * Calls editor.abort() and catches any Throwable, returning Unit when the abort succeeds and
     * null when it threw, so the caller never sees the exception.
     */
    public static final Unit abortQuietly(DiskLruCache.Editor editor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editor}, null, patchRedirect, true, 32985);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        Object result;
        try {
            editor.abort();
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (Unit) ((result instanceof Result.Failure) ? null : result);
    }

    public static final Header splitHeader(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, patchRedirect, true, 32986);
        if (proxy.isSupported) {
            return (Header) proxy.result;
        }
        // The search starts at index 1, so a colon at the start is never taken as the separator,
        // and the first colon after it splits the name from the value with no trimming. Example:
        // "Accept:text/html" gives name "Accept" and value "text/html", "A: b" keeps the space in
        // " b", and ":a:b" gives name ":a" and value "b".
        int index = StringsKt.indexOf(str, ":", 1, false);
        // With index -1 the name is empty. The value is the whole line, or the line minus its
        // first character when StringsKt.startsWith matches.
        if (index == -1) {
            if (StringsKt.startsWith(str, ":", false)) {
                String substring = str.substring(1);
                return new Header("", substring);
            }
            return new Header("", str);
        }
        String substring2 = str.substring(0, index);
        int i = index + 1;
        String substring3 = str.substring(i);
        return new Header(substring2, substring3);
    }
}
