/*
 * Keeps video metadata for preloading. parseInfo turns a JSON string into a VideoModel carrying
 * only a VideoRef, putInfo and getCachedInfo store and fetch models by string key in one static
 * map, and estimateSize reports how many bytes a model would take at the fixed quality priority.
 * All callers share that map through INSTANCE. InfoLruMap routes the Object-typed map methods it
 * overrides to String and VideoModel overloads, so keys and values of other types never match, and
 * it drops its oldest entry whenever an insert pushes it past 50 entries.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.engine.QualityLevel;
import com.ss.engine.VideoModelUtils;
import com.ss.engine.model.VideoModel;
import com.ss.engine.model.VideoRef;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class PreloadInfoCache {
    public static final PreloadInfoCache INSTANCE;
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Quality used by estimateSize; set to H_High in the static block.
     */
    public static final QualityLevel priority;
    /**
     * Static initializers run in source order, so this map exists before the static block assigns
     * INSTANCE and priority.
     */
    public static final InfoLruMap infoCache = new InfoLruMap();

    public final QualityLevel getPriority() {
        return priority;
    }

    public final long estimateSize(VideoModel info) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{info}, this, quickRedirect, false, 41199);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // A null model or a missing videoRef yields 0 instead of throwing; otherwise findQuality,
        // starting from priority, chooses the quality whose byte size sizeOf reports.
        return info != null && info.videoRef != null
                ? VideoModelUtils.sizeOf(info, VideoModelUtils.findQuality(info, priority, 1))
                : 0L;
    }

    public final VideoModel getCachedInfo(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 41198);
        if (proxy.isSupported) {
            return (VideoModel) proxy.result;
        }
        // Lookup goes through the get(Object) override, so a null key yields null even if an entry
        // was stored under null.
        return (VideoModel) infoCache.get((Object) str);
    }

    public final VideoModel parseInfo(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 41201);
        if (proxy.isSupported) {
            return (VideoModel) proxy.result;
        }
        // Null or empty input returns null without parsing.
        if (!TextUtils.isEmpty(str)) {
            try {
                VideoRef videoRef = new VideoRef();
                videoRef.extractFields(new JSONObject(str));
                VideoModel videoModel = new VideoModel();
                // The model carries only the parsed VideoRef, which is enough for estimateSize to
                // report a non-zero size.
                videoModel.setVideoRef(videoRef);
                return videoModel;
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    public final void putInfo(String str, VideoModel videoModel) {
        if (PatchProxy.proxy(new Object[]{str, videoModel}, this, quickRedirect, false, 41202).isSupported) {
            return;
        }
        // After LinkedHashMap.put, removeEldestEntry may drop the oldest entry; putting an
        // existing key replaces its value but keeps its original position, because the map keeps
        // insertion order.
        infoCache.put(str, videoModel);
    }

    /**
     * Insertion-ordered map that keeps at most 50 entries, dropping the oldest.
     */
    public static class InfoLruMap extends LinkedHashMap {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * This method and the three getters below return the superclass views and size directly;
         * the final overrides of entrySet, keySet, size and values call them, so each public view
         * passes through two proxy checks.
         */
        public Set<Map.Entry<String, VideoModel>> getEntries() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41183);
            if (proxy.isSupported) {
                return (Set) proxy.result;
            }
            return super.entrySet();
        }

        public Set<String> getKeys() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41184);
            if (proxy.isSupported) {
                return (Set) proxy.result;
            }
            return super.keySet();
        }

        public int getSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41197);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return super.size();
        }

        public Collection<VideoModel> getValues() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41177);
            if (proxy.isSupported) {
                return (Collection) proxy.result;
            }
            return super.values();
        }

        @Override
        public boolean removeEldestEntry(Map.Entry entry) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 41179);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Runs after each insert. With 50 entries, a put of a new key makes the size 51, this
            // returns true, and the oldest inserted entry is dropped, bringing the size back to
            // 50.
            return size() > 50;
        }

        /**
         * The typed overloads are what the final Object-typed overrides below forward to after
         * their type checks.
         */
        public boolean containsKey(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41191);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return super.containsKey(str);
        }

        public boolean containsValue(VideoModel videoModel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoModel}, this, changeQuickRedirect, false, 41188);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return super.containsValue(videoModel);
        }

        public VideoModel get(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41190);
            if (proxy.isSupported) {
                return (VideoModel) proxy.result;
            }
            // Returns null both when the key is absent and when it maps to a null value.
            return (VideoModel) super.get((Object) str);
        }

        public VideoModel getOrDefault(String str, VideoModel videoModel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, videoModel}, this, changeQuickRedirect, false, 41187);
            if (proxy.isSupported) {
                return (VideoModel) proxy.result;
            }
            // The default comes back only for an absent key; a present key with a null value
            // returns null.
            return (VideoModel) super.getOrDefault(str, videoModel);
        }

        public VideoModel remove(String str) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 41186);
            if (proxy.isSupported) {
                return (VideoModel) proxy.result;
            }
            return (VideoModel) super.remove((Object) str);
        }

        public boolean remove(String str, VideoModel videoModel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, videoModel}, this, changeQuickRedirect, false, 41195);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Removes only if the key currently maps to an equal value.
            return super.remove((Object) str, (Object) videoModel);
        }

        @Override
        public final boolean containsKey(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 41181);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Non-String keys, null included, answer false without reading the map.
            return obj instanceof String ? containsKey((String) obj) : false;
        }

        @Override
        public final boolean containsValue(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 41185);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Null and non-VideoModel values answer false, so a stored null value is never
            // reported as present.
            return obj instanceof VideoModel ? containsValue((VideoModel) obj) : false;
        }

        @Override
        public final Set<Map.Entry<String, VideoModel>> entrySet() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41196);
            if (proxy.isSupported) {
                return (Set) proxy.result;
            }
            return getEntries();
        }

        @Override
        public final Object get(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 41189);
            if (proxy.isSupported) {
                return proxy.result;
            }
            // Any non-String key, null included, returns null.
            return obj instanceof String ? get((String) obj) : null;
        }

        @Override
        public final Object getOrDefault(Object obj, Object obj2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 41182);
            if (proxy.isSupported) {
                return proxy.result;
            }
            // A non-String key returns the default as given; a String key with a default that is
            // not a VideoModel throws ClassCastException at the cast.
            return obj instanceof String ? getOrDefault((String) obj, (VideoModel) obj2) : obj2;
        }

        @Override
        public final Set<String> keySet() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41180);
            if (proxy.isSupported) {
                return (Set) proxy.result;
            }
            return getKeys();
        }

        @Override
        public final Object remove(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 41178);
            if (proxy.isSupported) {
                return proxy.result;
            }
            // Non-String keys remove nothing and return null.
            return obj instanceof String ? remove((String) obj) : null;
        }

        @Override
        public final boolean remove(Object obj, Object obj2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, changeQuickRedirect, false, 41193);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Proceeds only when the key is null or a String and the value is null or a
            // VideoModel, and otherwise returns false; for example remove("a", 5) returns false
            // because 5 is not a VideoModel.
            return !(obj == null || (obj instanceof String)) || !(obj2 == null || (obj2 instanceof VideoModel)) ? false : remove((String) obj, (VideoModel) obj2);
        }

        @Override
        public final int size() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41192);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return getSize();
        }

        @Override
        public final Collection<VideoModel> values() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41194);
            if (proxy.isSupported) {
                return (Collection) proxy.result;
            }
            return getValues();
        }
    }

    static {
        // Runs after infoCache's initializer, so the map is already in place when INSTANCE becomes
        // visible.
        PreloadInfoCache preloadInfoCache = new PreloadInfoCache();
        INSTANCE = preloadInfoCache;
        priority = QualityLevel.H_High;
    }
}
