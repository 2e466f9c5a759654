/*
 * Records events against the frequency configs whose guard range matches them, and reports whether
 * any such config holds more calls than it allows. recordCall trims records older than a config's
 * time interval, caps the list at maxStoreSize and appends the event. The checks trim the same
 * lists, compare their sizes with maxCalledTimes and log breaches on the event. Event ids listed
 * in the api statistics settings are also counted for StatisticsReporter, which onSettingsChanged
 * reschedules.
 */
package com.bytedance.helios.sdk.frequency;

import com.bytedance.helios.api.config.AbstractSettingsModel;
import com.bytedance.helios.api.config.ApiStatistics;
import com.bytedance.helios.api.config.FrequencyConfig;
import com.bytedance.helios.api.config.SettingsListener;
import com.bytedance.helios.api.consumer.FrequencyExtra;
import com.bytedance.helios.api.consumer.FrequencyLog;
import com.bytedance.helios.api.consumer.PrivacyEvent;
import com.bytedance.helios.common.utils.MainHandler;
import com.bytedance.helios.sdk.HeliosEnvImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FrequencyController implements SettingsListener {
    /**
     * Holds the reporter last posted to the main handler so the next settings change can unpost
     * it; it stays null until a change finds a non-empty api list.
     */
    public static Runnable reportTask;
    public static final FrequencyController INSTANCE = new FrequencyController();
    // Recent calls per frequency config name, as (timestamp, api id) pairs
    public static final ConcurrentHashMap<String, CopyOnWriteArrayList<Pair<Long, Integer>>> callRecords = new ConcurrentHashMap<>();
    // Call counts per api id, reported periodically by StatisticsReporter
    public static final ConcurrentHashMap<Integer, AtomicLong> apiCallCounts = new ConcurrentHashMap<>();

    /**
     * True when any matching config already holds more records than its limit; breaches are logged
     * on the event, but the event itself is not recorded here.
     */
    public final boolean isFrequencyExceeded(PrivacyEvent privacyEvent) {
        return checkLimits(getMatchedConfigs(privacyEvent), privacyEvent);
    }

    /**
     * Keeps, in configured order, the configs whose guard range covers the event's id and type; an
     * empty result makes checking return false and recording skip the configs.
     */
    private final List<FrequencyConfig> getMatchedConfigs(PrivacyEvent privacyEvent) {
        Iterable<FrequencyConfig> frequencyConfigs = HeliosEnvImpl.INSTANCE.getFrequencyConfigs();
        Collection arrayList = new ArrayList();
        for (Object obj : frequencyConfigs) {
            if (((FrequencyConfig) obj).getGuardRange().isInRange(privacyEvent.eventId, privacyEvent.eventType)) {
                arrayList.add(obj);
            }
        }
        return (List) arrayList;
    }

    /**
     * Checks only the first config whose name equals str, with no event, so a breach gets no log;
     * an unknown name returns false.
     */
    public final boolean isFrequencyLimited(String str) {
        Object obj;
        Iterator<FrequencyConfig> it = HeliosEnvImpl.INSTANCE.getFrequencyConfigs().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual((Object) ((FrequencyConfig) obj).getName(), (Object) str)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        FrequencyConfig frequencyConfig = (FrequencyConfig) obj;
        if (frequencyConfig != null) {
            return checkLimitsDefault(INSTANCE, CollectionsKt.listOf(frequencyConfig), null, 2, null);
        }
        return false;
    }

    /**
     * Stores the event's start time and id under every matching config.
     */
    public final void recordCall(PrivacyEvent privacyEvent) {
        for (FrequencyConfig frequencyConfig : getMatchedConfigs(privacyEvent)) {
            // Expired entries go first so that the size cap below evicts only calls still inside
            // the window.
            INSTANCE.cleanExpiredCalls(frequencyConfig.getName(), frequencyConfig.getTimeInterval());
            CopyOnWriteArrayList<Pair<Long, Integer>> timestamps = callRecords.get(frequencyConfig.getName());
            if (timestamps == null) {
                CopyOnWriteArrayList<Pair<Long, Integer>> created = new CopyOnWriteArrayList<>();
                // putIfAbsent keeps whichever list another thread stored first, so concurrent
                // first calls share one list instead of overwriting each other.
                CopyOnWriteArrayList<Pair<Long, Integer>> existing = callRecords.putIfAbsent(frequencyConfig.getName(), created);
                timestamps = existing != null ? existing : created;
            }
            // Evicts the oldest entry at capacity; with maxStoreSize 5 and five entries, the first
            // is dropped before the new one is added, which leaves five.
            if (timestamps.size() >= frequencyConfig.getMaxStoreSize()) {
                timestamps.remove(CollectionsKt.first(timestamps));
            }
            timestamps.add(new Pair<>(Long.valueOf(privacyEvent.startedTime), Integer.valueOf(privacyEvent.eventId)));
            // This put re-stores the same list that is already held in the map.
            callRecords.put(frequencyConfig.getName(), timestamps);
        }
        // Statistics counting happens even when no config matched.
        if (HeliosEnvImpl.INSTANCE.getApiStatistics().getApis().contains(Integer.valueOf(privacyEvent.eventId))) {
            AtomicLong counter = apiCallCounts.get(Integer.valueOf(privacyEvent.eventId));
            if (counter == null) {
                AtomicLong created = new AtomicLong(0L);
                AtomicLong existing = apiCallCounts.putIfAbsent(Integer.valueOf(privacyEvent.eventId), created);
                counter = existing != null ? existing : created;
            }
            counter.incrementAndGet();
            apiCallCounts.put(Integer.valueOf(privacyEvent.eventId), counter);
        }
    }

    /**
     * Any settings change drops the pending counts and restarts reporting; per-config call records
     * are kept.
     */
    @Override
    public void onSettingsChanged(AbstractSettingsModel abstractSettingsModel) {
        apiCallCounts.clear();
        ApiStatistics apiStatistics = HeliosEnvImpl.INSTANCE.getApiStatistics();
        Runnable runnable = reportTask;
        if (runnable != null) {
            // The old reporter reposts itself on every run, so without this removal each settings
            // change would leave one more cycle running.
            MainHandler.getHandler().removeCallbacks(runnable);
        }
        // With an empty api list nothing is posted, and recordCall counts nothing because no id
        // can match.
        if (!apiStatistics.getApis().isEmpty()) {
            Runnable reporter = new StatisticsReporter(apiStatistics);
            reportTask = reporter;
            MainHandler.getHandler().postDelayed(reporter, apiStatistics.getSessionIntervalTime());
        }
    }

    /**
     * Removes records older than now minus j; at now 10000 with j 3000, a record at 6999 goes and
     * one at 7000 stays.
     */
    private final void cleanExpiredCalls(String str, long j) {
        CopyOnWriteArrayList copyOnWriteArrayList = callRecords.get(str);
        if (copyOnWriteArrayList != null && !copyOnWriteArrayList.isEmpty()) {
            // Event start times are compared with System.currentTimeMillis, so they must be epoch
            // milliseconds for the window to hold.
            long currentTimeMillis = System.currentTimeMillis() - j;
            Collection arrayList = new ArrayList();
            Iterator it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((Number) ((Pair) next).getFirst()).longValue() < currentTimeMillis) {
                    arrayList.add(next);
                }
            }
            List<Pair<Long, Integer>> list = (List) arrayList;
            if (!list.isEmpty()) {
                copyOnWriteArrayList.removeAll(CollectionsKt.toSet(list));
                callRecords.put(str, copyOnWriteArrayList);
            }
        }
    }

    /**
     * Checks every config instead of stopping at the first breach, so each breached config adds
     * its own log when an event is given.
     */
    private final boolean checkLimits(List<FrequencyConfig> list, PrivacyEvent privacyEvent) {
        boolean z = false;
        for (FrequencyConfig frequencyConfig : list) {
            INSTANCE.cleanExpiredCalls(frequencyConfig.getName(), frequencyConfig.getTimeInterval());
            CopyOnWriteArrayList copyOnWriteArrayList = callRecords.get(frequencyConfig.getName());
            // The test is strictly greater: with maxCalledTimes 3, four records exceed and three
            // do not; a config with no list counts as zero.
            boolean z2 = (copyOnWriteArrayList != null ? copyOnWriteArrayList.size() : 0) > frequencyConfig.getMaxCalledTimes();
            z |= z2;
            if (z2 && privacyEvent != null) {
                INSTANCE.appendFrequencyLog(frequencyConfig, privacyEvent);
            }
        }
        return z;
    }

    /**
     * Builds a FrequencyLog with the config name, record count, limit and per-api counts, then
     * adds it and the name to the event's FrequencyExtra.
     */
    public final void appendFrequencyLog(FrequencyConfig frequencyConfig, PrivacyEvent privacyEvent) {
        CopyOnWriteArrayList<Pair<Long, Integer>> copyOnWriteArrayList = callRecords.get(frequencyConfig.getName());
        FrequencyLog frequencyLog = new FrequencyLog(frequencyConfig.getName(), copyOnWriteArrayList != null ? copyOnWriteArrayList.size() : 0, frequencyConfig.getMaxCalledTimes(), null, 8, null);
        if (copyOnWriteArrayList != null) {
            // Count the recorded calls per api id
            Map<Integer, List<Pair<Long, Integer>>> linkedHashMap = new LinkedHashMap<>();
            Iterator<Pair<Long, Integer>> it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                Pair<Long, Integer> next = it.next();
                Integer second = next.getSecond();
                List<Pair<Long, Integer>> group = linkedHashMap.get(second);
                if (group == null) {
                    group = new ArrayList<>();
                    linkedHashMap.put(second, group);
                }
                group.add(next);
            }
            // Ids become decimal strings, so records with ids 7, 7 and 9 put "7" as 2 and "9" as
            // 1.
            for (Map.Entry<Integer, List<Pair<Long, Integer>>> entry : linkedHashMap.entrySet()) {
                Map<String, Integer> apiCallCountMap = frequencyLog.getApiCallCountMap();
                int intValue = entry.getKey().intValue();
                String str = String.valueOf(intValue);
                List<Pair<Long, Integer>> records = entry.getValue();
                apiCallCountMap.put(str, Integer.valueOf(records.size()));
            }
        }
        FrequencyExtra frequencyExtra = privacyEvent.frequencyExtra;
        // An existing extra is kept, so several breached configs add to the same names and logs.
        privacyEvent.frequencyExtra = frequencyExtra == null ? new FrequencyExtra(null, null, 3, null) : frequencyExtra;
        FrequencyExtra extraForNames = privacyEvent.frequencyExtra;
        if (extraForNames != null) {
            Set<String> frequencyNames = extraForNames.getFrequencyNames();
            if (frequencyNames != null) {
                frequencyNames.add(frequencyLog.getName());
            }
        }
        FrequencyExtra extraForLogs = privacyEvent.frequencyExtra;
        if (extraForLogs != null) {
            Set<FrequencyLog> frequencyLogs = extraForLogs.getFrequencyLogs();
            if (frequencyLogs != null) {
                frequencyLogs.add(frequencyLog);
            }
        }
    }

    /**
     * When bit 2 of mask is set, privacyEvent is replaced with null before checkLimits runs, so no
     * log is attached.
     */
    public static boolean checkLimitsDefault(FrequencyController frequencyController, List list, PrivacyEvent privacyEvent, int mask, Object marker) {
        if ((mask & 2) != 0) {
            privacyEvent = null;
        }
        return frequencyController.checkLimits(list, privacyEvent);
    }
}
