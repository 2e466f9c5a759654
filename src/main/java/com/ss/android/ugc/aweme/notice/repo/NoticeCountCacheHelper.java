/*
 * Persists notice badge counts for the logged-in user across launches and restores them into
 * NoticeCache. saveCache filters the counts to the listed type codes and, only when one of them
 * changed, writes them all as a JSON list of (type, count) pairs through a per-user
 * KevaStringProperty. loadCache reads that JSON back and replays each pair through
 * NoticeCache.updateNotice, tagged with launchSource. Both do nothing when no user is logged in.
 */
package com.ss.android.ugc.aweme.notice.repo;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.account.AccountServices;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.notice.NoticeCache;
import com.ss.android.ugc.aweme.notice.NoticeCodes;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountChange;
import com.ss.android.ugc.aweme.notice.keva.KevaStringProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class NoticeCountCacheHelper {
    /**
     * Property references handed to the Keva delegate, whose getValue and setValue do not read
     * them.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final NoticeCountCacheHelper instance;
    /**
     * Only these type codes are saved, and any other entry in the count map is dropped.
     */
    public static final int[] countTypes;
    public static final KevaStringProperty cacheStore;
    public static final Gson gson;
    /**
     * Public and non-final, and read at each loadCache call as the source of every restored count.
     */
    public static String launchSource;

    static {
        KProperty[] properties = new KProperty[1];
        KClass helperClass = Reflection.getOrCreateKotlinClass(NoticeCountCacheHelper.class);
        properties[0] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(helperClass, "noticeCountCacheString", "getNoticeCountCacheString()Ljava/lang/String;"));
        $$delegatedProperties = properties;
        instance = new NoticeCountCacheHelper();
        countTypes = new int[]{NoticeCodes.getSecondaryCode(), 3, NoticeCodes.getFallbackCode(), 2, 6, 9, 12, 4, 5, 51, 50, 11, 998, 99, 101, 43, 52, NoticeCodes.getPrimaryCode(), 53};
        // Mask 10 keeps key and perUser and defaults repoName to "" and the provider to null. The
        // value therefore lives in "notice_keva_<user id>" under "notice_count_cache" and reads as
        // "" when absent.
        cacheStore = new KevaStringProperty("notice_count_cache", null, true, null, 10, null);
        gson = new Gson();
        launchSource = "cold_launch";
    }

    private final boolean isLoggedIn() {
        return AccountServices.getUserService().isLogin();
    }

    public final void loadCache() {
        if(!this.isLoggedIn()) {
            return;
        }

        AppLogger.log(4, "NoticeCountCacheHelper", AccountServices.getUserService().getCurUserId() + " load cache: " + this.readCache());
        // An unparsable string yields null, and nothing is restored.
        Iterable<Pair<Integer, Integer>> cachedCounts = this.parseCache(this.readCache());
        if(cachedCounts != null) {
            Iterator<Pair<Integer, Integer>> iterator = cachedCounts.iterator();
            while(iterator.hasNext()) {
                Pair<Integer, Integer> cachedCount = iterator.next();
                // Pairs are replayed in stored order, each as its own updateNotice call.
                NoticeCache.INSTANCE.updateNotice(((Number)cachedCount.getFirst()).intValue(), ((Number)cachedCount.getSecond()).intValue(), launchSource);
            }
        }
    }

    private final String serializeCache(List<Pair<Integer, Integer>> cache) {
        try {
            String json = NoticeCountCacheHelper.gson.toJson(cache);
            return json != null ? json : "";
        }
        catch(Exception ignored) {
            // A failed serialisation gives "", which the Keva delegate turns into erasing the key.
            return "";
        }
    }

    private final List<Pair<Integer, Integer>> parseCache(String jsonString) {
        try {
            return NoticeCountCacheHelper.gson.fromJson(jsonString, new CountListTypeToken().getType());
        }
        catch(Exception ignored) {
            return null;
        }
    }

    public final void saveCache(HashMap<Integer, NoticeCountChange> countCache) {
        if(!this.isLoggedIn()) {
            return;
        }

        Map<Integer, NoticeCountChange> cachedCounts = new LinkedHashMap<Integer, NoticeCountChange>();
        for(Map.Entry<Integer, NoticeCountChange> entry : countCache.entrySet()) {
            // Counts whose source is "change_without_cache" are excluded, so they are neither
            // saved nor counted as a change.
            if(ArraysKt.contains(NoticeCountCacheHelper.countTypes, entry.getKey().intValue()) && !Intrinsics.areEqual(entry.getValue().source, "change_without_cache")) {
                cachedCounts.put(entry.getKey(), entry.getValue());
            }
        }

        // With nothing to cache, the previously stored value is left as it is.
        if(cachedCounts.isEmpty()) {
            return;
        }

        // Only persist when at least one of the cached counts has changed
        Iterator<Map.Entry<Integer, NoticeCountChange>> iterator = cachedCounts.entrySet().iterator();
        while(iterator.hasNext()) {
            // One changed entry is enough, and then the whole filtered set is written. For types 3
            // and 6 where only 6 changed, both counts are still saved.
            if(iterator.next().getValue().hasChanged()) {
                List<Pair<Integer, Integer>> counts = new ArrayList<Pair<Integer, Integer>>(cachedCounts.size());
                for(Map.Entry<Integer, NoticeCountChange> entry : cachedCounts.entrySet()) {
                    counts.add(new Pair<Integer, Integer>(entry.getKey(), entry.getValue().count.currentCount));
                }

                String json = this.serializeCache(counts);
                AppLogger.log(4, "NoticeCountCacheHelper", AccountServices.getUserService().getCurUserId() + " save cache: " + json);
                this.writeCache(this.serializeCache(counts));
                return;
            }
        }
    }

    private final void writeCache(String cacheString) {
        KevaStringProperty store = NoticeCountCacheHelper.cacheStore;
        KProperty[] properties = NoticeCountCacheHelper.$$delegatedProperties;
        store.setValue(this, properties[0], cacheString);
    }

    private final String readCache() {
        return NoticeCountCacheHelper.cacheStore.getValue(this, NoticeCountCacheHelper.$$delegatedProperties[0]);
    }
}
