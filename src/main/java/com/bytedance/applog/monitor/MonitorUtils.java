/*
 * Converts the monitor counter array, indexed by MonitorType ordinal and holding maps from
 * MonitorState ordinal to StateCounter, to and from lists of JSON objects, and merges counters.
 * toJsonList gives one object per counter, both for saving and for the reset filter. fromJsonList
 * rebuilds the array from saved objects and rolls stale today counters into old ones, while
 * mergeCounters and mergeCounter add counters together. A duration of -1 means none and is left
 * out of the JSON.
 */
package com.bytedance.applog.monitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明:
 *
 * <pre>
 *  监控计数与 JSON 之间的转换及合并
 * </pre>
 */
public class MonitorUtils {
    /**
     * Wraps each object from toJsonList in a MonitorEntry for the ResetCondition.
     */
    public static List<MonitorEntry> toRecords(HashMap[] counterArray) {
        ArrayList<MonitorEntry> records = new ArrayList<>();
        List<JSONObject> list = toJsonList(counterArray);
        for (JSONObject item: list) {
            records.add(new MonitorEntry(item));
        }
        return records;
    }

    /**
     * Skips empty slots and null counters; a JSONException drops only that counter's object.
     */
    public static List<JSONObject> toJsonList(HashMap[] counterArray) {
        List<JSONObject> list = new ArrayList<>();
        for (int key = 0; key < counterArray.length; key++) {
            HashMap<Integer, MonitorHandler.StateCounter> counterMap = counterArray[key];
            if (null == counterMap || counterMap.size() == 0) {
                continue;
            }
            Set<Map.Entry<Integer, MonitorHandler.StateCounter>> entrySet = counterMap.entrySet();
            for (Map.Entry<Integer, MonitorHandler.StateCounter> entry: entrySet) {
                Integer state = entry.getKey();
                MonitorHandler.StateCounter stateCounter = entry.getValue();
                if (null == stateCounter) {
                    continue;
                }
                JSONObject jb = new JSONObject();
                try {
                    // Type and state are stored as enum constants; fromJsonList reads them back
                    // with optString and valueOf.
                    jb.put("key", MonitorHandler.MonitorType.values()[key]);
                    jb.put("state", MonitorHandler.MonitorState.values()[state]);
                    jb.put("total", stateCounter.total);
                    jb.put("date", stateCounter.date);
                    if (stateCounter.duration != -1) {
                        jb.put("duration", stateCounter.duration);
                    }
                    jb.put("params_for_special", "applog_trace");
                    list.add(jb);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Records whose date is missing or 0 are skipped. A missing duration becomes -1, and a missing
     * key or state defaults to monitor_default. A name that valueOf does not know throws and skips
     * only that record, and a later record for the same type and state replaces an earlier one.
     */
    public static HashMap[] fromJsonList(List<JSONObject> list) {
        HashMap[] counterArray = new HashMap[MonitorHandler.typeCount];
        if (list == null || list.size() == 0) {
            return counterArray;
        }
        for (JSONObject record: list) {
            String keyStr = null;
            String stateStr = null;
            int total;
            long duration;
            long date;
            try {
                keyStr = record.optString("key", MonitorHandler.MonitorType.monitor_default.name());
                stateStr = record.optString("state", MonitorHandler.MonitorState.monitor_default.name());
                total = record.optInt("total", 0);
                duration = record.optLong("duration", -1);
                date = record.optLong("date", 0);
            } catch (Throwable e) {
                continue;
            }
            try {
                if (date == 0) {
                    continue;
                }
                MonitorHandler.StateCounter stateCounter = new MonitorHandler.StateCounter(date);
                stateCounter.total = total;
                stateCounter.duration = duration;
                int key = MonitorHandler.MonitorType.valueOf(keyStr).ordinal();
                int state = MonitorHandler.MonitorState.valueOf(stateStr).ordinal();
                if (counterArray[key] == null) {
                    counterArray[key] = new HashMap<Integer, MonitorHandler.StateCounter>();
                }
                counterArray[key].put(state, stateCounter);
            } catch (Throwable ignored) {
            }
        }

        // 检查是否在一天内
        for (int key = 0; key < counterArray.length; key++) {
            HashMap<Integer, MonitorHandler.StateCounter> counterMap = counterArray[key];
            if (counterMap == null) {
                continue;
            }
            // 没法对循环中的 map 执行 put 操作, 拷贝一份
            HashMap<Integer, MonitorHandler.StateCounter> copy = new HashMap<>(counterMap);
            // For each stored state that has today and old variants, a today counter dated before
            // today is merged into the old one and replaced by a fresh one with duration -1.
            // Example: init_today with total 2 from yesterday and init_old with total 5 become
            // init_old with total 7 and init_today with total 0. Entries for init_today itself
            // find no init_today_today constant and are skipped.
            for (Map.Entry entry: copy.entrySet()) {
                MonitorHandler.MonitorState baseState = null;
                try {
                    baseState = MonitorHandler.MonitorState.getStateById((Integer) entry.getKey());
                } catch (Throwable ignored) {
                }
                MonitorHandler.MonitorState todayState = MonitorHandler.MonitorState.getTodayState(baseState);
                MonitorHandler.MonitorState oldState = MonitorHandler.MonitorState.getOldState(baseState);
                if (todayState == null || oldState == null) {
                    continue;
                }
                MonitorHandler.StateCounter todayCounter = counterMap.get(todayState.ordinal());
                MonitorHandler.StateCounter oldCounter = counterMap.get(oldState.ordinal());
                if (todayCounter != null && !MonitorTimeUtils.isToday(todayCounter.date)) {
                    oldCounter = mergeCounter(todayCounter, oldCounter);
                    todayCounter = new MonitorHandler.StateCounter();
                    todayCounter.duration = -1;
                }
                // Either value may be null when a variant was never stored, so null entries can be
                // put here; toJsonList and mergeCounters skip them.
                counterMap.put(todayState.ordinal(), todayCounter);
                counterMap.put(oldState.ordinal(), oldCounter);
            }
        }

        return counterArray;
    }

    /**
     * Sums all arrays into a new one; each array must be no longer than typeCount. Every result is
     * a new StateCounter dated now, so source dates are not kept. Durations treat -1 as absent: -1
     * and 200 give 200, 100 and 200 give 300, and 100 and -1 give 100.
     */
    public static HashMap[] mergeCounters(HashMap[]... args) {
        HashMap[] counterArray = new HashMap[MonitorHandler.typeCount];
        for (HashMap[] counters: args) {
            for (int key = 0; key < counters.length; key++) {
                HashMap<Integer, MonitorHandler.StateCounter> counterMap = counters[key];
                if (null == counterMap || counterMap.size() == 0) {
                    continue;
                }
                Set<Map.Entry<Integer, MonitorHandler.StateCounter>> entrySet = counterMap.entrySet();
                for (Map.Entry<Integer, MonitorHandler.StateCounter> entry: entrySet) {
                    Integer state = entry.getKey();
                    MonitorHandler.StateCounter stateCounter = null;
                    try {
                        stateCounter = entry.getValue();
                    } catch (Throwable ignored) {
                    }
                    // The target map is created even when the source value is null, so a type slot
                    // can end up as an empty map.
                    HashMap<Integer, MonitorHandler.StateCounter> targetCounter = counterArray[key];
                    if (targetCounter == null) {
                        targetCounter = new HashMap<>(4);
                        counterArray[key] = targetCounter;
                    }
                    MonitorHandler.StateCounter resultCounter = targetCounter.get(state);
                    if (resultCounter == null) {
                        resultCounter = new MonitorHandler.StateCounter();
                        resultCounter.duration = -1;
                    }
                    if (stateCounter == null) {
                        continue;
                    }
                    resultCounter.total += stateCounter.total;
                    if (resultCounter.duration == -1) {
                        resultCounter.duration = stateCounter.duration;
                    } else {
                        resultCounter.duration = stateCounter.duration != -1 ? resultCounter.duration + stateCounter.duration : resultCounter.duration;
                    }
                    targetCounter.put(state, resultCounter);
                }
            }
        }

        return counterArray;
    }

    /**
     * Adds dst into src, changing src in place, and returns it; the later of the two dates wins.
     * Example: totals 2 and 3 with durations -1 and 40 give total 5 and duration 40. When one side
     * is null, the other is returned unchanged.
     */
    public static MonitorHandler.StateCounter mergeCounter(MonitorHandler.StateCounter src, MonitorHandler.StateCounter dst) {
        if (src == null && dst == null) {
            return null;
        } else if (src == null) {
            return dst;
        } else if (dst == null) {
            return src;
        }
        src.total += dst.total;
        src.date = Math.max(src.date, dst.date);
        if (src.duration == -1) {
            src.duration = dst.duration;
        } else {
            src.duration = dst.duration != -1 ? src.duration + dst.duration : src.duration;
        }
        return src;
    }
}
