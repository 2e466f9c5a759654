/*
 * Immutable name/value pair for one header, with value-based equality so two headers with equal
 * name and value compare and hash alike; either field may be null and each method handles that.
 * Each overridden method first asks PatchProxy, and when the returned result reports isSupported,
 * that result is returned instead of running the method's own body.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.common;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class TTHeader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String name;
    public final String value;

    public TTHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as 31 * hash(name) + hash(value), using 0 for a null
        // field, so a header with both fields null hashes to 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9867);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9869);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null fields print as empty text, so a header named "Host" with a null value renders as
        // "Host: ".
        return (name != null ? name : "") + ": " + (value != null ? value : "");
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9868);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final TTHeader ttHeader = (TTHeader) obj;
        // Null-aware comparison: two null names match, but a null and a non-null never do; case
        // matters here, unlike TTResponse.headers(String).
        if (name != null ? !name.equals(ttHeader.name) : ttHeader.name != null) return false;
        return !(value != null ? !value.equals(ttHeader.value) : ttHeader.value != null);
    }
}
