/*
 * Turns a JSON config string into an EntryCache that maps each key to a list of time-windowed
 * target schemas. parseConfig reads the "data_list" array and hands it to parseTimeTables, which
 * keeps only well-formed keys and items. Every skipped entry and any JSON error is appended to one
 * log message, which parseConfig writes once at the end. parseConfig never returns null: a missing
 * or empty list, or a parse failure, yields an EntryCache over an empty map.
 */
package com.bytedance.ug.sdk.luckydog.base.settings;

import android.text.TextUtils;

import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.cache.EntryCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchemaProxyModelConverter {

    public EntryCache parseConfig(String jsonStr) {
        Map<String, List<EntryCache.CacheItem>> timeTables = null;
        StringBuilder logMsg = new StringBuilder(" #parseConfig");
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray timeTableList = jsonObject.optJSONArray("data_list");
            logMsg.append(" dataListLength=");
            logMsg.append(timeTableList == null ? 0 : timeTableList.length());
            // An absent or zero-length data_list leaves timeTables null, and it is replaced by an
            // empty HashMap below.
            if (timeTableList == null || timeTableList.length() <= 0) {
                //do nothing
            } else {
                timeTables = parseTimeTables(timeTableList, logMsg);
                logMsg.append(" configSize=");
                logMsg.append(timeTables.size());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            logMsg.append(" toErrMsg=");
            logMsg.append(e.getMessage());
        }
        LuckyDogLogger.info("SchemaProxyModelConverter", logMsg.toString());
        if (timeTables == null) {
            timeTables = new HashMap<>();
        }

        EntryCache obj = new EntryCache(timeTables);
        return obj;
    }


    /**
     * Builds the key-to-items map. Array elements that are not objects are skipped without
     * logging. A key is kept only with non-empty text and a non-empty time_table. A later entry
     * with the same key replaces the earlier list through put.
     */
    public static Map<String, List<EntryCache.CacheItem>> parseTimeTables(JSONArray cacheList, StringBuilder logMsg) {
        Map<String, List<EntryCache.CacheItem>> timeTables;
        timeTables = new HashMap<>();
        for (int i = 0; i < cacheList.length(); i++) {
            JSONObject timeTablesJsonObject = cacheList.optJSONObject(i);
            if (timeTablesJsonObject != null) {
                String key = timeTablesJsonObject.optString("key");
                JSONArray timeTable = timeTablesJsonObject.optJSONArray("time_table");
                int timeTableLength = timeTable == null ? 0 : timeTable.length();
                if ((!TextUtils.isEmpty(key)) && timeTableLength > 0) {
                    List<EntryCache.CacheItem> items = new ArrayList<>(timeTableLength);
                    for (int t = 0; t < timeTableLength; t++) {
                        JSONObject item = timeTable.optJSONObject(t);
                        if (item != null) {
                            // Missing times default to -1, so they fail the check below.
                            long startTime = item.optLong("start_time", -1);
                            long endTime = item.optLong("end_time", -1);
                            String targetSchema = item.optString("target_schema");
                            // An item is kept only if start is at least 0, end is strictly greater
                            // than start, and target_schema is non-empty (optString gives "" when
                            // the key is absent). For example, start 100 with end 100 is skipped,
                            // while start 0 with end 50 and a schema is kept.
                            if (startTime >= 0 && endTime > startTime && (!TextUtils.isEmpty(targetSchema))) {
                                EntryCache.CacheItem cacheItem = new EntryCache.CacheItem(startTime, endTime, targetSchema);
                                items.add(cacheItem);
                            } else {
                                logMsg.append(" skipIllegalTimeItem,key=");
                                logMsg.append(key);
                                logMsg.append(",startTime=");
                                logMsg.append(startTime);
                                logMsg.append(",endTime=");
                                logMsg.append(endTime);
                                logMsg.append(",targetSchema=");
                                logMsg.append(targetSchema);
                            }
                        } else {
                            logMsg.append(" skipEmptyTimeItem,key=");
                            logMsg.append(key);
                        }
                    }
                    // A key whose items all fail validation is still stored, with an empty list.
                    timeTables.put(key, items);
                } else {
                    logMsg.append(" skipKey,key=");
                    logMsg.append(key);
                    logMsg.append(",timeTableSize=");
                    logMsg.append(timeTableLength);
                }
            }
        }
        return timeTables;
    }


}
