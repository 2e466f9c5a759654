/*
 * Holds a process-wide singleton with a bounded, insertion-ordered map from String keys to
 * VideoModel objects, plus a parser that turns JSON text into a VideoModel. Every map override
 * checks PatchProxy first. The Object-typed overrides then narrow keys to String and values to
 * VideoModel, and the typed overloads they call reach the LinkedHashMap superclass. Eviction keeps
 * at most 50 entries. The map is a plain LinkedHashMap underneath with no synchronization, so
 * callers on several threads need their own locking.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.engine.Resolution;
import com.ss.engine.model.VideoData;
import com.ss.engine.model.VideoModel;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class PlayerInfoCache {
    /**
     * Single shared instance; parseConfig is an instance method and is reached through it.
     */
    public static final PlayerInfoCache INSTANCE = new PlayerInfoCache();
    public static ChangeQuickRedirect quickRedirect;
    public static final Resolution defaultLevel = Resolution.H_High;
    /**
     * The no-argument constructor leaves access order off, so the eldest entry is the first one
     * inserted, not the least recently read.
     */
    public static final LinkedHashMap<String, VideoModel> cache = new LinkedHashMap() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Set<Map.Entry<String, VideoModel>> entrySet() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41635);
            if (result.isSupported) {
                return (Set) result.result;
            }
            // Two proxy checks run before super.entrySet is reached: this one and the one inside
            // getEntries; keySet, size and values are layered the same way.
            return getEntries();
        }

        public Set getEntries() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41622);
            if (result.isSupported) {
                return (Set) result.result;
            }
            return super.entrySet();
        }

        public Set getKeys() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41623);
            if (result.isSupported) {
                return (Set) result.result;
            }
            return super.keySet();
        }

        public int getSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41636);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return super.size();
        }

        public Collection getValues() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41616);
            if (result.isSupported) {
                return (Collection) result.result;
            }
            return super.values();
        }

        @Override
        public final Set<String> keySet() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41619);
            if (result.isSupported) {
                return (Set) result.result;
            }
            return getKeys();
        }

        @Override
        public final int size() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41631);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return getSize();
        }

        @Override
        public final Collection<VideoModel> values() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41633);
            if (result.isSupported) {
                return (Collection) result.result;
            }
            return getValues();
        }

        public VideoModel get(String key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 41629);
            if (result.isSupported) {
                return (VideoModel) result.result;
            }
            // super.get returns null for a missing key, and the cast passes that null through.
            return (VideoModel) super.get(key);
        }

        public VideoModel remove(String key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 41625);
            if (result.isSupported) {
                return (VideoModel) result.result;
            }
            return (VideoModel) super.remove(key);
        }

        @Override
        public final boolean containsKey(Object key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 41620);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A null key or a non-String key returns false without touching the map.
            if (key instanceof String) {
                return containsKey((String) key);
            }
            return false;
        }

        public boolean containsValue(VideoModel value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 41627);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return super.containsValue(value);
        }

        @Override
        public final Object get(Object key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 41628);
            if (result.isSupported) {
                return result.result;
            }
            // A key that isn't a String returns null, the same as a missing entry.
            if (key instanceof String) {
                return get((String) key);
            }
            return null;
        }

        @Override
        public final Object remove(Object key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 41617);
            if (result.isSupported) {
                return result.result;
            }
            if (key instanceof String) {
                // A key that isn't a String leaves the map unchanged and returns null.
                return remove((String) key);
            }
            return null;
        }

        // Drops the oldest entry once more than 50 are held.
        @Override
        public boolean removeEldestEntry(Map.Entry entry) {
            boolean z = true;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 41618);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // LinkedHashMap calls this after each insertion: with 50 entries, putting a new 51st
            // key makes size() 51, true is returned, and the first-inserted entry is evicted,
            // leaving 50. Replacing an existing key doesn't grow the size, so nothing is evicted.
            return size() <= 50 ? false : z;
        }

        public boolean containsKey(String key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 41630);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return super.containsKey(key);
        }

        @Override
        public final boolean containsValue(Object value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 41624);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A null value or a value that isn't a VideoModel returns false, even if the map holds
            // such a value.
            if (value instanceof VideoModel) {
                return containsValue((VideoModel) value);
            }
            return false;
        }

        public VideoModel getOrDefault(String key, VideoModel defaultValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 41626);
            if (result.isSupported) {
                return (VideoModel) result.result;
            }
            return (VideoModel) super.getOrDefault(key, defaultValue);
        }

        @Override
        public final Object getOrDefault(Object key, Object defaultValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 41621);
            if (result.isSupported) {
                return result.result;
            }
            // With a String key, the default is cast to VideoModel, so a default of another type
            // throws ClassCastException; a key of another type returns the default as it is.
            if (key instanceof String) {
                return getOrDefault((String) key, (VideoModel) defaultValue);
            }
            return defaultValue;
        }

        @Override
        public final boolean remove(Object key, Object value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 41632);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Only non-null arguments of the wrong type are rejected; nulls pass through, so
            // remove(null, null) reaches the typed overload.
            if (key != null && !(key instanceof String) || value != null && !(value instanceof VideoModel)) {
                return false;
            }
            return remove((String) key, (VideoModel) value);
        }

        public boolean remove(String key, VideoModel value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 41634);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Removes the entry only if the key currently maps to an equal value.
            return super.remove(key, value);
        }
    };

    public final VideoModel parseConfig(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 41640);
        if (result.isSupported) {
            return (VideoModel) result.result;
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            // Each call builds a fresh VideoData and VideoModel, and nothing here puts the result
            // into cache.
            try {
                VideoData videoData = new VideoData();
                videoData.parse(new JSONObject(str));
                VideoModel videoModel = new VideoModel();
                videoModel.setData(videoData);
                return videoModel;
            } catch (Throwable th) {
                // Every Throwable, whether from malformed JSON or from VideoData.parse, gives
                // null, so callers can't tell broken input from empty input.
                return null;
            }
        }
    }
}
