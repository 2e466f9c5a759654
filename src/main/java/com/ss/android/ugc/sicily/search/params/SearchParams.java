/*
 * Builds a string-to-string map of search request parameters. The constructor seeds keyword and a
 * count of 10, and the chained setters searchID, count, offset and type each store one more entry
 * through addParam and return the same map. Because values are stored by toString and put
 * replaces, a later count or offset call overwrites the earlier value, including the default
 * count. The Map overrides that take Object narrow their arguments to String and forward to String
 * overloads, which call the HashMap implementations; keys of other types get null, false or the
 * supplied default. Each method, though not the constructor, first consults PatchProxy and returns
 * its result when isSupported is set.
 */
package com.ss.android.ugc.sicily.search.params;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.search.model.SearchTabType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SearchParams extends HashMap {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Singleton created in the static initializer; the nested class declares nothing beyond its
     * constructors.
     */
    public static final Companion Companion;

    // Stores the value's string form; null values are skipped.
    private final SearchParams addParam(String str, Object obj) {
        Object obj2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, obj}, this, changeQuickRedirect, false, 65863);
        if (proxy.isSupported) {
            obj2 = proxy.result;
        } else {
            // Since put replaces, two calls with the same key keep the last value. A null value
            // neither adds nor removes the key, so any earlier value for that key stays.
            if (obj != null) {
                put(str, obj.toString());
            }
            // Returning this lets calls chain, e.g. new SearchParams("cats").offset(20).count(5).
            obj2 = this;
        }
        return (SearchParams) obj2;
    }

    public final SearchParams searchID(String str) {
        Object obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65883);
        if (proxy.isSupported) {
            obj = proxy.result;
        } else {
            // A null id is skipped by addParam, which leaves any earlier search_id in place.
            obj = addParam("search_id", str);
        }
        return (SearchParams) obj;
    }

    public final SearchParams count(int i) {
        Object obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 65875);
        if (proxy.isSupported) {
            obj = proxy.result;
        } else {
            // Replaces the count of 10 written by the constructor; for example, count(20) stores
            // "20" under count.
            obj = addParam("count", Integer.valueOf(i));
        }
        return (SearchParams) obj;
    }

    public final SearchParams offset(int i) {
        Object obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 65867);
        if (proxy.isSupported) {
            obj = proxy.result;
        } else {
            // Stored as decimal text, so offset(0) puts "0"; no offset key exists until this is
            // called.
            obj = addParam("offset", Integer.valueOf(i));
        }
        return (SearchParams) obj;
    }

    /**
     * searchType must not be null, since getType() is called on it before addParam runs.
     */
    public final SearchParams type(SearchTabType searchType) {
        Object obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchType}, this, changeQuickRedirect, false, 65881);
        if (proxy.isSupported) {
            obj = proxy.result;
        } else {
            // If getType() returns null, addParam skips it and no type key is written.
            obj = addParam("type", searchType.getType());
        }
        return (SearchParams) obj;
    }

    /**
     * A null keyword is skipped, leaving count="10" as the only entry; otherwise the map starts
     * with the two entries keyword and count.
     */
    public SearchParams(String str) {
        addParam("keyword", str);
        addParam("count", Integer.valueOf(10));
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 65865);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Null and String keys go to the String overload; keys of any other type return the given
        // default without a lookup.
        if (obj == null || (obj instanceof String)) {
            return getOrDefault((String) obj, (String) obj2);
        }
        return obj2;
    }

    @Override
    public final Object remove(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 65874);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // A null key fails the instanceof check, so only String keys are removed; anything else
        // returns null and leaves the map unchanged.
        if (obj instanceof String) {
            return remove((String) obj);
        }
        return null;
    }

    public int getSize() {
        Object obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65871);
        if (proxy.isSupported) {
            obj = proxy.result;
        } else {
            // Calls HashMap's own size through super, so it does not loop back through the size
            // override.
            obj = Integer.valueOf(super.size());
        }
        return (Integer) obj;
    }

    @Override
    public final int size() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65882);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Goes through getSize, so both entry points report the same count.
        return getSize();
    }

    @Override
    public final boolean containsKey(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 65862);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Non-String keys, including null, report false without consulting the map.
        if (obj instanceof String) {
            return containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 65880);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Non-String values, including null, report false even if such a value was put directly.
        if (obj instanceof String) {
            return containsValue((String) obj);
        }
        return false;
    }

    public boolean containsKey(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65869);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Calling super avoids the Object override, which would dispatch straight back to this
        // overload.
        return super.containsKey(str);
    }

    public boolean containsValue(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65872);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return super.containsValue(str);
    }

    @Override
    public final Object get(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 65868);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // A null key returns null here even though HashMap permits null keys, since null fails the
        // instanceof check.
        if (obj instanceof String) {
            return get((String) obj);
        }
        return null;
    }

    public String get(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65864);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The cast assumes the stored value is a String, which holds for values added through
        // addParam.
        return (String) super.get(str);
    }

    public Set getEntries() {
        Object obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65877);
        if (proxy.isSupported) {
            obj = proxy.result;
        } else {
            // HashMap's entry view is backed by the map, so removals through it also remove
            // parameters.
            obj = super.entrySet();
        }
        return (Set) obj;
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65886);
        if (proxy.isSupported) {
            return (Set) proxy.result;
        }
        return getEntries();
    }

    public Set getKeys() {
        Object obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65878);
        if (proxy.isSupported) {
            obj = proxy.result;
        } else {
            // Backed key view: removing a key from it drops that parameter from the map.
            obj = super.keySet();
        }
        return (Set) obj;
    }

    @Override
    public final Set<String> keySet() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65876);
        if (proxy.isSupported) {
            return (Set) proxy.result;
        }
        return getKeys();
    }

    public Collection getValues() {
        Object obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65873);
        if (proxy.isSupported) {
            obj = proxy.result;
        } else {
            // Backed value view that reflects later addParam calls without being fetched again.
            obj = super.values();
        }
        return (Collection) obj;
    }

    @Override
    public final Collection<String> values() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65885);
        if (proxy.isSupported) {
            return (Collection) proxy.result;
        }
        return getValues();
    }

    public String getOrDefault(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 65866);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the default only when the key is absent; a key that is present returns its
        // stored value.
        return (String) super.getOrDefault(str, str2);
    }

    /**
     * Removes only when the key currently maps to an equal value. For example, with count="10",
     * remove("count", "10") returns true and removes it, while remove("count", "5") returns false.
     */
    public boolean remove(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 65879);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return super.remove(str, str2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 65870);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Unlike the one-argument remove, null is accepted for either argument here; a non-String
        // key or value returns false.
        if ((obj == null || (obj instanceof String)) && (obj2 == null || (obj2 instanceof String))) {
            return remove((String) obj, (String) obj2);
        }
        return false;
    }

    public String remove(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65884);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns the removed string, or null when the key was absent.
        return (String) super.remove(str);
    }

    static {
        Companion = new Companion(null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        // Constructor variant taking Kotlin's default-constructor marker
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
