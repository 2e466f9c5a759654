/*
 * Keeps JSON header objects grouped by aid, each under an id it generates, in memory and also as
 * files through HeaderFileStore under the key "aid_id". addHeader stores the object in the nested
 * map, writes it to disk, and on its first call per instance has the store delete expired files.
 * getHeader looks in memory first, then in the file, caching what it reads, and otherwise falls
 * back to SdkConfig.getHeader(aid). The id carries its creation time in milliseconds, and
 * HeaderFileStore reads that time back from the file name to judge age.
 */
package com.bytedance.framwork.core.sdklib.internal.header;

import com.bytedance.framwork.core.sdklib.internal.SdkConfig;
import com.bytedance.framwork.core.sdklib.internal.log.Logger2;
import com.bytedance.framwork.core.sdklib.util.JsonUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class HeaderCache {

    public ConcurrentHashMap<Long, ConcurrentHashMap<Long, JSONObject>> headers = new ConcurrentHashMap<>();

    public volatile static HeaderCache instance;

    public volatile boolean init = false;

    /**
     * Last id handed out by generateId in this process; the compare-and-set loop keeps the
     * returned ids strictly increasing.
     */
    private static final AtomicLong lastId = new AtomicLong();

    // Creation time in the upper bits, process id in the lower 16 bits.
    public static long generateId() {
        long id = (System.currentTimeMillis() << 16) | (android.os.Process.myPid() & 0xFFFF);
        while (true) {
            long last = lastId.get();
            // With pid 1234 and two calls in the same millisecond T, the first returns T<<16|1234;
            // the second computes the same value, which is not above last, so it returns last +
            // 65536, i.e. (T+1)<<16|1234, moving the time part forward by one.
            long next = id > last ? id : last + (1L << 16);
            // If another thread changed lastId in between, the loop rereads it and recomputes, so
            // no two callers get the same id.
            if (lastId.compareAndSet(last, next)) {
                return next;
            }
        }
    }



    public static HeaderCache getInstance() {
        if (instance == null) {
            synchronized (HeaderCache.class) {
                if (instance == null) {
                    instance = new HeaderCache();
                }
            }
        }
        return instance;
    }

    /**
     * The synchronized check of init makes expired-file deletion run at most once per instance,
     * after the first header write.
     */
    private synchronized void cleanupExpired() {
        if (init) {
            return;
        }
        init = true;
        HeaderFileStore.getInstance().deleteExpired();
    }

    private String buildKey(long aid, long id) {
        return aid + "_" + id;
    }

    public long addHeader(long aid, JSONObject jsonObject) {
        long id = generateId();
        if (!headers.containsKey(aid)) {
            // putIfAbsent covers two threads that both pass the containsKey check, so the get
            // below sees a single shared inner map.
            headers.putIfAbsent(aid, new ConcurrentHashMap<>());
        }
        headers.get(aid).put(id, jsonObject);
        String key = buildKey(aid, id);
        if (SdkConfig.isDebug()) {
            String message = "header init:"+aid +":"+key+" "+jsonObject;
        }
        HeaderFileStore.getInstance().writeHeader(key, JsonUtils.copy(jsonObject));
        cleanupExpired();
        return id;
    }

    public JSONObject getHeader(long aid, long labelId) {
        final ConcurrentHashMap<Long, JSONObject> headerMap = headers.get(aid);
        if (headerMap != null && headerMap.containsKey(labelId)) {
            return headerMap.get(labelId);
        }
        JSONObject object = HeaderFileStore.getInstance().readHeader(buildKey(aid, labelId));
        if (SdkConfig.isDebug()) {
            String message = "header init:"+aid +":"+labelId+" "+buildKey(aid, labelId);
        }
        if (!headers.containsKey(aid)) {
            headers.putIfAbsent(aid, new ConcurrentHashMap<>());
        }
        // Only a header read from disk is cached; the SdkConfig fallback is not stored, so later
        // calls for that id read the file again.
        if (object != null) {
            headers.get(aid).put(labelId, object);
        }
        else {
            object = SdkConfig.getHeader(aid);
        }
        if (object == null) {
            Logger2.logInfo("APM-SDK", "header==null " + aid);
        }
        return object;
    }
}
