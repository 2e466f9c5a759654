package com.ss.android.ugc.playerkit.session;

import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers, per source id, the bitrate a play hit and the dash video id it was bound to.
 */
public class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();
    public final Map<String, BitRateModel> hitBitrates = new ConcurrentHashMap<>();
    public final Map<String, String> dashVideoIds = new ConcurrentHashMap<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void saveHit(String sourceId, BitRateModel hit) {
        if (sourceId != null && hit != null) {
            hitBitrates.put(sourceId, hit);
        }
    }

    public BitRateModel getHitBitrate(String sourceId) {
        return sourceId == null ? null : hitBitrates.get(sourceId);
    }

    public void removeHitBitrate(String sourceId) {
        if (sourceId != null) {
            hitBitrates.remove(sourceId);
        }
    }

    public void bindDashVideoId(String sourceId, String dashVideoId) {
        if (sourceId != null && dashVideoId != null) {
            dashVideoIds.put(sourceId, dashVideoId);
        }
    }

    public String getDashVideoId(String sourceId) {
        return sourceId == null ? null : dashVideoIds.get(sourceId);
    }
}
