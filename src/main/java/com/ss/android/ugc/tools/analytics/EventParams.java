/*
 * Builds a string-to-string map of event parameters through chained put calls, each of which
 * returns the same instance. Every put ends in putWithFilter, which stores the key with the value
 * run through a ValueFilter; putInt, putLong and putString all use NOT_EMPTY. Callers read the
 * result from the public params map. Because it is a HashMap, a later put with the same key
 * replaces the earlier value, and insertion order is not kept.
 */
package com.ss.android.ugc.tools.analytics;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The key is always stored, even when its filter turned the value into an empty string.
     */
    public Map<String, String> params = new HashMap();

    public interface ValueFilter {
        public static final ValueFilter NOT_EMPTY = new ValueFilter() {
            public static ChangeQuickRedirect patchRedirect;

            public String filter(String str) {
                // Each method first offers the call to PatchProxy with its own numeric id; if the
                // result reports isSupported, that result is returned and the body below is
                // skipped.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 70590);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                // Null, empty and the literal text "null" all become an empty string, so
                // filter("null") returns "" while filter("abc") returns "abc".
                return (TextUtils.isEmpty(str) || "null".equals(str)) ? "" : str;
            }
        };
        public static final ValueFilter NOT_ZERO_OR_EMPTY = new ValueFilter() {
            public static ChangeQuickRedirect patchRedirect;

            public String filter(String str) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 70591);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                // Works like NOT_EMPTY but also empties the exact text "0"; "00" or "0.0" pass
                // through unchanged.
                return (TextUtils.isEmpty(str) || "null".equals(str) || "0".equals(str)) ? "" : str;
            }
        };

        String filter(String str);
    }

    public static EventParams create() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, patchRedirect, true, 70594);
        if (proxy.isSupported) {
            return (EventParams) proxy.result;
        }
        return new EventParams();
    }

    public EventParams putInt(String str, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Integer.valueOf(i)}, this, patchRedirect, false, 70596);
        // String.valueOf of an int is never empty or "null", so NOT_EMPTY keeps it as is:
        // putInt("count", 0) stores "0". To store "" instead, call putWithFilter with
        // NOT_ZERO_OR_EMPTY.
        return proxy.isSupported ? (EventParams) proxy.result : putWithFilter(str, String.valueOf(i), ValueFilter.NOT_EMPTY);
    }

    public EventParams putLong(String str, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, Long.valueOf(j)}, this, patchRedirect, false, 70597);
        return proxy.isSupported ? (EventParams) proxy.result : putWithFilter(str, String.valueOf(j), ValueFilter.NOT_EMPTY);
    }

    public EventParams putString(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, patchRedirect, false, 70595);
        return proxy.isSupported ? (EventParams) proxy.result : putWithFilter(str, str2, ValueFilter.NOT_EMPTY);
    }

    public EventParams putWithFilter(String str, String str2, ValueFilter valueFilter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, valueFilter}, this, patchRedirect, false, 70598);
        if (proxy.isSupported) {
            return (EventParams) proxy.result;
        }
        // A filtered value shows up as "" under its key rather than being left out.
        this.params.put(str, valueFilter.filter(str2));
        return this;
    }
}
