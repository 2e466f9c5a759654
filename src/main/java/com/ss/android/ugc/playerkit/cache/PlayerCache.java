/*
 * Keeps a short list of return codes with extra text for each key, and turns that list into a JSON
 * summary. addEntry records entries, while popCacheJson reads every entry for a key, reports them
 * and removes them. Keys live in an LRU cache of size 4, so adding a fifth key evicts the least
 * recently used list along with its unreported entries.
 */
package com.ss.android.ugc.playerkit.cache;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerCache {
    public static ChangeQuickRedirect quickRedirect;

    public static volatile String currentKey = null;

    /**
     * 缓存的返回码
     */
    public static volatile LruCache<String, List<Entry>> cache = new LruCache<>(4);

    /**
     * A null or empty key or extra is dropped. The lookup-or-create step runs under the class
     * lock, so two threads adding to one new key share a single list instead of one overwriting
     * the other's.
     */
    public static void addEntry(String key, int code, String extra) {
        PatchProxyResult r = PatchProxy.proxy(new Object[] {key, code, extra}, null, quickRedirect, true, 45230);
        if (r.isSupported) {
            return;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(extra)) {
            return;
        }
        List<Entry> entries;
        synchronized (PlayerCache.class) {
            entries = cache.get(key);
            if (entries == null) {
                entries = new CopyOnWriteArrayList<>();
                cache.put(key, entries);
            }
        }
        // Each key holds at most 16 entries; further ones are ignored until a pop empties the
        // list.
        if (entries.size() >= 16) {
            return;
        }
        Entry entry = new Entry(code, extra);
        // Entries compare equal by code alone, so a second entry with code 5 and different text is
        // not stored.
        if (!entries.contains(entry)) {
            entries.add(entry);
        }
    }

    public static String popCacheJson(String key) {
        PatchProxyResult r = PatchProxy.proxy(new Object[] {key}, null, quickRedirect, true, 45231);
        if (r.isSupported) {
            return (String) r.result;
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        List<Entry> entries = cache.get(key);
        if (entries == null || entries.isEmpty()) {
            return "";
        }
        // Only this snapshot array is encoded and removed, so entries added after this point stay
        // for the next pop.
        Entry[] array = entries.toArray(new Entry[entries.size()]);
        JSONArray codes = new JSONArray();
        JSONObject extras = new JSONObject();
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            // Example: entries (1,"a") and (2,"b") give {"codes":[1,2],"extra":"[a,b]"}; the text
            // is joined raw, without JSON quoting.
            for (int i = 0; i < array.length - 1; i++) {
                codes.put(array[i].code);
                builder.append(array[i].text);
                builder.append(",");
            }
            codes.put(array[array.length - 1].code);
            builder.append(array[array.length - 1].text).append("]");
            // The entries read are removed only after every entry has been read, so each entry is
            // reported once.
            entries.removeAll(Arrays.asList(array));
            extras.put("codes", codes);
            extras.put("extra", builder.toString());
        } catch (Exception exception) {
            // do nothing.
        }
        return extras.toString();
    }

    public static class Entry {
        public static ChangeQuickRedirect quickRedirect;
        public int code;
        public String text;

        public Entry(int code, String extra) {
            this.code = code;
            this.text = extra;
        }

        /**
         * The hash uses only code, matching equals, which ignores text.
         */
        @Override
        public int hashCode() {
            return code;
        }

        @Override
        public boolean equals(Object o) {
            PatchProxyResult r = PatchProxy.proxy(new Object[] {o}, this, quickRedirect, false, 45226);
            if (r.isSupported) {
                return (boolean) r.result;
            }
            if (this == o) {
                return true;
            } else if (o == null || getClass() != o.getClass()) {
                return false;
            }
            return this.code == ((Entry) o).code;
        }
    }
}
