/*
 * Keeps recently used tag suggestions per account in memory and persists them as one JSON document
 * through TagStorage. When the class loads, the whole stored map is parsed with Gson into
 * tagCache. getTags then hands out the list for the current account key, creating an empty one if
 * needed, and saveTags stores a list under that key and rewrites the entire map. Gson and the
 * account service are obtained lazily, and every method first defers to PatchProxy.proxy, using
 * its result when isSupported is set.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.widget.search;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.store.publish.edit.tag.history.TagStorage;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.edit.tag.data.SuggestedUser;
import com.ss.android.ugc.sicily.publishapi.account.AccountInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class TagCacheStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final TagCacheStore INSTANCE = new TagCacheStore();
    public static final Lazy gsonDelegate = LazyKt.lazy(GsonInitializer.INSTANCE);
    public static final MutableLiveData<SuggestedUser> tagLiveData = new MutableLiveData<>();
    public static final Lazy publishServiceDelegate = LazyKt.lazy(PublishServiceInitializer.INSTANCE);
    // Tags per user key, loaded once from storage
    public static HashMap<String, ArrayList<SuggestedUser>> tagCache = INSTANCE.loadCache();

    @Metadata
    public static final class GsonInitializer extends Lambda<Gson> implements Function0<Gson> {
        public static final GsonInitializer INSTANCE = new GsonInitializer();
        public static ChangeQuickRedirect changeQuickRedirect;

        public GsonInitializer() {
            super(0);
        }

        @Override
        public final Gson invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                    false, 60844);
            return proxy.isSupported ? (Gson) proxy.result : JsonUtils.INSTANCE.getGson();
        }
    }

    @Metadata
    public static final class PublishServiceInitializer extends Lambda<AccountInfo>
            implements Function0<AccountInfo> {
        public static final PublishServiceInitializer INSTANCE = new PublishServiceInitializer();
        public static ChangeQuickRedirect changeQuickRedirect;

        public PublishServiceInitializer() {
            super(0);
        }

        @Override
        public final AccountInfo invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                    false, 60843);
            return proxy.isSupported ? (AccountInfo) proxy.result : PublishHolder.getPublishService()
                    .getAbilityService();
        }
    }

    /**
     * Subclassing TypeToken captures the full generic type, so Gson builds a HashMap of String to
     * ArrayList whose elements are real SuggestedUser objects rather than generic maps.
     */
    @Metadata
    public static final class TagCacheType extends TypeToken<HashMap<String, ArrayList<SuggestedUser>>> {
    }

    private final String loadRawJson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60849);
        return proxy.isSupported ? (String) proxy.result : TagStorage.INSTANCE.getRawJson();
    }

    // Logged-in users get their own key; visitors share one
    private final String getUserKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60852);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Recomputed on every call, so after the login state or name changes, getTags and saveTags
        // work on a different entry of the same map.
        return getPublishService().isLoggedIn() ? getPublishService().getName() : "VISITOR_USER";
    }

    private final HashMap<String, ArrayList<SuggestedUser>> loadCache() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60846);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        String rawJson = loadRawJson();
        boolean z = true;
        // Empty stored text means nothing has been saved yet, so the cache starts with one empty
        // VISITOR_USER list instead of being parsed.
        if (!(rawJson.length() == 0)) {
            z = false;
        }
        if (z) {
            tagCache = new HashMap<>();
            ArrayList arrayList = new ArrayList();
            HashMap<String, ArrayList<SuggestedUser>> hashMap = tagCache;
            if (hashMap != null) {
                hashMap.put("VISITOR_USER", arrayList);
            }
        } else {
            Type type = new TagCacheType().getType();
            // If Gson yields null, for example for the stored text null, the check below returns a
            // fresh empty map, and the static initializer then stores that map in tagCache.
            tagCache = (HashMap) getGson().fromJson(rawJson, type);
        }
        HashMap<String, ArrayList<SuggestedUser>> hashMap2 = tagCache;
        if (hashMap2 == null) {
            return new HashMap<>();
        }
        return hashMap2;
    }

    public final ArrayList<SuggestedUser> getTags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60850);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        String userKey = getUserKey();
        ArrayList<SuggestedUser> arrayList = null;
        HashMap<String, ArrayList<SuggestedUser>> hashMap = tagCache;
        if (hashMap != null) {
            arrayList = hashMap.get(userKey);
        }
        // A missing entry is created empty and put into the map, so later calls for the same key
        // return this same list instance.
        if (arrayList == null) {
            arrayList = new ArrayList();
            HashMap<String, ArrayList<SuggestedUser>> hashMap2 = tagCache;
            if (hashMap2 != null) {
                hashMap2.put(userKey, arrayList);
            }
        }
        // The returned list is the one held in the map, not a copy, so changes made by callers
        // alter the in-memory cache but reach storage only through saveTags.
        return arrayList;
    }

    private final void saveCache(HashMap<String, ArrayList<SuggestedUser>> hashMap) {
        if (!PatchProxy.proxy(new Object[]{hashMap}, this, changeQuickRedirect, false, 60851).isSupported) {
            // Serializes the whole map, including every account's list, and overwrites the stored
            // JSON.
            TagStorage.INSTANCE.saveRawJson(getGson().toJson(hashMap));
        }
    }

    public final void saveTags(ArrayList<SuggestedUser> arrayList) {
        if (!PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 60847).isSupported) {
            String userKey = getUserKey();
            HashMap<String, ArrayList<SuggestedUser>> hashMap = tagCache;
            if (hashMap != null) {
                // Replaces rather than merges the entry for the current key, then writes all
                // entries.
                hashMap.put(userKey, arrayList);
            }
            saveCache(tagCache);
        }
    }

    private final Gson getGson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60848);
        return (Gson) (proxy.isSupported ? proxy.result : gsonDelegate.getValue());
    }

    private final AccountInfo getPublishService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                60845);
        return (AccountInfo) (proxy.isSupported ? proxy.result : publishServiceDelegate.getValue());
    }
}
