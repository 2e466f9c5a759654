/*
 * A string-to-string parameter map on top of HashMap, whose builder-style add returns the concrete
 * subclass type T so calls can chain. Every public Map method here is final. Each one first lets
 * the patch proxy answer, then delegates to an overridable counterpart, such as size to getSize,
 * keySet to getKeys or get(Object) to get(String), and that counterpart calls the plain HashMap
 * code. Arguments that are not strings count as absent: lookups give null or false, and
 * getOrDefault gives the default. So the String variants only see strings, plus null in the
 * two-argument forms.
 */
package com.ss.android.ugc.sicily.common.params;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;

@Metadata
public abstract class BaseParams<T extends BaseParams<T>> extends HashMap {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Final; a subclass can still change the entry view by overriding getEntries, which this
     * returns when the proxy does not answer.
     */
    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<String, String>> entrySet() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48014);
        return proxy.isSupported ? (Set) proxy.result : getEntries();
    }

    /**
     * Returns HashMap's own entry set, which is backed by this map, so changes through it change
     * the map.
     */
    public Set getEntries() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48002);
        return proxy.isSupported ? (Set) proxy.result : super.entrySet();
    }

    public Set getKeys() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48003);
        return proxy.isSupported ? (Set) proxy.result : super.keySet();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set<String> keySet() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47998);
        return proxy.isSupported ? (Set) proxy.result : getKeys();
    }

    /**
     * size() routes here, so overriding getSize changes what every size() caller sees.
     */
    public int getSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48015);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : super.size();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final int size() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48010);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : getSize();
    }

    public Collection getValues() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47996);
        return proxy.isSupported ? (Collection) proxy.result : super.values();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Collection<String> values() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48013);
        return proxy.isSupported ? (Collection) proxy.result : getValues();
    }

    /**
     * Reached from containsKey(Object) only with a String key; null never arrives through that
     * path.
     */
    public boolean containsKey(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48009);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : super.containsKey(str);
    }

    public boolean containsValue(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48016);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : super.containsValue(str);
    }

    /**
     * Stored values are cast to String, so this relies on entries having been stored as strings,
     * the way add stores them.
     */
    public String get(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48000);
        return proxy.isSupported ? (String) proxy.result : (String) super.get((Object) str);
    }

    public String remove(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48011);
        return proxy.isSupported ? (String) proxy.result : (String) super.remove((Object) str);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 47999);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : obj instanceof String ? containsKey((String) obj) : false;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 48005);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : obj instanceof String ? containsValue((String) obj) : false;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        // Null and non-String keys return null; String keys go through the overridable
        // get(String).
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 48007);
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (obj instanceof String) {
            return get((String) obj);
        }
        return null;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 47997);
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (obj instanceof String) {
            return remove((String) obj);
        }
        return null;
    }

    // Stores the value's string form; null values are skipped
    public final T add(String str, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 48008);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // A null value leaves any earlier entry for the key in place instead of clearing it.
        if (obj != null) {
            put(str, obj.toString());
        }
        // Example: add("count", 3).add("page", null) stores only count = "3" and returns this as T
        // at each step.
        return (T) this;
    }

    @Override // java.util.HashMap, java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 48001);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // A null key passes through, since HashMap allows one; any other non-String key gets the
        // default without a lookup. The default is cast to String, so a non-String default with a
        // String or null key throws ClassCastException.
        if (obj != null && !(obj instanceof String)) {
            return obj2;
        }
        return getOrDefault((String) obj, (String) obj2);
    }

    /**
     * Per HashMap.getOrDefault, the default comes back only when the key is absent; a key mapped
     * to null returns null.
     */
    public String getOrDefault(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 48006);
        return proxy.isSupported ? (String) proxy.result : (String) super.getOrDefault((Object) str, str2);
    }

    @Override // java.util.HashMap, java.util.Map
    public final boolean remove(Object obj, Object obj2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 48012);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A non-String key or value (null allowed) is reported as no removal, without a lookup.
        if (obj != null && !(obj instanceof String) || obj2 != null && !(obj2 instanceof String)) {
            return false;
        }
        return remove((String) obj, (String) obj2);
    }

    /**
     * Removes the entry only when the key currently maps to an equal value, and returns whether it
     * did.
     */
    public boolean remove(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 48004);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : super.remove(str, str2);
    }
}
