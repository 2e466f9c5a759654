package com.ss.android.ugc.playerkit.session;

import com.ss.android.ugc.bitrate.selector.core.api.model.BitRateHit;
import com.ss.android.ugc.playerkit.simapicommon.model.BitRateModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remembers, per source id, the bitrate a play hit and the dash video id it was bound to.
 */
public class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();
    public final Map<String, BitRateHit> hitBitrates = new ConcurrentHashMap<>();
    public final Map<String, String> dashVideoIds = new ConcurrentHashMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<String, BitRateHit> adaptiveHits = new ConcurrentHashMap<>();
    public final Map<String, String> urlChecksums = new ConcurrentHashMap<>();
    public final Map<String, String> bitrateSetInfos = new ConcurrentHashMap<>();
    public final Map<String, List<BitRateModel>> bitrates = new ConcurrentHashMap<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The session of the source, or null when it has none. */
    public Session getSession(String sourceId) {
        return sourceId == null ? null : sessions.get(sourceId);
    }

    /** The session of the source, made when it has none yet. */
    public Session obtainSession(String sourceId) {
        Session session = sessions.get(sourceId);
        if (session == null) {
            session = new Session(sourceId);
            Session earlier = sessions.putIfAbsent(sourceId, session);
            if (earlier != null) {
                session = earlier;
            }
        }
        return session;
    }

    public void saveHit(String sourceId, BitRateHit hit) {
        if (sourceId != null && hit != null) {
            hitBitrates.put(sourceId, hit);
        }
    }

    public BitRateHit getHitBitrate(String sourceId) {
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

    /** The bitrate the player switched to for the source. */
    public void putSession(String sourceId, BitRateHit hit) {
        if (sourceId != null && hit != null) {
            adaptiveHits.put(sourceId, hit);
        }
    }

    public BitRateHit getBitRateHit(String sourceId) {
        return sourceId == null ? null : adaptiveHits.get(sourceId);
    }

    /** The checksum of the file behind a url key. */
    public void putSessionInfo(String urlKey, String checksum) {
        if (urlKey != null && checksum != null) {
            urlChecksums.put(urlKey, checksum);
        }
    }

    /** The bitrate curve the source was selected with; null forgets it. */
    public void putBitrateSetInfo(String sourceId, String info) {
        if (sourceId == null) {
            return;
        }
        if (info == null) {
            bitrateSetInfos.remove(sourceId);
        } else {
            bitrateSetInfos.put(sourceId, info);
        }
    }

    /** The bitrates the source was offered, after filtering. */
    public void setBitrates(String sourceId, List<BitRateModel> list) {
        if (sourceId != null && list != null) {
            bitrates.put(sourceId, list);
        }
    }

    /** The preload key of each source and the steps its loading went through, for the play reports. */
    public final Map<String, String> preloadKeys = new ConcurrentHashMap<>();
    public final Map<String, List<String>> preloadTraces = new ConcurrentHashMap<>();

    /** Notes that the source was sent to the preloader under the key. */
    public void putPreloadKey(String sourceId, String key) {
        if (sourceId != null && key != null) {
            preloadKeys.put(sourceId, key);
            addTrace(sourceId, "preload");
        }
    }

    public String getPreloadKey(String sourceId) {
        return sourceId == null ? null : preloadKeys.get(sourceId);
    }

    /** Notes that the player began preparing the source. */
    public void onPrepare(String sourceId) {
        addTrace(sourceId, "prepare");
    }

    public List<String> getPreloadTrace(String sourceId) {
        return sourceId == null ? null : preloadTraces.get(sourceId);
    }

    private void addTrace(String sourceId, String step) {
        if (sourceId != null) {
            preloadTraces.computeIfAbsent(sourceId, key -> new CopyOnWriteArrayList<>()).add(step + "@" + System.currentTimeMillis());
        }
    }

    /** What the source's session played: its bitrate and the one measured, or null without a session. */
    public String getPlayInfo(String sourceId) {
        Session session = getSession(sourceId);
        return session == null ? null : "bitrate=" + session.bitrate + ",calc_bitrate=" + session.calcBitrate + ",quality=" + session.bitrateQuality;
    }
}
